/*
 * Error branch of PostCopyInfoResultHandler: prints the exception's stack trace and nothing more.
 */
package com.norritro.hhfg.helper.ad.base

object PostCopyInfoErrorHandler : (Exception) -> Unit {

    override fun invoke(error: Exception) {

        error.printStackTrace()


    }

}
