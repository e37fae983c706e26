/*
 * Keeps the state of a card recharge flow. On creation it fetches the amount list and the payment
 * channels; afterwards it fetches the card balance, creates an order, and fetches order info for
 * payment. Every request runs in viewModelScope, and a callback that receives this view model
 * handles its result. generateOrder reads czEntity, cardJgType, cardSn and the card number fields,
 * and getOrderInFo reads orderId, so these must hold the intended values before those calls.
 */
package main.smart.bus.home.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hengyu.common.base.BaseViewModel
import com.hengyu.common.utils.AndroidUtils
import main.smart.bus.common.bean.CloudBalanceBean
import main.smart.bus.common.bean.PayConfigBean
import main.smart.bus.common.bean.WalletCzEntity
import main.smart.bus.common.http.ApiManager
import main.smart.bus.common.http.other.retrofit
import main.smart.bus.common.http.resp.PagerResp

class RecNfcVm : BaseViewModel(){
    var czEntity: WalletCzEntity? = null
    var prepayId: String? = null
    var orderId: String? = null
    internal var balance: String? = null
    var cardSn: String? = null  // 卡厂商标识
    /**
     * -1 matches none of the listed types, and only 3 makes generateOrder send showCardNo instead
     * of fullCardNo.
     */
    var cardJgType = -1// 1.主卡 2.亲情卡 3.老人卡
    var payConfigList = MutableLiveData<List<PayConfigBean>>(ArrayList())

    var showCardNo = MutableLiveData<String?>() // 老人卡专用 截取前四位后四位
    var beanList = MutableLiveData<List<WalletCzEntity?>>()
    var fullCardNo: String? = null  // 全卡号 非老人卡
    init {
        getRechargeList()
        getPayConfig()
    }
    internal fun getOrderInFo(act : Activity, payType : String){
        val map : Map<String, Any?> = mapOf(
            "orderId" to orderId,
            "payType" to payType
        )
        // An unset orderId goes into the body as a null value, and payType and the Activity are
        // also handed to the callback.
        retrofit(viewModelScope, getOrderInFoCallback(ApiManager.getJsonBody(map), this, payType, act))
    }

    /**
     * 获取支付渠道
     */
    private fun getPayConfig(){
        showLoading()
        retrofit<List<PayConfigBean>>(viewModelScope) {
            api(payConfigApi())
            onSuccess(payConfigSuccess(this@RecNfcVm))
            onFailed(payConfigFailed(this@RecNfcVm))
        }
    }

    /**
     * 请求公交卡信息
     */
    internal fun reqBalance() {
        showLoading()
        retrofit<CloudBalanceBean>(viewModelScope){
            api(reqBalanceApi())
            onSuccess(reqBalanceSuccess(this@RecNfcVm))
            onFailed(reqBalanceFailed(this@RecNfcVm))
        }
    }

    /**
     * 生成订单
     * @param payType 支付方式
     */
    fun generateOrder(act : Activity, payType: String?){
        showLoading()
        // For example, with cardJgType 3 cardNumber is the shortened showCardNo value, and with 1
        // or 2 it is fullCardNo. A null czEntity leaves moneyNumber null.
        retrofit(viewModelScope, generateOrderCallback(ApiManager.getJsonBody(mapOf(
            "moneyNumber" to czEntity?.paymentAmount,
            "cardNumber" to if (cardJgType == 3) showCardNo.value else fullCardNo,
            "cardSn" to cardSn,
            "cardType" to cardJgType,
            "payType" to payType,
            "programVersion" to AndroidUtils.getVersionName(),
            "systemType" to "ANDROID"
        )), this, act, payType))
    }

    /**
     * 获取金额列表
     */
    private fun getRechargeList(){
        // Unlike getPayConfig and reqBalance, this request does not call showLoading.
        retrofit<PagerResp<WalletCzEntity>>(viewModelScope) {
            api(rechargeListApi())
            onSuccess(rechargeListSuccess(this@RecNfcVm))
            onFailed(rechargeListFailed())
        }
    }
}
