/*
 * Robolectric UI tests for MainActivity's tab bar, its home and classification lists, and the
 * detail screens those lists open. Each test builds a fresh activity and runs its startup work on
 * the main looper. Taps then drive the RadioButtons or list items, and the assertions check which
 * fragment fills fl_content, which RecyclerView is visible, and what each detail screen shows. A
 * detail screen is built from the Intent the activity last started, which the shadow records. That
 * way the screen receives the same extras the real navigation would pass.
 */
package com.zensanor.android.fyqq.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xxbl.android.qiuqiu.R;
import com.zensanor.android.fyqq.shell.activity.DetailSportActivity;
import com.zensanor.android.fyqq.shell.activity.DetailTeamActivity;
import com.zensanor.android.fyqq.shell.activity.MainActivity;
import com.zensanor.android.fyqq.shell.bean.SportBean;
import com.zensanor.android.fyqq.shell.bean.TeamBean;
import com.zensanor.android.fyqq.shell.fragment.ClassificationFragment;
import com.zensanor.android.fyqq.shell.fragment.HomeFragment;
import com.zensanor.android.fyqq.shell.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Rebuilt by start before every test, so no tab or toggle state carries from one test to the
     * next.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's main looper is paused, so this moves its clock five seconds and runs every
        // message posted during setup, delayed ones included, before any test reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // idle runs only messages already due, without moving the clock, so fragment commits and
        // handlers queued by the click take effect before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static and given the activity explicitly, so it also reads views on the separately built
     * detail screens.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabBarSwitchesFragments() {
        // The home fragment fills fl_content from the start, with no tap needed.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
        tap(R.id.rb_class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ClassificationFragment);
        tap(R.id.rb_mine);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MineFragment);
    }

    @Test
    public void homeListsTeamsAndToggleShowsSports() {
        RecyclerView teams = activity.findViewById(R.id.rv_team);
        RecyclerView sports = activity.findViewById(R.id.rv_sport);
        // The home team list holds three items, and item 0's tv_history shows the history of
        // getTeamList().get(0).
        assertEquals(3, teams.getAdapter().getItemCount());
        // getChildAt(0) is non-null only because setup and the idled looper have already laid the
        // list out.
        assertEquals(activity.getTeamList().get(0).getHistory(), ((TextView) teams.getChildAt(0).findViewById(R.id.tv_history)).getText().toString());
        // rb_sport toggles lists inside the current fragment: the team list goes GONE and the
        // sport list becomes VISIBLE, with its row 0 showing the sport's getJianjie text.
        tap(R.id.rb_sport);
        assertEquals(View.GONE, teams.getVisibility());
        assertEquals(View.VISIBLE, sports.getVisibility());
        assertEquals(activity.getSportList().get(0).getJianjie(), ((TextView) sports.getChildAt(0).findViewById(R.id.tv_history)).getText().toString());
        // No known id is checked: both lists stay as they are.
        ((RadioGroup) activity.findViewById(R.id.rg_tab)).clearCheck();
        assertEquals(View.GONE, teams.getVisibility());
        assertEquals(View.VISIBLE, sports.getVisibility());
    }

    @Test
    public void classificationShowsTwoColumnGrids() {
        tap(R.id.rb_class);
        RecyclerView teams = activity.findViewById(R.id.rv_team);
        // The cast throws ClassCastException if the classification list no longer uses a
        // GridLayoutManager, and the span must be 2, i.e. two columns.
        assertEquals(2, ((GridLayoutManager) teams.getLayoutManager()).getSpanCount());
        tap(R.id.rb_sport);
        RecyclerView sports = activity.findViewById(R.id.rv_sport);
        assertEquals(View.GONE, teams.getVisibility());
        // All three sports are laid out as children of the two-column grid.
        assertEquals(3, sports.getChildCount());
        assertEquals(2, ((GridLayoutManager) sports.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tappingTeamOrSportOpensItsDetail() {
        ((RecyclerView) activity.findViewById(R.id.rv_team)).getChildAt(1).performClick();
        // getNextStartedActivity removes and returns the Intent recorded by the row click, so the
        // detail activity gets the same extras as on a device.
        Activity teamPage = Robolectric.buildActivity(DetailTeamActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TeamBean team = activity.getTeamList().get(1);
        assertEquals(team.getName(), text(teamPage, R.id.tv_name));
        // Content is three sections headed 简介, 历史 and 改革, each heading on its own line before its
        // text, with a blank line between sections.
        assertEquals("简介\n" + team.getSummary() + "\n\n历史\n" + team.getHistory() + "\n\n改革\n" + team.getReform(), text(teamPage, R.id.tv_content));
        // List index 1 must map to team_2, one higher than the index, just as sport index 2 maps
        // to sport_3 below.
        assertEquals(R.drawable.team_2, shadowOf(((ImageView) teamPage.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());

        // Switching to classification and then its sport toggle makes rv_sport the classification
        // sport grid before row 2 is clicked.
        tap(R.id.rb_class);
        tap(R.id.rb_sport);
        ((RecyclerView) activity.findViewById(R.id.rv_sport)).getChildAt(2).performClick();
        Activity sportPage = Robolectric.buildActivity(DetailSportActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        SportBean sport = activity.getSportList().get(2);
        assertEquals(sport.getMing(), text(sportPage, R.id.tv_name));
        assertEquals("简介\n" + sport.getJianjie() + "\n\n历史\n" + sport.getLishi() + "\n\n要求\n" + sport.getYaoqiu() + "\n\n规则\n" + sport.getGuize(), text(sportPage, R.id.tv_content));
        assertEquals(R.drawable.sport_3, shadowOf(((ImageView) sportPage.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
    }
}
