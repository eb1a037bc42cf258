package com.coohua.adsdkgroup.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.coohua.adsdkgroup.utils.Ui;

import java.util.List;

import listener.AdDownloadListener;
import listener.AdEventListener;
import listener.DislikeListener;

/**
 * Stand-in for the ad SDK's loaded ad (the SDK is not served). Native ads (render type 1) give texts for
 * the app's own views and report clicks on the views registered for them; draw and template ads (2, 3)
 * put a placeholder into the container, full-screen ads (4) over the activity. A placeholder's close
 * button removes it and reports the close.
 */
public class CAdData<T> {
    public static final class InteractionType {
        public static final int DOWNLOAD = 1;
    }

    private final int renderType;
    private final T adEntity;
    private AdEventListener adEventListener;
    private View shown;

    public CAdData(int renderType, T adEntity) {
        this.renderType = renderType;
        this.adEntity = adEntity;
    }

    public int getRenderType() {
        return renderType;
    }

    /** The ad network that filled the ad: none here. */
    public int getAdType() {
        return 0;
    }

    /** Image material (10001 would be video). */
    public int getMaterialType() {
        return 0;
    }

    public String getTitle() {
        return "Placeholder ad";
    }

    public String getDesc() {
        return "An ad would show here";
    }

    /** No image: the stand-in loads nothing from outside. */
    public String getImageUrl() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    public T getAdEntity() {
        return adEntity;
    }

    public void renderScreen(Activity activity) {
        Ui.showFullScreen(activity, placeholder(activity, "Interstitial ad"));
    }

    public void renderDraw(ViewGroup container) {
        container.addView(placeholder(container.getContext(), "Draw ad"));
    }

    public void renderTemplate(ViewGroup container) {
        container.addView(placeholder(container.getContext(), "Template ad"));
    }

    public void registerClickView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews) {
        for (View view : clickViews) {
            if (view != null) view.setOnClickListener(v -> {
                if (adEventListener != null) adEventListener.onAdClick(v);
            });
        }
        Ui.post(this::reportShown);
    }

    public void setAdEventListener(AdEventListener listener) {
        adEventListener = listener;
    }

    /** Nothing to download: the placeholder offers no app. */
    public void setDownLoadListener(AdDownloadListener listener) {
    }

    /** The placeholder offers no "not interested" choice. */
    public void setDislikeListener(DislikeListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
        Ui.remove(shown);
        shown = null;
    }

    private View placeholder(android.content.Context context, String label) {
        shown = Ui.placeholder(context, label, "Close", v -> {
            destroy();
            if (adEventListener != null) adEventListener.onAdClose();
        });
        Ui.post(this::reportShown);
        return shown;
    }

    private void reportShown() {
        if (adEventListener != null) adEventListener.onAdShow();
    }
}
