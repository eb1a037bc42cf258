/*
 * First use of mmkv initializes MMKV with the application, then returns its default instance.
 */
package com.dreamlin.data_core.share

import com.dreamlin.base.ui.BaseApplication
import com.tencent.mmkv.MMKV

/** The app's key/value store. */
object CoreMMKV {
    val mmkv: MMKV by lazy {
        MMKV.initialize(BaseApplication.instance)
        MMKV.defaultMMKV()
    }
}
