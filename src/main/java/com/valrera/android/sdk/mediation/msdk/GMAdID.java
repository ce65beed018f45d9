/*
 * Holds the GM app key and ad placement IDs as constants, with string keys naming each ad type and
 * getters for the reward, second reward, full-screen and interstitial placements.
 */
package com.valrera.android.sdk.mediation.msdk;

import java.util.HashMap;

public class GMAdID {
    public static final String ADKEY = "YOUR_GROMORE_APP_ID";
    public static final String BANNER_AD = "banner";
    private static final String BANNER_PLACEMENTID = "";
    private static final String FULL_PLACEMENTID = "102120867";
    public static final String FULL_VIDEO = "full_video";
    public static final String INTERSTITIAL = "interstitial";
    private static final String INTERSTITIAL_PLACEMENTID = "102122071";
    public static final String NATIVE_AD = "native";
    private static final String NATIVE_PLACEMENTID = "";
    private static final String REWARD_PLACEMENTID = "102122469";
    private static final String REWARD_PLACEMENTID2 = "102122565";
    public static final String REWARD_VIDEO = "reward_video";
    /**
     * SPLASH is public rather than behind a getter; MediationManger reads it directly when it
     * builds the GMSplashAd.
     */
    public static final String SPLASH = "102122268";
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward = new HashMap<>();

    /**
     * Each getter returns its fixed placement; unlike ATAdID, nothing here looks up a per-channel
     * override.
     */
    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }

    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }

    public static String getFullAdId() {
        return FULL_PLACEMENTID;
    }

    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }

    public static void init() {
    }
}
