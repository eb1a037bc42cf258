package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad network's native ad content (the SDK is not served). */
public interface NativeUnifiedADData {
    int getAppScore();

    String getIconUrl();
}
