/*
 * Checks that BaseDialog's chained setters each return the dialog, so one expression can set
 * layout, gravity, a view's text and click and long-click listeners, and that after show the text
 * is on screen and both listeners fire.
 */
package com.zensanor.android.fyqq.shell.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    /** As the README's example. */
    @Test
    public void chainedDialogShowsTextAndReachesItsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records listener calls in order, so the expected list proves each listener ran once and
        // the click came before the long click.
        List<String> heard = new ArrayList<>();
        BaseDialog dialog = new BaseDialog(activity)
                .contentView(android.R.layout.simple_list_item_1)
                .gravity(Gravity.BOTTOM)
                .setText(android.R.id.text1, "领取奖励")
                .addDialogOnClick(v -> heard.add("click"), android.R.id.text1)
                .addDialogOnLongClick(v -> heard.add("long click"), android.R.id.text1);
        dialog.show();
        TextView text = dialog.findViewById(android.R.id.text1);
        assertTrue(dialog.isShowing());
        assertEquals("领取奖励", text.getText().toString());
        text.performClick();
        text.performLongClick();
        assertEquals(Arrays.asList("click", "long click"), heard);
    }
}
