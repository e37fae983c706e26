package main.smart.bus.home.bean

/** A place where cards are serviced: where it is (BD-09 [dimension] and [longitude]) and its phone. */
class CardBdPlaceEntity {
    var placeName: String? = null
    var region: String? = null
    var address: String? = null
    var mobile: String? = null
    var dimension = 0.0
    var longitude = 0.0
}
