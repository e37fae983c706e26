package main.smart.bus.common.bean

/** A payment order: its id and the transaction number the pay control takes. */
class OrderInFoBean(val orderId: String?, val tn: String?)
