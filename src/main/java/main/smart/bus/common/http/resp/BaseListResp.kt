package main.smart.bus.common.http.resp

/** The envelope of a list answer: a page of rows in [result]. */
data class BaseListResp<T>(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val result: PagerResp<T>?,
)
