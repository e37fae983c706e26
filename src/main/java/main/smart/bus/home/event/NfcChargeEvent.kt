/*
 * Carries an order id, status code and post-charge balance, which defaults to 0.
 */
package main.smart.bus.home.event

class NfcChargeEvent(val orderId: String?, val status: Int, val afterChargeMoney: Int = 0) {
}
