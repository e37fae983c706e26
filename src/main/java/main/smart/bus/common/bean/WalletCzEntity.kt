package main.smart.bus.common.bean

import com.hengyu.common.adapter.item.BaseItem

/** One recharge amount on offer, in yuan. */
class WalletCzEntity(val id: String?, val paymentAmount: Int?) : BaseItem {
    override var hasChanged = false
}
