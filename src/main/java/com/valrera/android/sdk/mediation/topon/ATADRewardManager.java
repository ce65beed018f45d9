/*
 * Keeps TopOn's first reward video as one shared instance. loadRewardAd builds the ad on whatever
 * getPlacementId returns, so ATADRewardManager2 reuses all the loading and only swaps the
 * placement.
 */
package com.valrera.android.sdk.mediation.topon;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.valrera.android.sdk.mediation.IAdVideoService;

/**
 * TopOn's first reward video: loads its placement and keeps the ad.
 */
public class ATADRewardManager implements IAdVideoService {
    private static final ATADRewardManager INSTANCE = new ATADRewardManager();
    private ATRewardVideoAd mRewardVideoAd;

    /**
     * Protected so that ATADRewardManager2 can extend the class, while other callers go through
     * getInstance.
     */
    protected ATADRewardManager() {
    }

    public static ATADRewardManager getInstance() {
        return INSTANCE;
    }

    protected String getPlacementId() {
        return ATAdID.getAdID(ATAdID.REWARD_VIDEO);
    }

    /**
     * Each call replaces the kept ad, and the listener is set before load so that it hears that
     * load's callbacks.
     */
    public void loadRewardAd(Activity activity, ATRewardVideoListener listener) {
        mRewardVideoAd = new ATRewardVideoAd(activity, getPlacementId());
        mRewardVideoAd.setAdListener(listener);
        mRewardVideoAd.load();
    }
}
