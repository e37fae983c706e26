package main.smart.bus.common.bean

/** Posted when a refund was applied for or decided: the order and its new status. */
class RefundEvent @JvmOverloads constructor(
    val orderId: String?,
    val status: Int,
    val orderStatusTitle: String?,
    val refundReason: String?,
    val effectTime: String? = null,
)
