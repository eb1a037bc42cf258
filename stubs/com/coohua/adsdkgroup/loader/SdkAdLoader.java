package com.coohua.adsdkgroup.loader;

import android.app.Activity;

import com.coohua.adsdkgroup.config.AdConfigData;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.coohua.adsdkgroup.model.CAdData;
import com.coohua.adsdkgroup.model.splash.CAdSplashData;
import com.coohua.adsdkgroup.model.video.CAdVideoData;
import com.coohua.adsdkgroup.utils.Ui;

import listener.AdLoadListener;

/**
 * Stand-in for the ad SDK's loader (the SDK is not served; it loads nothing from outside). Each request is
 * answered on the main looper after the call returns: a placeholder ad for a placement id above 0 and a
 * live activity, else a failure.
 */
public final class SdkAdLoader {
    private SdkAdLoader() {
    }

    public static void loadSplash(Activity activity, int slotId, boolean preload, String adId, int adType,
                                  AdLoadListener<CAdSplashData<?>> listener) {
        answer(activity, slotId, listener, () -> new CAdSplashData<>());
    }

    public static void loadInsertAd(Activity activity, BaseAdRequestConfig config, AdLoadListener<CAdData<?>> listener) {
        int posId = config.getRequestPosId();
        answer(activity, posId, listener, () -> new CAdData<>(AdConfigData.getInstance().getRenderType(posId), null));
    }

    public static void loadVideo(Activity activity, BaseAdRequestConfig config, AdLoadListener<CAdVideoData<?>> listener) {
        answer(activity, config.getRequestPosId(), listener, () -> new CAdVideoData<>(config.getRequestPosId()));
    }

    private interface Ad<T> {
        T create();
    }

    private static <T> void answer(Activity activity, int posId, AdLoadListener<T> listener, Ad<T> ad) {
        Ui.post(() -> {
            if (activity == null || activity.isFinishing()) listener.onAdFail("no activity to show the ad in");
            else if (posId <= 0) listener.onAdFail("no ad for placement " + posId);
            else listener.onAdLoad(ad.create());
        });
    }
}
