package com.coohua.adsdkgroup.model.video;

import android.app.Activity;
import android.view.View;

import com.coohua.adsdkgroup.utils.Ui;

import adsdk.RewardAdListener;

/**
 * Stand-in for the ad SDK's rewarded video (the SDK is not served): a full-screen placeholder that "plays"
 * for [PLAY_MILLIS], then reports the video complete and the reward; its close button ends it at any time.
 * Events go to the listener set when they happen, so one set right after {@link #showAd} gets them all.
 */
public class CAdVideoData<T> {
    public static final long PLAY_MILLIS = 15000;

    public static class Config {
        private final int adid;
        private final String hid;

        Config(int adid, String hid) {
            this.adid = adid;
            this.hid = hid;
        }

        public int getAdid() {
            return adid;
        }

        public String getHid() {
            return hid;
        }
    }

    private final Config config;
    private RewardAdListener rewardAdListener;
    private View shown;

    public CAdVideoData(int posId) {
        config = new Config(posId, null);
    }

    public int getAdType() {
        return 0;
    }

    public int getRenderType() {
        return 1;
    }

    public double getEcpm() {
        return 0;
    }

    public Config getConfig() {
        return config;
    }

    public RewardAdListener getRewardAdListener() {
        return rewardAdListener;
    }

    public void setRewardAdListener(RewardAdListener listener) {
        rewardAdListener = listener;
    }

    public void showAd(Activity activity) {
        View video = Ui.placeholder(activity, "Rewarded video", "Close", v -> {
            Ui.remove(shown);
            shown = null;
            if (rewardAdListener != null) rewardAdListener.onAdClose();
        });
        shown = video;
        Ui.showFullScreen(activity, video);
        Ui.post(() -> {
            if (rewardAdListener == null) return;
            rewardAdListener.onAdShow();
            rewardAdListener.onVideoStart();
        });
        Ui.postDelayed(() -> {
            if (shown != video || rewardAdListener == null) return;
            rewardAdListener.onVideoComplete();
            rewardAdListener.onReward();
        }, PLAY_MILLIS);
    }
}
