/*
 * One wallet recharge record, shown as a list row through BaseItem.
 */
package main.smart.bus.cloud.bean

import com.hengyu.common.adapter.item.BaseItem

/** One wallet recharge: status 0 is unpaid. */
class WalletRecordEntity : BaseItem {
    var orderId: String? = null
    var payMoney: String? = null
    var remark: String? = null
    var refundReason: String? = null
    var payTime: String? = null
    var orderStatus = 0
    var orderStatusTitle: String? = null
    override var hasChanged = false

    /**
     * Does not set hasChanged. Set it too, or BaseAdapter will not redraw the row when the same
     * list is resubmitted.
     */
    fun updateStatus(status: Int, statusTitle: String?) {
        orderStatus = status
        orderStatusTitle = statusTitle
    }
}
