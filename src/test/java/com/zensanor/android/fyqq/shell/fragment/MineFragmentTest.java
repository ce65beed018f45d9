/*
 * Robolectric tests for the profile tab of MainActivity. Each test first sets the device brand,
 * because the build reads it, then builds the activity and opens the profile tab. On vivo the
 * account controls are shown, and on samsung logout, unRegister and userName are GONE. WeChat
 * sign-in comes from the wx.name system property. Results are read from userName's text and from
 * the latest toast.
 */
package com.zensanor.android.fyqq.shell.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrera.android.sdk.utils.UnityNative;
import com.xxbl.android.qiuqiu.R;
import com.zensanor.android.fyqq.shell.activity.MainActivity;
import com.zensanor.android.fyqq.shell.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity activity;

    @After
    public void signOut() {
        // System properties outlive a test in the same JVM, so this is cleared to keep a signed-in
        // name out of later tests.
        System.clearProperty("wx.name");
        UnityNative.onUnRegisterWx();
    }

    private void startOnProfile(String brand) {
        ShadowBuild.setBrand(brand);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(R.id.rb_mine);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Moves the clock two seconds, so delayed work posted by the click, such as a follow-up
        // toast or UI refresh, runs before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String userName() {
        return ((TextView) activity.findViewById(R.id.userName)).getText().toString();
    }

    @Test
    public void linkOpensWebScreenWithItsTitleAndAddress() {
        startOnProfile("robolectric");
        tap(R.id.tv_user_agreement);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // getLastLoadedUrl is the address WebView.loadUrl last received, so the link must load
        // this exact URL.
        assertEquals("http://web.example/game/pservice.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void vivoSignInShowsNameAndLogOutOrUnregisterReturnToLogin() {
        System.setProperty("wx.name", "小明");
        startOnProfile("vivo");
        // Until loginSpan is tapped, no name is shown even though wx.name is set; the login prompt
        // text stays.
        assertEquals("点击登录", userName());
        tap(R.id.loginSpan);
        assertEquals("小明", userName());
        tap(R.id.logout);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", userName());
        // Signs in again so that unRegister acts on a signed-in user; with nobody signed in it
        // shows 您还未进行登录 instead, as the test below expects.
        tap(R.id.loginSpan);
        tap(R.id.unRegister);
        assertEquals("已注销用户", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", userName());
    }

    @Test
    public void leavingTheProfileRightAfterLogOutStillConfirmsIt() {
        System.setProperty("wx.name", "小明");
        startOnProfile("vivo");
        tap(R.id.loginSpan);
        // Clicked without idling, so the logout's queued work is still pending when the next tap
        // leaves the profile, and the toast must still appear.
        activity.findViewById(R.id.logout).performClick();
        tap(R.id.rb_home);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountActionsWithNobodySignedInOrNoAccount() {
        startOnProfile("vivo");
        tap(R.id.logout);
        tap(R.id.unRegister);
        // With nobody signed in, logout and unRegister each show one toast, two in all, and the
        // later one reads 您还未进行登录.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("您还未进行登录", ShadowToast.getTextOfLatestToast());
        // With wx.name unset the bind reports an error, so a failure toast appears and the name
        // keeps its prompt.
        tap(R.id.loginSpan);
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", userName());
    }

    @Test
    public void otherBrandsHideAccountControls() {
        startOnProfile("samsung");
        assertEquals(View.GONE, activity.findViewById(R.id.logout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.unRegister).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.userName).getVisibility());
    }
}
