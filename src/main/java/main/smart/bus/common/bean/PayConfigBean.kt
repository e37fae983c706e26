package main.smart.bus.common.bean

import com.hengyu.common.adapter.item.BaseItem

/** One way to pay that the server offers; [hasChecked] when it is the one chosen. */
class PayConfigBean(val payType: String?, val payName: String?) : BaseItem {
    var hasChecked = false
    override var hasChanged = false
}
