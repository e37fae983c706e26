/*
 * A two-button dialog whose message and optional confirm label are copied into the views once, in
 * onCreate, so setMsg and setDetermine must be called before the first show. Each button dismisses
 * the dialog before calling onResult. An empty determine keeps the layout's own label.
 */
package main.smart.bus.common.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import main.smart.bus.common.R

/** Confirm dialog: [onResult] gets 1 for the confirm button, 0 for cancel. */
class TipsDialog(context: Context, private val onResult: (Int) -> Unit) : Dialog(context) {
    private var msg = ""
    private var determine = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_tips)
        findViewById<TextView>(R.id.tv_msg)!!.text = msg
        val confirm = findViewById<TextView>(R.id.btn_confirm)!!
        if (determine.isNotEmpty()) confirm.text = determine
        confirm.setOnClickListener { dismiss(); onResult(1) }
        findViewById<TextView>(R.id.btn_cancel)!!.setOnClickListener { dismiss(); onResult(0) }
    }

    fun setMsg(msg: String) {
        this.msg = msg
    }

    fun setDetermine(text: String) {
        determine = text
    }
}
