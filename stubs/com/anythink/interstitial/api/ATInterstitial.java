// Stand-in for TopOn's interstitial and full-screen video ad (see ATSDK): loads and keeps its
// readiness.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Answers from ATSDK.answerLoad on the main looper with no network fetch, unlike TopOn,
        // which requests the ad from its servers.
        ATSDK.answerLoad(placementId, () -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        }, error -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }
}
