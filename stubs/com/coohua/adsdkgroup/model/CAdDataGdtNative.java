package com.coohua.adsdkgroup.model;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** Stand-in for the ad SDK's native ad from the GDT network (the SDK is not served). */
public class CAdDataGdtNative extends CAdData<NativeUnifiedADData> {
    public CAdDataGdtNative(NativeUnifiedADData entity) {
        super(1, entity);
    }
}
