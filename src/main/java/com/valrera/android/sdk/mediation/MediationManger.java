/*
 * Picks one of two ad mediation SDKs, GMMediationAdSdk or ATSDK, from a setting read once from
 * InitConfigService, and sends splash display, preloading and ad-manager lookup to that SDK.
 * initMediation starts both SDKs whichever one is chosen. The splash path reports through an
 * ATSplashAdListener in both cases, so callers see one callback interface whichever SDK serves the
 * ad. Reward, full-screen and interstitial work goes to per-SDK singleton managers, which are
 * returned through the shared IAdVideoService and IAdInterService types.
 */
package com.valrera.android.sdk.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.valrera.android.sdk.mediation.msdk.GMADFullManager;
import com.valrera.android.sdk.mediation.msdk.GMADInterstitialManager;
import com.valrera.android.sdk.mediation.msdk.GMADRewardManager;
import com.valrera.android.sdk.mediation.msdk.GMADRewardManager2;
import com.valrera.android.sdk.mediation.msdk.GMAdID;
import com.valrera.android.sdk.mediation.topon.ATADFullManager;
import com.valrera.android.sdk.mediation.topon.ATADInterstitialManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager2;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.UtilsHelper;
import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.service.InitConfigService;

public class MediationManger {
    /**
     * Cached mediation choice; -1 means not yet read. Only the value 1 selects the GM path; any
     * other value, including 0, falls through to the AT path in every method below.
     */
    private static int MEDIA_SUPPORT = -1;
    private static final int MEDIATION_SUPPORT_MSDK = 1;
    private static final int MEDIATION_SUPPORT_TOPON = 0;

    // Holds the splash ad so its own listener can show it once loaded
    private static class ATSplashWrapper {
        public ATSplashAd splashAd;
    }

    /**
     * Reads the mediation setting on the first call and reuses it afterwards. If the service
     * itself returns -1, the cache never fills and the service is queried again on every call.
     */
    public static int getMediationSupport() {
        if (MEDIA_SUPPORT == -1) {
            MEDIA_SUPPORT = ServiceManager.getService(InitConfigService.class).getMediation();
        }
        return MEDIA_SUPPORT;
    }

    public static void initMediation(Context context) {
        // GM is started with the application context, so it holds no Activity reference; ATSDK
        // receives the context as passed.
        GMMediationAdSdk.initialize(context.getApplicationContext(), new GMAdConfig.Builder().setAppId(GMAdID.ADKEY).setAppName(UtilsHelper.getAppName(context)).build());
        ATSDK.init(context, ATAdID.APPID, ATAdID.APP_SECRET);
    }

