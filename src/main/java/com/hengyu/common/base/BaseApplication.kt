package com.hengyu.common.base

import android.app.Application

/**
 * Application base of the shared library: keeps the running application in [instance].
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: BaseApplication
    }
}
