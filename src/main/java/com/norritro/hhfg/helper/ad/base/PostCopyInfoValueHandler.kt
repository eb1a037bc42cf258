/*
 * Value branch of PostCopyInfoResultHandler; it accepts the value and does nothing with it.
 */
package com.norritro.hhfg.helper.ad.base

object  PostCopyInfoValueHandler : (Any) -> Unit {

    override fun invoke(data: Any) {
    }

}
