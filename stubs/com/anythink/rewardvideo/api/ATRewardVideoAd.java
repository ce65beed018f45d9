// Stand-in for TopOn's reward video ad (see ATSDK): loads and keeps its readiness.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Answers from ATSDK.answerLoad on the main looper with no network fetch, unlike TopOn,
        // which requests the ad from its servers.
        ATSDK.answerLoad(placementId, () -> {
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        }, error -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }
}
