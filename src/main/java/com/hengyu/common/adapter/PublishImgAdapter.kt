/*
 * Shows pictures from a list of PictureEntity in a grid, loading each URL or path with Glide into
 * the layout's iv_picture view. Rows are matched by identity and redrawn when imgUrl differs, and
 * the row count is capped at maxCount. PublishImgAdapter2 builds on it and passes maxCount + 1.
 */
package com.hengyu.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hengyu.common.R
import com.hengyu.common.bean.PictureEntity

/**
 * Grid of at most [maxCount] pictures in [itemLayout] (an ImageView iv_picture); [editable] grids
 * also belong to screens that add and remove pictures.
 */
open class PublishImgAdapter(
    private val context: Context,
    private val maxCount: Int,
    private val editable: Boolean,
    private val itemLayout: Int,
) : ListAdapter<PictureEntity, PublishImgAdapter.Holder>(object : DiffUtil.ItemCallback<PictureEntity>() {
    override fun areItemsTheSame(oldItem: PictureEntity, newItem: PictureEntity) = oldItem === newItem
    override fun areContentsTheSame(oldItem: PictureEntity, newItem: PictureEntity) = oldItem.imgUrl == newItem.imgUrl
}) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Fails at holder creation if itemLayout has no ImageView with id iv_picture.
         */
        val picture: ImageView = view.findViewById<ImageView>(R.id.iv_picture)!!
    }

    // Rows past the cap stay in the list but are not shown: with maxCount 9 and 12 entries, 9 rows
    // appear.
    override fun getItemCount() = minOf(super.getItemCount(), maxCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(context).load(getItem(position).imgUrl).error(R.mipmap.common_image_erro).into(holder.picture)
    }
}
