package app

import android.app.Application
import main.smart.bus.common.config.GlobalData

/**
 * Stand-in for the ad SDK (an ad service that cannot be had here): init only records the splash
 * ad id it was started with.
 */
object AdManager {
    var openAdId: String? = null

    fun init(app: Application) {
        openAdId = GlobalData.advert_type_open
    }
}
