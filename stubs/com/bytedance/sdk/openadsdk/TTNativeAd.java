package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the TT ad network's native ad content (the SDK is not served). */
public interface TTNativeAd {
    View getAdView();

    int getAppScore();

    TTImage getIcon();

    interface TTImage {
        String getImageUrl();
    }
}
