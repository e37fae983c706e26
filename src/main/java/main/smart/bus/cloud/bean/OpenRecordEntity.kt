package main.smart.bus.cloud.bean

import com.hengyu.common.adapter.item.BaseItem

/** One opening of the cloud card for a period, from [effectTime]. */
class OpenRecordEntity : BaseItem {
    var orderId: String? = null
    var payMoney = 0.0
    var remark: String? = null
    var effectTime: String? = null
    var refundReason: String? = null
    var orderStatus = 0
    var orderStatusTitle: String? = null
    override var hasChanged = false

    fun updateStatus(status: Int, statusTitle: String?) {
        orderStatus = status
        orderStatusTitle = statusTitle
    }
}
