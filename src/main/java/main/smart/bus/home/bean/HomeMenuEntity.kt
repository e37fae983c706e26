package main.smart.bus.home.bean

/** A row of a screen of the larger program; this build reads none of its fields. */
class HomeMenuEntity
