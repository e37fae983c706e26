package com.hengyu.common.adapter

import android.app.Activity
import android.content.Context
import com.hengyu.common.R
import com.hengyu.common.bean.PictureEntity
import com.hengyu.common.utils.PictureEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * The stored pictures of a record plus the ones picked now, at most [maxCount]; while [editable]
 * and not full, a last cell picks another from the gallery.
 */
class PublishImgAdapter2(private val context: Context, private val maxCount: Int, private val editable: Boolean) :
    PublishImgAdapter(context, maxCount + 1, editable, R.layout.common_item_picture2) {

    /** The pictures without the add cell: the stored ones kept and the new ones. */
    val realList = ArrayList<PictureEntity>()
    private val addCell = PictureEntity()

    fun setOldList(list: List<PictureEntity>) {
        realList.clear()
        realList.addAll(list)
        show()
    }

    override fun submitList(list: List<PictureEntity>?) {
        if (list == null) {
            realList.clear()
            show()
        } else {
            super.submitList(list)
        }
    }

    /** Adds a picture picked from the gallery. */
    fun addPicture(path: String) {
        realList.add(PictureEntity().apply { imgUrl = path })
        show()
    }

    private fun show() {
        super.submitList(if (editable && realList.size < maxCount) realList + addCell else realList.toList())
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (getItem(position) !== addCell) {
            super.onBindViewHolder(holder, position)
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.picture.setImageResource(R.mipmap.common_icon_add_picture)
        holder.itemView.setOnClickListener {
            PictureSelector.create(context as Activity).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(PictureEngine.create())
                .compress(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) = result.forEach { addPicture(it.compressPath) }
                    override fun onCancel() {}
                })
        }
    }
}
