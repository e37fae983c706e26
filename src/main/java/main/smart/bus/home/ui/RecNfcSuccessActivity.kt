/*
 * Runs an NFC charge for one order. It takes the order id, amount, card number, serial and card
 * type from the launching intent and hands them to NfcHelper2. Pressing submit turns on foreground
 * dispatch and shows a reading popup. Tag intents that arrive in onNewIntent go to the helper,
 * whose callback closes the popup and finishes the activity when it reports 1. Pausing the
 * activity closes the popup and turns dispatch off, so the user has to press submit again.
 */
package main.smart.bus.home.ui

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.transition.TransitionManager
import com.hengyu.common.utils.SpUtils
import com.hengyu.common.utils.StatusBarUtils
import com.hengyu.common.utils.dp
import com.hengyu.common.utils.toast
import main.smart.bus.common.base.BaseActivity
import main.smart.bus.common.config.ToolBarHelper
import main.smart.bus.home.R
import main.smart.bus.home.databinding.HomeActRecNfcSuccessBinding
import main.smart.bus.home.util.NfcHelper2
import main.smart.bus.home.view.NfcChargePop

class RecNfcSuccessActivity : BaseActivity<HomeActRecNfcSuccessBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.home_act_rec_nfc_success

    /**
     * The popup is built on first use, and its callback turns off foreground dispatch on the
     * helper.
     */
    private val mReadPop: NfcChargePop by lazy { NfcChargePop(this) { mNfcHelper.disableForegroundDispatch() } }

    lateinit var mNfcHelper: NfcHelper2
    private var orderId: String? = null
    private var chargeMoney: Int = 0
    private var cardNo: String? = null
    private var cardSn: String? = null
    private var cardJgType: Int = -1

    override fun initUI(savedInstanceState: Bundle?) {
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            toast("设备不支持NFC功能!")
            // Returning here skips the rest of the setup when the device has no NFC adapter.
            finish()
            return
        }
        doImmersion()
        val container = binding.toolBar.toolBarLayout
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        container.setPadding(0, statusBarHeight, 0, 0)
        val layoutParams = container.layoutParams
        // The toolbar grows by the status bar height and is padded down by the same amount. For
        // example, if 45.dp gives 90 and the status bar is 24, the height becomes 114 with the
        // content starting 24 down.
        layoutParams.height = 45.dp.toInt() + statusBarHeight
        container.layoutParams = layoutParams

        // Show the guide only the first time
        if (!SpUtils.getBoolean("sp_nfc_guid2")) {
            // The flag is stored before the guide is shown, so it appears only once even if the
            // user leaves without dismissing it.
            SpUtils.putBoolean("sp_nfc_guid2", true)
            binding.guideImage.visibility = View.VISIBLE
            binding.guideMask.visibility = View.VISIBLE
        }
        ToolBarHelper.bindToolBar(binding, binding.toolBar, "卡号充值", this, null, this)
        orderId = intent.getStringExtra("orderId")
        // When an extra is missing, chargeMoney falls back to 0 and cardJgType to -1.
        chargeMoney = intent.getIntExtra("chargeMoney", 0)
        cardNo = intent.getStringExtra("cardNo")
        cardSn = intent.getStringExtra("cardSn")
        cardJgType = intent.getIntExtra("cardJgType", -1)
        mNfcHelper = NfcHelper2(this, "charge") { i ->
            mReadPop.dismiss()
            // Any result other than 1 only closes the popup and leaves the screen open for another
            // try.
            if (i == 1) {
                toast("补登成功!!")
                finish()
            }
        }
        mNfcHelper.initChargeParam(cardNo, orderId, chargeMoney, cardSn, cardJgType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mb_submit -> {
                // If NFC is switched off, the user is sent to the system NFC settings instead of
                // starting a read.
                if (!mNfcHelper.nAdapter.isEnabled) {
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                } else {
                    // Dispatch is turned on before the popup appears, so a tag tapped while it is
                    // showing reaches onNewIntent.
                    mNfcHelper.enableForegroundDispatch()
                    mReadPop.show()
                }
            }
            R.id.iv_guide -> {
                TransitionManager.beginDelayedTransition(binding.rootLayout)
                binding.guideImage.visibility = View.GONE
                binding.guideMask.visibility = View.GONE
            }
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_TECH_DISCOVERED intents are passed to the helper.
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            mNfcHelper.handleNfcIntent(intent)
        }
    }

    public override fun onPause() {
        mReadPop.dismiss()
        // Foreground dispatch is tied to the resumed activity, so it is turned off before
        // super.onPause.
        mNfcHelper.disableForegroundDispatch()
        super.onPause()
    }
}
