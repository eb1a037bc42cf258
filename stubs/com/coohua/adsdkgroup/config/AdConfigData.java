package com.coohua.adsdkgroup.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's placement settings, which the SDK fetches from its own service (the SDK is not
 * served): the splash strategy (0-2 the SDK's splash ad, 3 an interstitial in its place) and each
 * placement's render type (1 native, 2 draw, 3 template, 4 full screen; 4 unless set).
 */
public final class AdConfigData {
    private static final AdConfigData INSTANCE = new AdConfigData();

    private int strategyId;
    private final Map<Integer, Integer> renderTypes = new HashMap<>();

    public static AdConfigData getInstance() {
        return INSTANCE;
    }

    public int getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public int getRenderType(int posId) {
        Integer type = renderTypes.get(posId);
        return type == null ? 4 : type;
    }

    public void setRenderType(int posId, int renderType) {
        renderTypes.put(posId, renderType);
    }
}
