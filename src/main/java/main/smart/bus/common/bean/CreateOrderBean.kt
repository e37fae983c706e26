package main.smart.bus.common.bean

/** A row of a screen of the larger program; this build reads none of its fields. */
class CreateOrderBean
