/*
 * Gives list adapters a diff that matches rows by identity and treats a row's contents as changed
 * only while its hasChanged flag is set. Subclasses add the view holders and the binding.
 */
package com.hengyu.common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hengyu.common.adapter.item.BaseItem

/**
 * Binding rows of [BaseItem]s. Submitting the same list again redraws the rows marked
 * [BaseItem.hasChanged]; another list is diffed.
 */
abstract class BaseAdapter<T : BaseItem> : ListAdapter<T, BaseAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = !newItem.hasChanged
}) {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var submitted: List<T>? = null

    override fun submitList(list: List<@JvmSuppressWildcards T>?) {
        if (list != null && list === submitted) {
            list.forEachIndexed { i, item ->
                if (item.hasChanged) {
                    // Cleared before the redraw, so the row is not redrawn again on the next
                    // resubmission of the same list.
                    item.hasChanged = false
                    notifyItemChanged(i)
                }
            }
            return
        }
        submitted = list
        // A copy is passed because ListAdapter ignores a list that is the same object as its
        // current one. Null clears the rows.
        super.submitList(list?.toList())
    }
}