    /**
     * Loads a splash ad and shows it in container, mapping either SDK's callbacks onto listener.
     * On the GM path every ATAdInfo and error argument is null, because GM supplies no AT objects.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, ATSplashAdListener listener) {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            final GMSplashAd gmSplashAd = new GMSplashAd(activity, GMAdID.SPLASH);
            gmSplashAd.setAdSplashListener(new GMSplashAdListener() {

                @Override
                public void onAdClicked() {
                    listener.onAdClick(null);
                }

                @Override
                public void onAdShow() {
                    listener.onAdShow(null);
                    UnityNative.OnEvent("GMSPLASH_SHOW");
                }

                @Override
                public void onAdShowFail(AdError adError) {
                    // A show failure reaches the caller the same way as a load failure:
                    // onNoAdError with a null error.
                    listener.onNoAdError(null);
                }

                @Override
                public void onAdSkip() {
                    // Skipping and normal dismissal both end as onAdDismiss, so the caller cannot
                    // tell them apart.
                    listener.onAdDismiss(null, null);
                }

                @Override
                public void onAdDismiss() {
                    listener.onAdDismiss(null, null);
                }
            });
            // Requests a 1080x1920 image slot with sound on and a 5000 ms load timeout; GM reports
            // a timeout through onAdLoadTimeout below rather than through the load flag.
            GMAdSlotSplash gmAdSlotSplash = new GMAdSlotSplash.Builder().setImageAdSize(1080, 1920).setSplashPreLoad(true).setMuted(false).setTimeOut(5000).setSplashButtonType(1).setDownloadType(1).build();
            UnityNative.OnEvent("GMSPLASH_LOAD_START");
            gmSplashAd.loadAd(gmAdSlotSplash, new GMSplashAdLoadCallback() {

                @Override
                public void onSplashAdLoadFail(AdError adError) {
                    listener.onNoAdError(null);
                }

                @Override
                public void onSplashAdLoadSuccess() {
                    // The ad is shown straight into the caller's container as soon as it loads;
                    // beforehand the caller only gets onAdLoaded(false).
                    listener.onAdLoaded(false);
                    gmSplashAd.showAd(container);
                    UnityNative.OnEvent("GMSPLASH_LOAD_OVER");
                }

                @Override
                public void onAdLoadTimeout() {
                    listener.onAdLoadTimeout();
                }
            });
            // Returning here means no AT splash is created when GM is selected.
            return;
        }
        // The wrapper lets the listener reach the ad, because an anonymous listener passed to the
        // ATSplashAd constructor cannot refer to the local that the constructor's result is being
        // assigned to.
        final ATSplashWrapper splashWrapper = new ATSplashWrapper();
        splashWrapper.splashAd = new ATSplashAd(activity, ATAdID.SPLASH_PLACEMENTID, new ATSplashAdListener() {

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A load that reports isTimeout is neither forwarded nor shown; the load-over
                // event is still logged in both cases.
                if (!isTimeout) {
                    listener.onAdLoaded(isTimeout);
                    splashWrapper.splashAd.show(activity, container);
                }
                UnityNative.OnEvent("ATSPLASH_LOAD_OVER");
            }

            @Override
            public void onAdLoadTimeout() {
                listener.onAdLoadTimeout();
            }

            @Override
            public void onNoAdError(com.anythink.core.api.AdError error) {
                listener.onNoAdError(error);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                listener.onAdShow(entity);
                UnityNative.OnEvent("ATSPLASH_SHOW");
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                listener.onAdClick(entity);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                // The SDK's extra splash info is dropped and null is forwarded in its place.
                listener.onAdDismiss(entity, null);
            }
        });
        // If the SDK already holds a ready ad for this placement, it is shown at once with no new
        // load; otherwise loadAd leads to onAdLoaded above, which shows it.
        if (splashWrapper.splashAd.isAdReady()) {
            splashWrapper.splashAd.show(activity, container);
        } else {
            splashWrapper.splashAd.loadAd();
        }
        UnityNative.OnEvent("ATSPLASH_LOAD_START");
    }

    /**
     * Starts loads for both reward managers and the full-screen manager of the selected SDK ahead
     * of use; interstitials are not preloaded here. The GM managers receive no activity, while the
     * AT managers receive the passed activity.
     */
    public static void adPreLoad(Activity activity) {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            GMADRewardManager.getInstance().loadRewardAd(null, null, false);
            GMADFullManager.getInstance().loadRewardAd(null, null, false);
            GMADRewardManager2.getInstance().loadRewardAd(null, null, false);
            return;
        }
        ATADRewardManager.getInstance().loadRewardAd(activity, null);
        ATADFullManager.getInstance().loadRewardAd(activity, null);
        ATADRewardManager2.getInstance().loadRewardAd(activity, null);
    }

    /**
     * Each getter returns the selected SDK's singleton, so callers work against the interface and
     * need no mediation check of their own; the first and second reward managers are separate
     * instances.
     */
    public static IAdVideoService getReward1Instance() {
        return getMediationSupport() == MEDIATION_SUPPORT_MSDK ? GMADRewardManager.getInstance() : ATADRewardManager.getInstance();
    }

    public static IAdVideoService getReward2Instance() {
        return getMediationSupport() == MEDIATION_SUPPORT_MSDK ? GMADRewardManager2.getInstance() : ATADRewardManager2.getInstance();
    }

    public static IAdInterService getInterInstance() {
        return getMediationSupport() == MEDIATION_SUPPORT_MSDK ? GMADInterstitialManager.getInstance() : ATADInterstitialManager.getInstance();
    }

    public static IAdVideoService getFullInstance() {
        return getMediationSupport() == MEDIATION_SUPPORT_MSDK ? GMADFullManager.getInstance() : ATADFullManager.getInstance();
    }
}
