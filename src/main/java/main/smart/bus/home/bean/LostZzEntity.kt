package main.smart.bus.home.bean

import java.io.Serializable

/** A lost or found item as published: publishType 1 招领 / 2 寻物, itemType 1 to 8 as objType() names. */
class LostZzEntity : Serializable {
    var id: String? = null
    var title: String? = null
    var publishType = -1
    var itemType = -1
    var pickupTime: String? = null
    var occurTime: String? = null
    var lineCode: String? = null
    var lineName: String? = null
    var busCode: String? = null
    var licensePlateNo: String? = null
    var contacts: String? = null
    var contactsPhone: String? = null
    var lastDetails: String? = null
    /** Stored picture paths, relative to the server. */
    var urlList: List<String>? = null

    fun publishTypeText(): String? = PUBLISH_TYPES.getOrNull(publishType - 1)

    fun objType(): String? = OBJ_TYPES.getOrNull(itemType - 1)

    private companion object {
        val PUBLISH_TYPES = listOf("招领", "寻物")
        val OBJ_TYPES = listOf("钱包", "证件", "钥匙", "手机", "首饰", "数码", "宠物", "其他")
    }
}
