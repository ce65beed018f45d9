/*
 * Keeps TopOn's full-screen video as one shared instance. Each loadRewardAd call builds an
 * interstitial on the full-video placement that ATAdID gives for the current channel, attaches the
 * caller's listener and starts the load.
 */
package com.valrera.android.sdk.mediation.topon;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valrera.android.sdk.mediation.IAdVideoService;

/**
 * TopOn's full-screen video, an interstitial placement: loads it and keeps the ad.
 */
public class ATADFullManager implements IAdVideoService {
    private static final ATADFullManager INSTANCE = new ATADFullManager();
    private ATInterstitial mFullVideoAd;

    public static ATADFullManager getInstance() {
        return INSTANCE;
    }

    /**
     * There is no readiness check here, unlike the MSDK managers, so every call replaces the kept
     * ad with a fresh one, and only the listener passed in this call hears that load's callbacks.
     */
    public void loadRewardAd(Activity activity, ATInterstitialListener listener) {
        mFullVideoAd = new ATInterstitial(activity, ATAdID.getAdID(ATAdID.FULL_VIDEO));
        mFullVideoAd.setAdListener(listener);
        mFullVideoAd.load();
    }
}
