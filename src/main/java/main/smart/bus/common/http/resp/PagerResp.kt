package main.smart.bus.common.http.resp

/** One page of a list: its rows and the paging counters. */
data class PagerResp<T>(
    val records: List<T>?,
    val total: Int,
    val current: Int,
    val pages: Int,
)
