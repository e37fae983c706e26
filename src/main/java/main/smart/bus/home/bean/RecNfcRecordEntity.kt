/*
 * Holds one recharge-record row returned by the paged record query and turns its numeric
 * orderStatus into display values: a label, a colour, button text, and whether to show the button
 * or the end balance. Most fields have private setters or none, so callers read them through
 * getters. orderStatus and icfsbGkxm are publicly writable, and updateStatus sets the code and its
 * title together. statusColor reads the colour through BaseApplication.instance, so it needs that
 * instance to exist.
 */
package main.smart.bus.home.bean

import com.hengyu.common.R
import com.hengyu.common.adapter.item.BaseItem
import com.hengyu.common.base.BaseApplication
import java.io.Serializable
import main.smart.bus.common.config.GlobalData
import main.smart.bus.home.util.NfcInstConfig

class RecNfcRecordEntity(override var hasChanged: Boolean = false) : BaseItem, Serializable {
    /**
     * Initialised to -1 with no setter here, and passed as-is to NfcInstConfig.getShowCardNo when
     * formatting the card number.
     */
    val cardType: Int = -1

    var orderStatus = 0
    var orderStatusTitle: String? = null
        private set
    var orderId: String? = null
        private set
    var payMoney = 0
        private set
    var refundJe: String? = null
        private set
    private var remark: String? = null
    private var refundReason: String? = null
    private var cardSn: String? = null
    var icfsbGkxm: String? = null
    var payTIme: String? = null
        private set
    private var rechargeCardNumber: String? = null
    private var endMoney: String? = null
    var payType: String? = null
        private set

    val statusStr: String
        get() {
            // Codes other than 5, 11, 14, 16, 22 and 26 give an empty label; for example, status 0
            // shows no label even though btnText gives it text.
            return when (orderStatus) {
                5 -> "已付款（已补登）"
                11 -> "退款待审核"
                14 -> "已退款"
                16 -> "退款被驳回"
                22 -> "已付款（未补登）"
                26 -> "已付款（闪卡）"
                else -> ""
            }
        }

    val statusColor: Int
        get() {
            // Unlisted codes, including 0 and 26, fall back to the same red used for 16.
            val colorRes = when (orderStatus) {
                11 -> R.color.common_blue_05A1F2
                14 -> R.color.common_green
                16 -> R.color.common_red
                22 -> R.color.common_primary
                5 -> R.color.common_green

                else -> R.color.common_red
            }
            // Resolves the resource id to a colour int on every read.
            return BaseApplication.instance.getColor(colorRes)
        }

    fun nameText(): String? {
        // Null and empty names both give the placeholder text.
        return if (icfsbGkxm.isNullOrEmpty()) "暂无" else icfsbGkxm
    }

    fun cardNoText(): String? {
        return NfcInstConfig.getShowCardNo(rechargeCardNumber, cardType)
    }

    fun btnText(): String {
        // Status 0 gets the pay text, and 2, 11, 16 and 22 get the refund text, which is the same
        // set that showBtn accepts.
        return when (orderStatus) {
            0 -> "付款"
            2, 11, 16, 22 -> "退款"
            else -> ""
        }
    }

    fun showEndMoney(): Boolean {
        // Status 5 alone shows the end balance, and only if endMoney is non-empty; other codes
        // hide it even when it is set.
        return orderStatus == 5 && !endMoney.isNullOrEmpty()

    }

    /**
     * 退款开关关闭时不显示按钮
     */
    fun showBtn(): Boolean {
        // A switch value of 0 hides the button for every status before the status check runs.
        if (GlobalData.khRefundSwitch == 0) return false
        return when (orderStatus) {
            // Status 0 is not in this set, so the pay text from btnText is never shown through
            // this check.
            2, 11, 16, 22 -> true
            else -> false
        }
    }

    fun getEndMoney(): String? {
        return endMoney
    }

    fun setEndMoney(endMoney: String?) {
        this.endMoney = endMoney
    }

    fun getRemark(): String? {
        return remark
    }

    fun getRefundReason(): String? {
        return refundReason
    }

    fun setRefundReason(refundReason: String?) {
        this.refundReason = refundReason
    }

    fun getCardSn(): String? {
        return cardSn
    }

    fun getRechargeCardNumber(): String? {
        return rechargeCardNumber
    }

    fun updateStatus(status: Int, statusTitle: String?) {
        // Later reads of statusStr, statusColor, btnText and showBtn follow the new code.
        orderStatus = status
        orderStatusTitle = statusTitle
    }

}
