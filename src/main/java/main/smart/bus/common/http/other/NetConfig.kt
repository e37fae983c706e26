package main.smart.bus.common.http.other

/**
 * The app server. Its address is the setting "server.url" (a system property), so a run can point
 * the app at any server; it must end with "/".
 */
object NetConfig {
    var retrofitUrl: String = System.getProperty("server.url") ?: "http://localhost:8080/"

    var ticket_purchase_notice = ""
    var personal_customization = ""
    var enterprise_customization = ""
    var school_customization = ""

    /** The URL of a file stored on the server under [id]. */
    fun jointPhotoId(id: String): String = "${retrofitUrl}sys/common/static/$id"
}
