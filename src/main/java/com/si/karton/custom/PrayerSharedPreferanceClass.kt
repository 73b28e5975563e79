package com.si.karton.custom

import android.content.Context
import android.content.SharedPreferences

/**
 * The prayer alarm flags, one Boolean per prayer title, in their own SharedPreferences file.
 */
class PrayerSharedPreferanceClass {

    companion object {
        private const val PREFS_NAME = "AlAujairyPrayerPrefs"

        fun getPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
            getPrefs(context).getBoolean(key, defValue)

        fun setBoolean(context: Context, key: String, value: Boolean) {
            getPrefs(context).edit().putBoolean(key, value).apply()
        }
    }
}
