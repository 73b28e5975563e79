// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the Firebase cloud services cannot be
// reached from this host, so the app's Firebase calls run against local stand-ins. This one only keeps
// the application context that initializeApp is given, for the other Firebase stand-ins to use.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            // One default app per Application: a new Application (a new process, or the next test
            // under Robolectric) gets a new one instead of keeping the previous one's context.
            val appContext = context.applicationContext ?: context
            val app = defaultApp?.takeIf { it.applicationContext === appContext } ?: FirebaseApp(appContext)
            defaultApp = app
            return app
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
            ?: throw IllegalStateException("Default FirebaseApp is not initialized. Call FirebaseApp.initializeApp(Context) first.")
    }
}
