/*
 * Runs a load from tag discovery to result: enableForegroundDispatch routes IsoDep cards to the
 * activity, handleNfcIntent pulls the tag and runs load on the IO dispatcher, and the outcome
 * reaches the callback on the main thread. Every card command goes through send and every server
 * reply through checked; either throws on failure, ending the load in a toast and 0.
 * initChargeParam must be called before a card is handled, since load sends the card number, order
 * and amount it stores.
 */
package main.smart.bus.home.util

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.hengyu.common.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import main.smart.bus.common.http.APIRetrofit
import main.smart.bus.common.http.resp.BaseResp
import main.smart.bus.common.util.AppInitHelper
import main.smart.bus.home.event.NfcChargeEvent
import main.smart.bus.home.http.HomeConApi
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads a paid order onto the transit card held to the phone: the card must be the order's, then
 * its PIN is verified, the load is begun on the card, the server's MAC2 completes it, and the new
 * balance is reported. [callback] gets 1 on success and 0 otherwise (after a toast of the reason).
 * [type] is the mode of the screen; "charge" is the load.
 */
class NfcHelper2(private val activity: ComponentActivity, val type: String, private val callback: (Int) -> Unit) {
    /**
     * Construct only on a device with NFC: getDefaultAdapter gives null otherwise and this
     * non-null property then throws.
     */
    val nAdapter: NfcAdapter = NfcAdapter.getDefaultAdapter(activity)
    private var cardNo: String? = null
    private var orderId: String? = null
    private var chargeMoney = 0
    private var cardSn: String? = null
    private var cardJgType = -1
    private var dispatching = false

    /** [chargeMoney] is in fen. */
    fun initChargeParam(cardNo: String?, orderId: String?, chargeMoney: Int, cardSn: String?, cardJgType: Int) {
        this.cardNo = cardNo
        this.orderId = orderId
        this.chargeMoney = chargeMoney
        this.cardSn = cardSn
        this.cardJgType = cardJgType
    }

    fun enableForegroundDispatch() {
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Android 12 and later need the mutability flag stated; mutable lets the system add the
        // tag to the intent it delivers.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        nAdapter.enableForegroundDispatch(activity, PendingIntent.getActivity(activity, 0, intent, flags),
            arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)), arrayOf(arrayOf(IsoDep::class.java.name)))
        dispatching = true
    }

    /** Safe to call again, or before dispatch was enabled. */
    fun disableForegroundDispatch() {
        if (!dispatching) return
        dispatching = false
        nAdapter.disableForegroundDispatch(activity)
    }

    fun handleNfcIntent(intent: Intent) {
        val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        // A tag without IsoDep support, or an intent with no tag, ends with 0 right away.
        val isoDep = tag?.let { IsoDep.get(it) }
        if (isoDep == null) {
            toast("无法识别该卡片")
            callback(0)
            return
        }
        activity.lifecycleScope.launch {
            val flag = try {
                withContext(Dispatchers.IO) { load(isoDep) }
            } catch (e: Exception) {
                toast(e.message ?: "补登失败")
                0
            }
            callback(flag)
        }
    }

    private suspend fun load(card: IsoDep): Int {
        val api = APIRetrofit.getRetrofit(false, HomeConApi::class.java)
        val user = AppInitHelper.getAccount()
        val terminal = NfcInstConfig.TERMINAL_TYPE
        card.connect()
        try {
            send(card, "00A40000" + "02" + NfcInstConfig.ADF)
            // 0x80 or 0x15 is 0x95, so this reads the public file by short id as "00B0950000".
            val file = send(card, "00B0" + hex(0x80 or NfcInstConfig.PUBLIC_FILE) + "0000")
            val number = hex(file.copyOf(8))
            // The first 8 bytes give 16 hex digits; for type 3 only the first and last four are
            // compared, e.g. 1234567890123456 becomes 12343456.
            val shown = if (cardJgType == 3) number.take(4) + number.takeLast(4) else number
            if (shown != cardNo) error("请使用订单对应的卡片")
            val pin = api.reqCradPin(cardNo, cardSn, cardJgType).checked() ?: error("补登失败")
            // The length byte is the PIN's byte count: a 12-hex-digit PIN gives 06.
            send(card, "00200000" + hex(pin.length / 2) + pin)
            api.updNfcOrderBefore(cardNo, orderId, user, terminal).checked()
            // Key index 1 byte, amount 4 bytes and terminal id 6 bytes make the 0x0B length; e.g.
            // 1000 fen is written 000003E8.
            val init = send(card, "805000020B" + hex(NfcInstConfig.LOAD_KEY_INDEX) + "%08X".format(chargeMoney) + NfcInstConfig.TERMINAL_ID)
            val counter = hex(init.copyOfRange(4, 6))
            val random = hex(init.copyOfRange(8, 12))
            val dateTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
            val mac2 = api.reqCpuMac(cardNo, orderId, user, terminal, cardJgType, chargeMoney, random, counter,
                NfcInstConfig.TERMINAL_ID, dateTime).checked() ?: error("补登失败")
            // dateTime is 7 bytes, so mac2 must be 8 hex digits for the data to fill the stated 11
            // bytes.
            send(card, "805200000B$dateTime$mac2")
            // The four answer bytes are read big-endian: 00 00 27 10 gives 10000.
            val after = send(card, "805C000204").fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xff) }
            api.updNfcOrderAfter(cardNo, orderId, user, terminal, chargeMoney, after).checked()
            EventBus.getDefault().post(NfcChargeEvent(orderId, 5, after))
            return 1
        } finally {
            card.close()
        }
    }

    /** The answer to one command, without its status word; a status other than 9000 fails. */
    private fun send(card: IsoDep, apdu: String): ByteArray {
        val answer = card.transceive(apdu.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        // An answer under two bytes throws here, and the failure reaches the toast like any other.
        val sw = hex(answer.copyOfRange(answer.size - 2, answer.size))
        if (sw != "9000") error(if (sw == "9302") "充值校验失败" else "卡片操作失败($sw)")
        return answer.copyOf(answer.size - 2)
    }

    private fun <T> BaseResp<T>.checked(): T? {
        // error throws, so a failed reply ends the load; a success with no result gives null,
        // which callers turn into an error where they need the value.
        if (!success) error(message ?: "补登失败")
        return result
    }

    private fun hex(b: Int) = "%02X".format(b)

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }
}
