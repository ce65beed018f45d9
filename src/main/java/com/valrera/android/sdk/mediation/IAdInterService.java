package com.valrera.android.sdk.mediation;

/**
 * An interstitial ad manager of either mediation, as MediationManger hands it out.
 */
public interface IAdInterService {
}
