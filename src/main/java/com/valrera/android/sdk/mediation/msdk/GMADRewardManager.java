package com.valrera.android.sdk.mediation.msdk;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.valrera.android.sdk.mediation.IAdVideoService;

/**
 * MSDK's first reward video: loads its placement and keeps the ad.
 */
public class GMADRewardManager implements IAdVideoService {
    private static final GMADRewardManager INSTANCE = new GMADRewardManager();
    private GMRewardAd mRewardAd;

    /**
     * Protected so GMADRewardManager2 can make its own instance, which keeps its own ad.
     */
    protected GMADRewardManager() {
    }

    public static GMADRewardManager getInstance() {
        return INSTANCE;
    }

    protected String getAdUnitId() {
        return GMAdID.getRewardAdId();
    }

    /**
     * A kept ad that is still ready is loaded again only when reload is set.
     */
    public void loadRewardAd(Activity activity, GMRewardedAdLoadCallback callback, boolean reload) {
        // On this early return the callback is never called, so callers must not wait on it.
        if (!reload && mRewardAd != null && mRewardAd.isReady()) {
            return;
        }
        // The placement comes from getAdUnitId, which subclasses override to load under their own
        // id.
        mRewardAd = new GMRewardAd(activity, getAdUnitId());
        mRewardAd.loadAd(callback);
    }
}
