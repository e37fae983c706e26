package main.smart.bus.mine.bean

import java.io.Serializable

/** One passenger feedback: its type, text, the company's answer and company, pictures, stars. */
class FeedBackEntity : Serializable {
    var id: String? = null
    var type: String? = null
    var opinion: String? = null
    var res: String? = null
    var cityProper: String? = null
    var url: List<String>? = null
    var stars: Float = 0f
}
