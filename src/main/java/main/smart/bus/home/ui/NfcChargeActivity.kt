/*
 * Writes a pending top-up order onto a transit card over NFC. The screen closes at once if the
 * device has no NFC adapter. Otherwise it reads the order and card values from the intent and
 * hands them to NfcHelper2 in "charge" mode. Tapping submit turns on foreground dispatch and shows
 * a reading popup. Tag intents then arrive in onNewIntent and are passed to the helper, which
 * reports back through handleCallback. Dispatch is switched off when the popup closes and in
 * onPause.
 */
package main.smart.bus.home.ui

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.hengyu.common.utils.SpUtils
import com.hengyu.common.utils.StatusBarUtils
import com.hengyu.common.utils.dp
import com.hengyu.common.utils.toast
import main.smart.bus.common.base.BaseActivity
import main.smart.bus.common.config.ToolBarHelper
import main.smart.bus.home.R
import main.smart.bus.home.databinding.HomeActNfcChargeBinding
import main.smart.bus.home.util.NfcHelper2
import main.smart.bus.home.view.NfcChargePop

class NfcChargeActivity : BaseActivity<HomeActNfcChargeBinding>(), View.OnClickListener {

    private var cardSn: String? = null
    private var cardNo: String? = null
    /**
     * If the extras are missing, these defaults stay in place and are passed unchanged to
     * initChargeParam.
     */
    private var cardJgType: Int = -1
    private var chargeMoney: Int = 0
    private var orderId: String? = null

    lateinit var mNfcHelper: NfcHelper2

    /**
     * The popup is created lazily, on its first show or dismiss. Closing it turns off foreground
     * dispatch so no more tags are read.
     */
    private val mReadPop by lazy {
        NfcChargePop(this) { mNfcHelper.disableForegroundDispatch() }
    }

    override fun getLayoutId() = R.layout.home_act_nfc_charge

    override fun initUI(savedInstanceState: Bundle?) {
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            toast("设备不支持NFC功能!")
            finish()
            return
        }
        doImmersion()
        // 标题栏留出状态栏高度
        val toolBarLayout = binding.toolBar.toolBarLayout
        // The toolbar gets top padding equal to the status bar height, and its height becomes 45dp
        // plus that amount, so its content sits below the status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        toolBarLayout.setPadding(0, statusBarHeight, 0, 0)
        val layoutParams = toolBarLayout.layoutParams
        layoutParams.height = 45.dp.toInt() + statusBarHeight
        toolBarLayout.layoutParams = layoutParams

        // The guide overlay appears only on the first visit, because the flag is saved as soon as
        // it is shown.
        if (!SpUtils.getBoolean("sp_nfc_guid")) {
            SpUtils.putBoolean("sp_nfc_guid", true)
            binding.guideImage.visibility = View.VISIBLE
            binding.guideMask.visibility = View.VISIBLE
        }
        ToolBarHelper.bindToolBar(binding, binding.toolBar, "NFC补登", this, null, this)
        // 从上个页面获取数据
        orderId = intent.getStringExtra("orderId")
        chargeMoney = intent.getIntExtra("chargeMoney", 0)
        cardNo = intent.getStringExtra("cardNo")
        cardSn = intent.getStringExtra("cardSn")
        cardJgType = intent.getIntExtra("cardJgType", -1)

        mNfcHelper = NfcHelper2(this, "charge", ::handleCallback)
        mNfcHelper.initChargeParam(cardNo, orderId, chargeMoney, cardSn, cardJgType)

        Glide.with(this).load(R.drawable.gif_nfc).into(binding.ivNfc)
    }

    /**
     * Every result closes the popup, but only flag 1 reports success and closes the screen. Any
     * other value leaves the page open so the user can try again.
     */
    private fun handleCallback(flag: Int) {
        mReadPop.dismiss()
        if (flag == 1) {
            toast("补登成功!")
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_guide -> {
                TransitionManager.beginDelayedTransition(binding.rootLayout)
                binding.guideImage.visibility = View.GONE
                binding.guideMask.visibility = View.GONE
            }

            R.id.mb_open -> {
                // Opens the system NFC settings only when NFC is turned off. Otherwise it just
                // confirms that NFC is on.
                if (!mNfcHelper.nAdapter.isEnabled) {
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                } else {
                    toast("已开启..")
                }
            }

            R.id.mb_submit -> {
                if (!mNfcHelper.nAdapter.isEnabled) {
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                } else {
                    // Dispatch is enabled before the popup is shown, so a tag held to the phone
                    // while the popup is up reaches onNewIntent.
                    mNfcHelper.enableForegroundDispatch()
                    mReadPop.show()
                }
            }

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only ACTION_TECH_DISCOVERED intents are forwarded to the helper. Any other intent is
        // ignored.
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            mNfcHelper.handleNfcIntent(intent)
        }
    }

    override fun onPause() {
        // The popup is closed and dispatch turned off before super.onPause, so no tag reading
        // continues while the activity is not in the foreground.
        mReadPop.dismiss()
        mNfcHelper.disableForegroundDispatch()
        super.onPause()
    }

}
