package com.coohua.adsdkgroup.model;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/** Stand-in for the ad SDK's native ad from the TT network (the SDK is not served). */
public class CAdDataTTAdNative extends CAdData<TTNativeAd> {
    public CAdDataTTAdNative(TTNativeAd entity) {
        super(1, entity);
    }
}
