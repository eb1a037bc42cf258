/*
 * Keeps one lazily created WeChat API client and starts the login request. sendAuthRequest reports
 * an analytics event, makes sure the client exists through initApi, and then sends a SendAuth
 * request carrying the scope and the fixed authState. initApi creates and registers the client
 * only once, falling back to the application context when none is given.
 */
package com.norritro.hhfg.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import codec.StringDecoder
import analytics.AnalyticsReporter
import com.norritro.hhfg.application.App
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXPlatform {
    val appId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var api: IWXAPI? = null
    val authState: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun sendAuthRequest(context: Context?) {
        AnalyticsReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        initApi(context)
        val req = SendAuth.Req()
        req.scope = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        req.state = authState
        api?.sendReq(req)
    }

    fun initApi(context: Context?) {
        // Once api is set, later calls change nothing, even when they pass a different context.
        if (api == null) {
            val ctx = context ?: App.getContext()
            api = WXAPIFactory.createWXAPI(ctx, appId, true)
            api?.registerApp(appId)
            // Registers the app id again each time the filtered broadcast arrives
            context?.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    api?.registerApp(appId)
                }
            }, IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
