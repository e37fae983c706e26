package com.hengyu.common.utils

import android.content.Context
import java.io.File

/**
 * Writes an uncaught exception's stack trace to crash.log in the app's files folder, then hands it
 * on to the handler that was installed before.
 */
object CrashHandlers {

    fun init(context: Context) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is Handler) return
        Thread.setDefaultUncaughtExceptionHandler(Handler(File(context.filesDir, "crash.log"), previous))
    }

    private class Handler(val log: File, val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            runCatching { log.appendText("${System.currentTimeMillis()} ${t.name}\n${e.stackTraceToString()}\n") }
            previous?.uncaughtException(t, e)
        }
    }
}
