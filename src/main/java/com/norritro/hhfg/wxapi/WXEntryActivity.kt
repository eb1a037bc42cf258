/*
 * An Activity that receives WeChat SDK callbacks, passes each request or response to every handler
 * in a shared companion list, and then finishes itself. onResume hands its intent to
 * WXPlatform.api, which dispatches it back to onReq or onResp.
 */
package com.norritro.hhfg.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        private val handlers: MutableList<IWXAPIEventHandler?> = mutableListOf<IWXAPIEventHandler?>()
        /**
         * Returns true without adding a handler that is already present, so each handler, null
         * included, is listed at most once.
         */
        fun addHandler(handler: IWXAPIEventHandler?): Boolean {
            return if (handlers.contains(handler)) {
                true
            } else {
                handlers.add(handler)
            }
        }

        fun removeHandler(handler: IWXAPIEventHandler?): Boolean {
            return handlers.remove(handler)
        }
    }

    override fun onReq(baseReq: BaseReq) {
        // Iterating a copy lets handlers be removed during dispatch; a null entry is removed
        // instead of called.
        for (handler in handlers.toList()) {
            handler?.onReq(baseReq) ?: removeHandler(null)
        }
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        for (handler in handlers.toList()) {
            handler?.onResp(baseResp) ?: removeHandler(null)
        }
        finish()
    }

    public override fun onResume() {
        super.onResume()
        // Does nothing while WXPlatform.api is still null.
        WXPlatform.api?.handleIntent(intent, this)
    }
}
