package com.hengyu.common.adapter.item

/** A row of a [com.hengyu.common.adapter.MultipleAdapter]: it names its own binding layout. */
interface MultiItem {
    fun itemLayoutId(): Int
}
