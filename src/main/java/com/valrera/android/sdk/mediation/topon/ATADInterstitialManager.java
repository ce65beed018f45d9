/*
 * Holds TopOn's interstitial service as one shared instance, one of the two objects
 * MediationManger can hand out as IAdInterService.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.mediation.IAdInterService;

/**
 * TopOn's interstitial service; interstitials are not preloaded.
 */
public class ATADInterstitialManager implements IAdInterService {
    private static final ATADInterstitialManager INSTANCE = new ATADInterstitialManager();

    public static ATADInterstitialManager getInstance() {
        return INSTANCE;
    }
}
