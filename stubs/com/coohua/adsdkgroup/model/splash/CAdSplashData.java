package com.coohua.adsdkgroup.model.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.coohua.adsdkgroup.utils.Ui;

import adcallback.SplashAdInteractionListener;

/**
 * Stand-in for the ad SDK's splash ad (the SDK is not served): a placeholder in the container with a skip
 * button; it ends once, by skip or after [SHOW_MILLIS], and leaves the container.
 */
public class CAdSplashData<T> {
    public static final long SHOW_MILLIS = 5000;

    private SplashAdInteractionListener listener;
    private View shown;

    public void setSplashAdListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void renderSplash(Activity activity, ViewGroup container) {
        shown = Ui.placeholder(activity, "Splash ad", "Skip", v -> end(true));
        container.addView(shown);
        Ui.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        Ui.postDelayed(() -> end(false), SHOW_MILLIS);
    }

    private void end(boolean skipped) {
        if (shown == null) return;
        Ui.remove(shown);
        shown = null;
        if (listener == null) return;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }
}
