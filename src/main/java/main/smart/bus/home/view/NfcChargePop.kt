package main.smart.bus.home.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import main.smart.bus.home.R
import main.smart.bus.home.databinding.HomePopNfcChargeBinding

/** "Hold the card to the phone" while a load waits for the card; closing it runs [onClose]. */
class NfcChargePop(context: Context, onClose: () -> Unit) : Dialog(context) {
    val binding: HomePopNfcChargeBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_pop_nfc_charge, null, false)

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.cancelButton.setOnClickListener { dismiss() }
        setOnDismissListener { onClose() }
    }
}
