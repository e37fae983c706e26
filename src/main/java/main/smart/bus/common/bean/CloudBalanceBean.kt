package main.smart.bus.common.bean

/** The wallet of the signed-in passenger. */
class CloudBalanceBean(val balance: String?)
