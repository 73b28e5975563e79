// Stand-in for com.aminography.primecalendar.common.CalendarType (primecalendar, not served here): the
// calendar systems the app uses.
package com.aminography.primecalendar.common

enum class CalendarType { CIVIL, HIJRI }
