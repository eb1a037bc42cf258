/*
 * Splits an Either result, passing the Exception side to PostCopyInfoErrorHandler and the value
 * side to PostCopyInfoValueHandler through fold.
 */
package com.norritro.hhfg.helper.ad.base

import com.dreamlin.data_core.functional.Either

object PostCopyInfoResultHandler : (Either<Exception, Any>) -> Unit {

    override fun invoke(data: Either<Exception, Any>) {

        data.fold(PostCopyInfoErrorHandler, PostCopyInfoValueHandler)

    }

}
