/*
 * All reads and writes go through one private SharedPreferences file, reached by key through
 * static helpers. Values written by setters are visible to the getters at once, even before they
 * reach disk.
 */
package com.si.karton.custom

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file. A key never written reads as the
 * default given, false, true (getDefaultBoolean), null or the given Int.
 */
class SharedPreferanceClass {

    companion object {
        /**
         * Renaming this file name makes all saved settings unreadable.
         */
        private const val PREFS_NAME = "AlAujairyPrefs"

        /**
         * Stored keys equal these strings as written, so changing a value orphans what is already
         * saved.
         */
        const val LANGAUGE = "LANGAUGE"
        const val ISFIRSTTIME = "ISFIRSTTIME"
        const val IS_NEW_ANNOUNCEMENT = "IS_NEW_ANNOUNCEMENT"
        const val TOKEN = "TOKEN"
        const val NOTIFICATION_COUNT = "NOTIFICATION_COUNT"
        const val NOTIFICATION = "NOTIFICATION"
        const val LAST_UPDATE_DATE = "LAST_UPDATE_DATE"
        const val LAST_UPDATE_DATE_PRAYER = "LAST_UPDATE_DATE_PRAYER"
        const val LAST_UPDATE_DATE_SEATIDE = "LAST_UPDATE_DATE_SEATIDE"
        const val LAST_UPDATE_DATE_SEATIDE_SHU = "LAST_UPDATE_DATE_SEATIDE_SHU"
        const val PRAYER_RESPONSE_EN = "PRAYER_RESPONSE_EN"

        private fun getPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
            getPrefs(context).getBoolean(key, defValue)

        fun getBoolean(context: Context, key: String): Boolean = getBoolean(context, key, false)

        fun getDefaultBoolean(context: Context, key: String): Boolean = getBoolean(context, key, true)

        fun setBoolean(context: Context, key: String, value: Boolean) {
            // apply updates memory at once and writes to disk in the background.
            getPrefs(context).edit().putBoolean(key, value).apply()
        }

        fun getString(context: Context, key: String): String? = getPrefs(context).getString(key, null)

        fun setString(context: Context, key: String, value: String?) {
            // A null value removes the key, so later reads return null.
            getPrefs(context).edit().putString(key, value).apply()
        }

        /**
         * Like getBoolean, this throws ClassCastException if the key was stored with another type.
         */
        fun getInt(context: Context, key: String, defValue: Int): Int = getPrefs(context).getInt(key, defValue)

        fun setInt(context: Context, key: String, value: Int) {
            getPrefs(context).edit().putInt(key, value).apply()
        }
    }
}
