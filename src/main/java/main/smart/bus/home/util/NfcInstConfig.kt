package main.smart.bus.home.util

/** The transit card's application on the card and this terminal's identity. */
object NfcInstConfig {
    /** The purse application (ADF) id. */
    const val ADF = "1001"
    /** Short file id of the card's public information, which starts with its 8-byte BCD number. */
    const val PUBLIC_FILE = 0x15
    const val LOAD_KEY_INDEX = 1
    const val TERMINAL_ID = "000000000001"
    /** terminalType sent to the server: this is the Android app. */
    const val TERMINAL_TYPE = 2

    /** The card number as shown: senior cards (type 3) show the first and last four digits only. */
    fun getShowCardNo(cardNo: String?, cardType: Int): String? {
        if (cardNo == null || cardType != 3 || cardNo.length <= 8) return cardNo
        return cardNo.take(4) + "****" + cardNo.takeLast(4)
    }
}
