package com.hengyu.common.utils

import com.hengyu.common.base.BaseApplication

/** This many dp in pixels. */
val Int.dp: Float
    get() = this * BaseApplication.instance.resources.displayMetrics.density
