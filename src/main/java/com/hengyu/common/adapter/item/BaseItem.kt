package com.hengyu.common.adapter.item

/** A list row; [hasChanged] marks a row changed in place, to be redrawn on the next submission. */
interface BaseItem {
    var hasChanged: Boolean
}
