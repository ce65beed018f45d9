package com.valrera.android.sdk.mediation.msdk;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.valrera.android.sdk.mediation.IAdVideoService;

/**
 * MSDK's full-screen video: loads its placement and keeps the ad.
 */
public class GMADFullManager implements IAdVideoService {
    /**
     * One instance per process, so the kept ad outlives the activity that loaded it.
     */
    private static final GMADFullManager INSTANCE = new GMADFullManager();
    private GMFullVideoAd mFullVideoAd;

    public static GMADFullManager getInstance() {
        return INSTANCE;
    }

    /**
     * A kept ad that is still ready is loaded again only when reload is set.
     */
    public void loadRewardAd(Activity activity, GMFullVideoAdLoadCallback callback, boolean reload) {
        // On this early return the callback is never called, so callers must not wait on it.
        if (!reload && mFullVideoAd != null && mFullVideoAd.isReady()) {
            return;
        }
        // Otherwise the kept ad is replaced by a fresh load, whether it was ready or not.
        mFullVideoAd = new GMFullVideoAd(activity, GMAdID.getFullAdId());
        mFullVideoAd.loadAd(callback);
    }
}
