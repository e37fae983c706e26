package main.smart.bus.common.http.resp

/** The server's envelope: [success] tells whether [result] holds the answer or [message] the error. */
data class BaseResp<T>(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val result: T?,
)
