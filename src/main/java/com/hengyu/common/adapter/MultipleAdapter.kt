/*
 * Adapter for mixed rows in which each item's layout id doubles as its view type, so RecyclerView
 * creates and recycles holders per layout. Binding puts the item into its layout's entity variable
 * and runs the binding at once.
 */
package com.hengyu.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hengyu.common.adapter.item.MultiItem
import main.smart.gaoyou.BR

/** Rows of several layouts: each item binds its own layout, with itself as the variable "entity". */
class MultipleAdapter : ListAdapter<MultiItem, MultipleAdapter.Holder>(object : DiffUtil.ItemCallback<MultiItem>() {
    override fun areItemsTheSame(oldItem: MultiItem, newItem: MultiItem) = oldItem === newItem
    /**
     * Uses equals(). For an item class that does not override it, this is identity, so the same
     * object never counts as changed.
     */
    override fun areContentsTheSame(oldItem: MultiItem, newItem: MultiItem) = oldItem == newItem
}) {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = getItem(position).itemLayoutId()

    // viewType is the layout id from getItemViewType, inflated here as a binding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(BR.entity, getItem(position))
        holder.binding.executePendingBindings()
    }
}
