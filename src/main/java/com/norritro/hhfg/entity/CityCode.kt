/*
 * Holds one integer city code; toString prints a decoded prefix, then the number and a closing
 * parenthesis.
 */
package com.norritro.hhfg.entity

import codec.StringDecoder

data class CityCode(var cityCode: Int) {
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$cityCode)"
    }
}
