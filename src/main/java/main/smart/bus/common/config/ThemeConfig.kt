package main.smart.bus.common.config

import android.graphics.Color

/** The city theme and its primary colour. */
object ThemeConfig {
    var themeTag = "theme_default"
    var colorPrimary = Color.parseColor("#05A1F2")
}
