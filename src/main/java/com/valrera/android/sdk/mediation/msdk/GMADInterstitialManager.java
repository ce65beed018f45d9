/*
 * Holds MSDK's interstitial service as one shared instance, one of the two objects MediationManger
 * can hand out as IAdInterService.
 */
package com.valrera.android.sdk.mediation.msdk;

import com.valrera.android.sdk.mediation.IAdInterService;

/**
 * MSDK's interstitial service; interstitials are not preloaded.
 */
public class GMADInterstitialManager implements IAdInterService {
    private static final GMADInterstitialManager INSTANCE = new GMADInterstitialManager();

    public static GMADInterstitialManager getInstance() {
        return INSTANCE;
    }
}
