package com.hengyu.common.bean

/** One picture: a URL or a local path, and for a stored one its path on the server. */
class PictureEntity {
    var imgUrl: String? = null
    var oldPath: String? = null
}
