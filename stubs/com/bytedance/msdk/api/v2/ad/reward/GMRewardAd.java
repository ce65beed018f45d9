// Stand-in for GroMore's reward video ad (see GMMediationAdSdk): loads and keeps its readiness.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMRewardAd {
    private final String adUnitId;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Takes only a callback, unlike GroMore's loadAd, which also takes an ad slot.
     */
    public void loadAd(GMRewardedAdLoadCallback callback) {
        GMMediationAdSdk.answerLoad(adUnitId, () -> {
            ready = true;
            if (callback != null) {
                callback.onRewardVideoAdLoad();
            }
        }, error -> {
            if (callback != null) {
                callback.onRewardVideoLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }
}
