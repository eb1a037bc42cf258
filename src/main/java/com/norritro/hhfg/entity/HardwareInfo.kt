/*
 * Holds four mutable device identifier strings, each defaulting to empty.
 */
package com.norritro.hhfg.entity

data class HardwareInfo(
    var deviceId: String = "",
    var oaid: String = "",
    var androidId: String = "",
    var mac: String = ""
)
