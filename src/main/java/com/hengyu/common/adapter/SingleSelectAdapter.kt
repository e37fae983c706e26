/*
 * List adapter that marks one row as selected by setting the row view's selected state.
 */
package com.hengyu.common.adapter

import androidx.annotation.LayoutRes
import com.hengyu.common.adapter.item.BaseItem

/** Rows of which the one given to [selectItem] is shown selected. */
class SingleSelectAdapter<T : BaseItem>(@LayoutRes itemLayoutId: Int, handler: Handler<T>) : SimpleAdapter<T>(itemLayoutId, handler) {
    /**
     * Held by reference, so only the same object matches, not an equal copy.
     */
    private var selected: T? = null

    fun selectItem(item: T) {
        selected = item
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set on every bind, so recycled views lose an old selection.
        holder.itemView.isSelected = getItem(position) === selected
    }
}
