/*
 * Single-layout binding adapter built on BaseAdapter. Every row inflates the same layout whatever
 * its view type, and one click handler is shared by all rows.
 */
package com.hengyu.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.hengyu.common.adapter.item.BaseItem
import main.smart.gaoyou.BR

/** Rows of one layout, bound with the variables "record" (the item) and "handler" ([onClick]). */
open class SimpleAdapter<T : BaseItem>(@LayoutRes private val itemLayoutId: Int, private val handler: Handler<T>?) : BaseAdapter<T>() {

    /**
     * Lets Kotlin callers pass a lambda, which is wrapped into the Java Handler interface.
     */
    constructor(@LayoutRes itemLayoutId: Int, onClick: (View, T) -> Unit) : this(itemLayoutId, Handler<T> { view, data -> onClick(view, data) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemLayoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(BR.record, getItem(position))
        // handler may be null, in which case rows get a null handler variable.
        holder.binding.setVariable(BR.handler, handler)
        holder.binding.executePendingBindings()
    }
}
