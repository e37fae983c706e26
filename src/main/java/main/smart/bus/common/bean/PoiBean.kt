package main.smart.bus.common.bean

import java.io.Serializable

/** A place picked on the map. */
class PoiBean : Serializable {
    var name: String? = null
    var address: String? = null
    var hasChecked = false
    var latitude = 0.0
    var longitude = 0.0
}
