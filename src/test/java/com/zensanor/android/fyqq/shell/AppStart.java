/*
 * Drives the app from the command line. launch builds each activity through Robolectric and idles
 * it. The tap loop finds a view showing each text, climbs to a clickable ancestor, clicks, and
 * follows any activity that was started. The final screen's shown texts are collected, sorted by
 * height and printed, and the screen is drawn into a PNG. idle advances the looper clock in small
 * steps with short real sleeps, so background loads can finish between steps.
 */
package com.zensanor.android.fyqq.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (not part of the test run): launches the manifest's launcher activity, runs the
 * main looper until the splash ad is over, taps the texts of the setting "tap" in turn, then prints
 * the log, the screen's visible texts top to bottom and writes target/screen.png. The setting
 * "brand" is the device brand; the stand-ins read their own settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // Without the "brand" property, the device brand is "robolectric".
        ShadowBuild.setBrand(System.getProperty("brand", "robolectric"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = launch(intent);
        // An unset "tap" splits into one empty string, which is skipped. Empty parts such as those
        // in "a,,b" are skipped the same way.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            View view = find(activity.getWindow().getDecorView(), text);
            if (view == null) {
                // Fails the run at once, naming the missing text, instead of going on with the
                // remaining taps.
                throw new AssertionError("nothing shows \"" + text + "\"");
            }
            // Climbs from the text to its nearest clickable ancestor, since a listener often sits
            // on a row or button around the text. At the root the parent is not a View, and the
            // tap then goes to the top view.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            System.out.println("> tap " + text);
            view.performClick();
            idle();
            // Each call takes one started intent from the queue, so one following activity is
            // entered per tap.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
            }
            // The latest toast of the whole run is printed, so a toast from an earlier tap can be
            // printed again after a later one.
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View decor = activity.getWindow().getDecorView();
        List<TextView> texts = new ArrayList<>();
        collect(decor, texts);
        // List.sort is stable, so texts at the same height keep their depth-first order.
        texts.sort((a, b) -> Integer.compare(top(a), top(b)));
        System.out.println("screen of " + activity.getClass().getSimpleName() + ":");
        for (TextView tv : texts) {
            // Checked radio buttons and check boxes, such as the selected tab, get an [x] mark.
            boolean checked = tv instanceof CompoundButton && ((CompoundButton) tv).isChecked();
            System.out.println((checked ? "  [x] " : "  ") + tv.getText());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder has to exist. PNG
        // is lossless, so the quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static Activity launch(Intent intent) throws Exception {
        // Needs an explicit intent whose component names an Activity class on the test classpath.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Five seconds of the app's clock, with real time between for Glide's background loads. */
    private static void idle() throws InterruptedException {
        // Twenty steps of 250 ms advance the app's clock by 5 seconds, while the 25 ms sleeps add
        // about half a second of real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
    }

    private static View find(View view, String text) {
        // Depth-first, pre-order, and only for shown views. The first match wins, and
        // contentEquals compares the characters, not the text's class.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<TextView> texts) {
        // Empty or hidden texts are left out. A WebView is tested before the ViewGroup branch
        // because it is itself a ViewGroup, so it is reported by URL and its children are not
        // walked.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        } else if (view instanceof WebView) {
            System.out.println("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Index 1 is the y coordinate on screen, the only value used to order the texts.
        return location[1];
    }
}
