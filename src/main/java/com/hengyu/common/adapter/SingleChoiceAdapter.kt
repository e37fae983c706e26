package com.hengyu.common.adapter

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import main.smart.bus.common.bean.PayConfigBean

/** Rows of which one is checked: tapping a row's [checkViewId] checks it and unchecks the others. */
class SingleChoiceAdapter<T : PayConfigBean>(@LayoutRes itemLayoutId: Int, @IdRes private val checkViewId: Int, private val handler: Handler<T>?) :
    SimpleAdapter<T>(itemLayoutId, handler) {

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<android.view.View>(checkViewId)!!.setOnClickListener { view ->
            val item = getItem(holder.adapterPosition)
            currentList.forEach { it.hasChecked = it === item }
            notifyDataSetChanged()
            handler?.onClick(view, item)
        }
    }
}
