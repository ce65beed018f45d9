/*
 * Supplies the AT app credentials and ad placement IDs, and getAdID turns an ad type key into a
 * placement through per-channel override maps. Each map is keyed by the channel that ChannelTools
 * reports and falls back to a built-in default when the channel has no entry. The fixed getters
 * return the defaults directly and ignore the overrides.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.utils.ChannelTools;

import java.util.HashMap;

public class ATAdID {
    public static final String APPID = "YOUR_TOPON_APP_ID";
    public static final String APP_SECRET = "YOUR_TOPON_APP_KEY";
    public static final String BANNER_AD = "banner";
    private static final String BANNER_PLACEMENTID = "b6221b271eda6d";
    private static final String FULL_PLACEMENTID = "b63007c319880d";
    public static final String FULL_VIDEO = "full_video";
    public static final String INTERSTITIAL = "interstitial";
    private static final String INTERSTITIAL_PLACEMENTID = "b63007c326ef67";
    public static final String NATIVE_AD = "native";
    private static final String NATIVE_PLACEMENTID = "b6221b270ef682";
    private static final String REWARD_PLACEMENTID = "b63007c3077e11";
    private static final String REWARD_PLACEMENTID2 = "b63007c30eec1e";
    public static final String REWARD_VIDEO = "reward_video";
    public static final String SPLASH_PLACEMENTID = "b63007c336546b";
    /**
     * Public mutable maps from channel to placement override, one per ad type; getAdID reads them
     * on every call, so an entry takes effect for the next lookup.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward = new HashMap<>();
    public static HashMap<String, String> hashMapInter = new HashMap<>();
    public static HashMap<String, String> hashMapNative = new HashMap<>();
    public static HashMap<String, String> hashMapBanner = new HashMap<>();

    /**
     * adType must not be null, because equals is called on it. Example: with channel "c1" and
     * hashMapReward holding c1 -> "p1", getAdID(REWARD_VIDEO) returns "p1"; with no c1 entry, or a
     * null value stored for it, it returns REWARD_PLACEMENTID.
     */
    public static String getAdID(String adType) {
        String channel = ChannelTools.getChannel();
        if (adType.equals(FULL_VIDEO)) {
            if (hashMapFull.get(channel) == null) {
                return FULL_PLACEMENTID;
            }
            return hashMapFull.get(channel);
        } else if (adType.equals(REWARD_VIDEO)) {
            if (hashMapReward.get(channel) == null) {
                return REWARD_PLACEMENTID;
            }
            return hashMapReward.get(channel);
        } else if (adType.equals(INTERSTITIAL)) {
            if (hashMapInter.get(channel) == null) {
                return INTERSTITIAL_PLACEMENTID;
            }
            return hashMapInter.get(channel);
        } else if (adType.equals(NATIVE_AD)) {
            if (hashMapNative.get(channel) == null) {
                return NATIVE_PLACEMENTID;
            }
            return hashMapNative.get(channel);
        } else if (!adType.equals(BANNER_AD)) {
            return null;
        } else {
            if (hashMapBanner.get(channel) == null) {
                return BANNER_PLACEMENTID;
            }
            return hashMapBanner.get(channel);
        }
    }

    /**
     * Returns the default reward placement without the channel lookup that getAdID(REWARD_VIDEO)
     * applies; REWARD_PLACEMENTID2 has no type key in getAdID at all.
     */
    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }

    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }

    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }

    public static void init() {
    }
}
