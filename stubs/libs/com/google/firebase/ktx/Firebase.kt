// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served here): the receiver
// object that the Kotlin accessors such as Firebase.analytics hang on.
package com.google.firebase.ktx

object Firebase
