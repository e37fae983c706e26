/*
 * Runs one server call per builder. retrofit collects the request and the two handlers in a
 * RetrofitDsl, then launches on the receiver scope. The call runs on the IO dispatcher, and the
 * handler runs back on the scope's own dispatcher.
 */
package main.smart.bus.common.http.other

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import main.smart.bus.common.http.resp.BaseResp

/** One request: [api] is sent off the main thread, then [onSuccess] or [onFailed] runs on the scope. */
class RetrofitDsl<T> {
    private var request: (suspend () -> BaseResp<T>)? = null
    private var success: ((BaseResp<T>) -> Unit)? = null
    private var failed: ((String?) -> Unit)? = null

    fun api(request: suspend () -> BaseResp<T>) {
        this.request = request
    }

    fun onSuccess(block: (BaseResp<T>) -> Unit) {
        success = block
    }

    fun onFailed(block: (String?) -> Unit) {
        failed = block
    }

    internal suspend fun run() {
        // Any exception from the call goes to onFailed with its message, which can be null, and
        // skips the envelope check.
        val resp = try {
            withContext(Dispatchers.IO) { request!!.invoke() }
        } catch (e: Exception) {
            failed?.invoke(e.message)
            return
        }
        // A reply with success false reaches onFailed with the server's message; a handler that
        // was never set is skipped.
        if (resp.success) success?.invoke(resp) else failed?.invoke(resp.message)
    }
}

fun <T> CoroutineScope.retrofit(block: RetrofitDsl<T>.() -> Unit) {
    val dsl = RetrofitDsl<T>().apply(block)
    launch { dsl.run() }
}
