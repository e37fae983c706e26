/*
 * Boolean flags kept in the private preferences file sp_common.
 */
package com.hengyu.common.utils

import android.content.Context
import com.hengyu.common.base.BaseApplication

/** Small flags kept across launches. */
object SpUtils {
    private val sp get() = BaseApplication.instance.getSharedPreferences("sp_common", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)

    /**
     * apply() writes to disk in the background. Keys that were never set read as false.
     */
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
