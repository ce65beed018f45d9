package com.valrera.android.sdk.mediation;

/**
 * A reward or full-screen video ad manager of either mediation, as MediationManger hands it out.
 */
public interface IAdVideoService {
}
