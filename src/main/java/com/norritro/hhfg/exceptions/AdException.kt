/*
 * Ad-failure exception whose message is prefixed with the ad type and whose code stays mutable.
 */
package com.norritro.hhfg.exceptions

import com.dreamlin.data_core.exceptions.ClientException

class AdException(adType: String, private var code: Int, message: String?) :
    ClientException(code, "$adType:$message") {
    override fun getCode() = code
    override fun setCode(code: Int) {
        this.code = code
    }
}
