/*
 * Wraps two SharedPreferences stores in a singleton. String values go to the private "default"
 * file, which is cached after first use, while int values go to the app's default preferences.
 * Because of this split, a key written as a string cannot be read back as an int here.
 */
package com.gallabex.hanshu

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SharePayed {
    private var sps: SharedPreferences? = null
    private fun getSps(context: Context): SharedPreferences {
        // Cached on the first call, so later calls ignore the context passed in.
        if (sps == null) {
            sps = context.getSharedPreferences("default", Context.MODE_PRIVATE)
        }
        return sps!!
    }
    fun putString(key: String, value: String?,context: Context) {
        // Null or blank values are dropped without writing, so this method never clears an
        // existing entry.
        if (value != null && value.isNotBlank()) {
            val edit = getSps(context).edit()
            edit.putString(key, value)
            // commit writes to disk before returning, unlike the apply used in putInt.
            edit.commit()
        }
    }
    fun getString(key: String, context: Context): String? {
        return if (key.isNotBlank()) {
            getSps(context).getString(key, null)
        } else null
    }

    fun putInt(key: String, value: Int,context: Context) {
        val edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
        edit.putInt(key, value)
        edit.apply()
    }

    fun getInt(key: String, defaultValue: Int,context: Context): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue)
    }
}
