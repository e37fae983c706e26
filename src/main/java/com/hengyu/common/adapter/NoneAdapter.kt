/*
 * Wraps a BaseAdapter in a second RecyclerView.Adapter that shows a single placeholder row while
 * the wrapped list is empty. The wrapper, not inner, is the adapter to set on the RecyclerView.
 * Lists go to inner through submitList, and each change inner reports is relayed to the wrapper as
 * a full refresh.
 */
package com.hengyu.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hengyu.common.adapter.item.BaseItem

/** Shows [noneLayoutId] in place of the rows of [inner] while it has none. */
class NoneAdapter<T : BaseItem>(private val inner: BaseAdapter<T>, @LayoutRes private val noneLayoutId: Int) {

    val adapter: RecyclerView.Adapter<*> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Every change becomes a full refresh because going from 0 to n rows swaps the
                // placeholder for real rows. Ranged notifications on inner's positions would not
                // describe that swap.
                override fun onChanged() = notifyDataSetChanged()
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
            })
        }

        // An empty inner gives one row, the placeholder; n rows give n.
        override fun getItemCount() = if (inner.itemCount == 0) 1 else inner.itemCount

        override fun getItemViewType(position: Int) = if (inner.itemCount == 0) NONE else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == NONE) object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(noneLayoutId, parent, false)) {}
            else inner.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The placeholder holder is not a BaseAdapter.Holder and needs no binding.
            if (holder is BaseAdapter.Holder) inner.onBindViewHolder(holder, position)
        }
    }

    fun submitList(list: List<T>?) = inner.submitList(list)

    private companion object {
        const val NONE = -1
    }
}
