package com.coohua.adsdkgroup.config;

import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's ad request (the SDK is not served). Its stand-in loader reads the placement id;
 * the other settings are taken as the SDK takes them.
 */
public class BaseAdRequestConfig {
    private int requestPosId;

    public int getRequestPosId() {
        return requestPosId;
    }

    public static class Builder {
        private final BaseAdRequestConfig config = new BaseAdRequestConfig();

        public Builder setRequestPosId(int posId) {
            config.requestPosId = posId;
            return this;
        }

        public Builder setGoldPostion(boolean gold) {
            return this;
        }

        public Builder setAdPage(String page) {
            return this;
        }

        public Builder setAdWidth(int width) {
            return this;
        }

        public Builder setAdHeight(int height) {
            return this;
        }

        public Builder setPosition(int position) {
            return this;
        }

        public Builder setParentView(ViewGroup parent) {
            return this;
        }

        public BaseAdRequestConfig build() {
            return config;
        }
    }
}
