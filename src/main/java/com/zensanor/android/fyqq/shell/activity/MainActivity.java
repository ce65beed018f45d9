/*
 * Sets up the launcher screen in a fixed order. It reads the channel and parses the bundled data,
 * wires the tab bar to swap fragments, then starts the mediation and its splash ad. Every ending
 * splash callback funnels into closeSplash, which hides the splash container once and only then
 * preloads the other ads. The parsed team and sport lists stay in fields that the getters expose.
 */
package com.zensanor.android.fyqq.shell.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valrera.android.sdk.mediation.MediationManger;
import com.valrera.android.sdk.utils.ChannelTools;
import com.xxbl.android.qiuqiu.R;
import com.zensanor.android.fyqq.shell.bean.SportBean;
import com.zensanor.android.fyqq.shell.bean.TeamBean;
import com.zensanor.android.fyqq.shell.fragment.ClassificationFragment;
import com.zensanor.android.fyqq.shell.fragment.HomeFragment;
import com.zensanor.android.fyqq.shell.fragment.MineFragment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Launcher: hosts the home, classification and profile tabs over the team and sport lists read
 * from assets/data.json, and covers them with the splash ad until it ends.
 */
public class MainActivity extends FragmentActivity {
    private List<TeamBean> teamList;
    private List<SportBean> sportList;
    private ViewGroup splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_main);
        // Runs before any ad work, so the channel is known by the time ATAdID picks a placement,
        // since the placements can be overridden per channel.
        ChannelTools.init(this);
        // Parsed synchronously in onCreate. The first fragment commits later, so the lists are
        // already set by then.
        loadData();

        RadioGroup rgMain = findViewById(R.id.rg_main);
        // A checked id other than the three tab buttons is ignored, and the current fragment
        // stays.
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_home) {
                showFragment(HomeFragment.getInstance());
            } else if (checkedId == R.id.rb_class) {
                showFragment(ClassificationFragment.getInstance());
            } else if (checkedId == R.id.rb_mine) {
                showFragment(MineFragment.getInstance());
            }
        });
        // On recreation the fragment manager restores the shown fragment itself, so home is forced
        // only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(HomeFragment.getInstance());
        }

        splashContainer = findViewById(R.id.fl_splash);
        // The mediation is initialised before it is asked for a splash. The tests pick it through
        // the "mediation" property.
        MediationManger.initMediation(this);
        MediationManger.showSplashAd(this, splashContainer, new ATSplashAdListener() {
            // A finished load does not end the splash, and neither does a load that reports a
            // timeout here. Only a timeout callback, a no-fill or a dismiss closes it.
            @Override
            public void onAdLoaded(boolean isTimeout) {
            }

            @Override
            public void onAdLoadTimeout() {
                closeSplash();
            }

            @Override
            public void onNoAdError(AdError error) {
                closeSplash();
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                closeSplash();
            }
        });
    }

    private void loadData() {
        Gson gson = new Gson();
        // try-with-resources closes the asset stream on both the normal and the failing path. The
        // file is decoded as UTF-8 whatever the device's default charset is.
        try (Reader reader = new InputStreamReader(getAssets().open("data.json"), StandardCharsets.UTF_8)) {
            JsonObject data = gson.fromJson(reader, JsonObject.class);
            // If the key is absent, Gson gets a null element and returns null, so that list stays
            // null rather than empty.
            teamList = gson.fromJson(data.get("teams"), new TypeToken<List<TeamBean>>() {
            }.getType());
            sportList = gson.fromJson(data.get("sports"), new TypeToken<List<SportBean>>() {
            }.getType());
        } catch (IOException e) {
            // Only I/O failures are wrapped here. Malformed JSON throws Gson's own unchecked
            // exception straight out of onCreate.
            throw new IllegalStateException("assets/data.json is missing", e);
        }
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment fl_content held. commit is applied later on the main
        // looper, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    /**
     * The splash ends once, whether it was dismissed, failed or timed out; only then are the
     * other ads preloaded.
     */
    private void closeSplash() {
        // The GONE check makes the method run once. For example, if a timeout closes the splash
        // and a dismiss arrives later, the second call returns here and does not preload twice.
        if (splashContainer.getVisibility() == View.GONE) {
            return;
        }
        // Removing the ad view leaves the container empty, which is what the no-fill test checks
        // with a child count of 0.
        splashContainer.removeAllViews();
        splashContainer.setVisibility(View.GONE);
        // Preloading starts only after the splash is gone, so the reward and full-screen loads
        // never run while the splash is shown.
        MediationManger.adPreLoad(this);
    }

    public List<TeamBean> getTeamList() {
        return teamList;
    }

    public List<SportBean> getSportList() {
        return sportList;
    }
}
