// Stand-in for GroMore's full-screen video ad (see GMMediationAdSdk): loads and keeps its readiness.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMFullVideoAd {
    private final String adUnitId;
    private boolean ready;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Takes only a callback, unlike GroMore's loadAd, which also takes an ad slot.
     */
    public void loadAd(GMFullVideoAdLoadCallback callback) {
        GMMediationAdSdk.answerLoad(adUnitId, () -> {
            ready = true;
            if (callback != null) {
                callback.onFullVideoAdLoad();
            }
        }, error -> {
            if (callback != null) {
                callback.onFullVideoLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }
}
