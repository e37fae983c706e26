package main.smart.bus.common.config

/**
 * Process-wide settings, most of them filled from the remote config at start.
 */
object GlobalData {
    var configSuccess = false
    var cid: String? = null

    var mobKey: String? = null
    var mobSecret: String? = null
    var mobTemplat: String? = null

    /** Time allowed to pay an order, in milliseconds. */
    var payDurationCustom = 15 * 60 * 1000L
    var khRefundSwitch = 0

    var advert_type_open: String? = null
    var advert_type_full: String? = null
    var advert_type_half: String? = null
    var advert_type_incentive: String? = null
    var advert_type_template: String? = null
    var switchStatus = 0

    var face_api_key: String? = null
    var face_api_secret: String? = null
    var needRealApply = false

    var useGd = false
    var gaodeKey: String? = null
    var baiduKey: String? = null

    /** Refresh period of the cloud card code, in milliseconds. */
    var cloudRefreshTime = 30 * 1000L

    /** The splash ad shows when the ad switch is on and a splash ad id is set. */
    fun showAdvert(): Boolean = switchStatus == 1 && !advert_type_open.isNullOrEmpty()
}
