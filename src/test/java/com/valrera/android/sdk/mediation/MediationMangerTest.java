/*
 * Robolectric tests of the ad start-up. Each test launches MainActivity, runs the main looper, and
 * reads the events that UnityNative.OnEvent writes to the log under its tag. It then checks
 * through reflection which managers' kept ads were loaded and which singletons MediationManger
 * returns. The system properties "mediation" and "ad.nofill" steer each run, and are cleared after
 * every test so one run's choice does not reach the next.
 */
package com.valrera.android.sdk.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.valrera.android.sdk.mediation.msdk.GMADFullManager;
import com.valrera.android.sdk.mediation.msdk.GMADInterstitialManager;
import com.valrera.android.sdk.mediation.msdk.GMADRewardManager;
import com.valrera.android.sdk.mediation.msdk.GMADRewardManager2;
import com.valrera.android.sdk.mediation.topon.ATADFullManager;
import com.valrera.android.sdk.mediation.topon.ATADInterstitialManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager2;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.xxbl.android.qiuqiu.R;
import com.zensanor.android.fyqq.shell.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MediationMangerTest {
    private ViewGroup splash;

    @Before
    public void forgetEarlierStarts() {
        // Resets the static field, so that state left from an earlier test's start does not carry
        // into this one.
        ReflectionHelpers.setStaticField(MediationManger.class, "MEDIA_SUPPORT", -1);
        // The kept ads are cleared, so no ready ad can make an MSDK load return early. It also
        // means the assertNull checks see only what this test's own start loaded.
        setField(ATADRewardManager.getInstance(), "mRewardVideoAd", null);
        setField(ATADRewardManager2.getInstance(), "mRewardVideoAd", null);
        setField(ATADFullManager.getInstance(), "mFullVideoAd", null);
        setField(GMADRewardManager.getInstance(), "mRewardAd", null);
        setField(GMADRewardManager2.getInstance(), "mRewardAd", null);
        setField(GMADFullManager.getInstance(), "mFullVideoAd", null);
    }

    @After
    public void clearSettings() {
        System.clearProperty("mediation");
        System.clearProperty("ad.nofill");
    }

    /** Starts the app and lets the splash load answer. */
    private void start() {
        // setup runs create, start and resume, so onCreate has already asked for the splash. The
        // following idle lets its posted load answer arrive.
        splash = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.fl_splash);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        // The messages are returned in the order they were logged, so the tests can compare exact
        // sequences.
        return ShadowLog.getLogsForTag("UnityNative").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private void waitOutSplash() {
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The one child is the splash ad view placed in the container.
        assertEquals(1, splash.getChildCount());
        // The test expects three seconds of main-looper time to be enough for the splash to be
        // dismissed, so closeSplash has hidden the container by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, splash.getVisibility());
        // This extra idle runs the work that closeSplash's preload posted, so the kept ads are
        // ready when checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topOnSplashEndsThenItsAdsArePreloaded() {
        start();
        waitOutSplash();
        // An exact list, so any extra or reordered splash event fails the test.
        assertEquals(Arrays.asList("ATSPLASH_LOAD_START", "ATSPLASH_SHOW", "ATSPLASH_LOAD_OVER"), events());
        // With no "mediation" property set, the preload is expected to go to the TopOn managers.
        assertTrue(((ATRewardVideoAd) getField(ATADRewardManager.getInstance(), "mRewardVideoAd")).isAdReady());
        assertTrue(((ATRewardVideoAd) getField(ATADRewardManager2.getInstance(), "mRewardVideoAd")).isAdReady());
        assertTrue(((ATInterstitial) getField(ATADFullManager.getInstance(), "mFullVideoAd")).isAdReady());
        // The MSDK side is left untouched when TopOn is chosen.
        assertNull(getField(GMADRewardManager.getInstance(), "mRewardAd"));
        assertSame(ATADRewardManager.getInstance(), MediationManger.getReward1Instance());
        assertSame(ATADRewardManager2.getInstance(), MediationManger.getReward2Instance());
        assertSame(ATADFullManager.getInstance(), MediationManger.getFullInstance());
        assertSame(ATADInterstitialManager.getInstance(), MediationManger.getInterInstance());
    }

    @Test
    public void groMoreChosenByInitConfig() {
        // The value "1" is expected to select MSDK, as the test name says.
        System.setProperty("mediation", "1");
        start();
        waitOutSplash();
        assertEquals(Arrays.asList("GMSPLASH_LOAD_START", "GMSPLASH_SHOW", "GMSPLASH_LOAD_OVER"), events());
        assertTrue(((GMRewardAd) getField(GMADRewardManager.getInstance(), "mRewardAd")).isReady());
        assertTrue(((GMRewardAd) getField(GMADRewardManager2.getInstance(), "mRewardAd")).isReady());
        assertTrue(((GMFullVideoAd) getField(GMADFullManager.getInstance(), "mFullVideoAd")).isReady());
        assertNull(getField(ATADRewardManager.getInstance(), "mRewardVideoAd"));
        assertSame(GMADRewardManager.getInstance(), MediationManger.getReward1Instance());
        assertSame(GMADRewardManager2.getInstance(), MediationManger.getReward2Instance());
        assertSame(GMADFullManager.getInstance(), MediationManger.getFullInstance());
        assertSame(GMADInterstitialManager.getInstance(), MediationManger.getInterInstance());
    }

    @Test
    public void noFillLeavesMainScreenInView() {
        // On no-fill, onNoAdError calls closeSplash straight away, so start's single idle is
        // enough and no wait is needed.
        System.setProperty("ad.nofill", "true");
        start();
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0, splash.getChildCount());
        // Only the load start is logged, with no show and no end event.
        assertEquals(Arrays.asList("ATSPLASH_LOAD_START"), events());
    }

    @Test
    public void adIdTakesTheChannelOverrideElseTheBuiltInPlacement() {
        // Starting the app runs ChannelTools.init, so getAdID can read the channel the test build
        // is packaged with.
        start();
        // These overrides are keyed by "official". The test expects the full and reward lookups to
        // prefer them over the built-in placements.
        ATAdID.hashMapFull.put("official", "channel_full");
        ATAdID.hashMapReward.put("official", "channel_reward");
        try {
            assertEquals("channel_full", ATAdID.getAdID(ATAdID.FULL_VIDEO));
            assertEquals("channel_reward", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
            // Types that have no override map keep their built-in placements.
            assertEquals("b63007c326ef67", ATAdID.getAdID(ATAdID.INTERSTITIAL));
            assertEquals("b6221b270ef682", ATAdID.getAdID(ATAdID.NATIVE_AD));
            assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));
            // A type getAdID does not know gives null.
            assertNull(ATAdID.getAdID("splash"));
        } finally {
            // The maps are static, so they are emptied even if an assertion failed, to keep other
            // tests on the built-in placements.
            ATAdID.hashMapFull.clear();
            ATAdID.hashMapReward.clear();
        }
    }
}
