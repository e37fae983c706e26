package com.hengyu.common.bean

/** One picture: a URL or a local path. */
class PictureEntity {
    var imgUrl: String? = null
}
