/*
 * Robolectric tests of the withdraw-amount grid. It is built with five items whose first is
 * already claimed, and shown in a bare activity. The items are laid out three to a row, the first
 * claimable one is selected, taps move the selection, and claimed ones are refused with a toast.
 * Every item handed to the selection handler is recorded in tips, so the tests can check both the
 * selection and what the handler was told.
 */
package com.valrera.android.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrera.android.sdk.R;
import com.valrera.android.xsbusi.module.WithdrawItemV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CashWithdrawItemsTest {
    /**
     * Every item the handler receives, in order. The last entry is the latest selection reported.
     */
    private final List<WithdrawItemV3> tips = new ArrayList<>();
    private CashWithdrawItems items;

    /** As the README's example: five amounts, the first (0.3) already claimed. */
    @Before
    public void build() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        items = new CashWithdrawItems(activity, tips::add);
        items.updateItems(Arrays.asList(new WithdrawItemV3(1, 1, 0, "0.3"), new WithdrawItemV3(2, 1, 5, "1"),
                new WithdrawItemV3(3, 0, 0, "5"), new WithdrawItemV3(4, 0, 0, "10"), new WithdrawItemV3(5, 0, 0, "20")));
        // The grid is attached to a window, so it is laid out and its slots can be clicked.
        activity.setContentView(items);
    }

    /**
     * Row index first, then a view id inside that row. For example, slot(1, R.id.itemValue2) is
     * the second slot of the second row.
     */
    private <T extends View> T slot(int row, int id) {
        return items.getChildAt(row).findViewById(id);
    }

    @Test
    public void laysOutThreeToARowAndSelectsFirstClaimable() {
        // Five items at three per row give two rows.
        assertEquals(2, items.getChildCount());
        // Row 1 holds ids 4 and 5, so its second slot shows the fifth amount, 20, followed by 元.
        assertEquals("20元", ((TextView) slot(1, R.id.itemValue2)).getText().toString());
        // The unused third slot of the last row is made invisible rather than gone.
        assertEquals(View.INVISIBLE, slot(1, R.id.item3).getVisibility());
        // Id 1 is claimed, so the first claimable amount, id 2, is selected when the items are
        // set.
        assertEquals(2, items.getSelectedItem().id);
        assertTrue(slot(0, R.id.itemValue2).isSelected());
        // The handler is told about the selection made by updateItems itself, not only about taps.
        assertEquals(2, tips.get(tips.size() - 1).id);
    }

    @Test
    public void tapSelectsAmountAndTellsHandler() {
        slot(0, R.id.itemValue3).performClick();
        assertEquals(3, items.getSelectedItem().id);
        assertTrue(slot(0, R.id.itemValue3).isSelected());
        // Only one slot stays selected, so the earlier selection is cleared.
        assertFalse(slot(0, R.id.itemValue2).isSelected());
        assertEquals(3, tips.get(tips.size() - 1).id);
    }

    @Test
    public void tapOnClaimedAmountIsRefused() {
        int tipsBefore = tips.size();
        // Id 1 is the claimed amount.
        slot(0, R.id.itemValue1).performClick();
        // Idling lets a toast posted to the main looper be shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已领取该福利", ShadowToast.getTextOfLatestToast());
        assertEquals(2, items.getSelectedItem().id);
        // A refused tap neither changes the selection nor reaches the handler.
        assertEquals(tipsBefore, tips.size());
    }

    @Test
    public void onlyPointThreeGetsABadge() {
        // Row 0, slot 1 is the claimed 0.3 item, and its badge is shown with the claimed-corner
        // image.
        ImageView badge = slot(0, R.id.itemStatus1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(R.mipmap.fuyun_ic_coner_withdraw_item_hasdraw, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, slot(0, R.id.itemStatus2).getVisibility());
        // Slot 1 of row 1 is id 4, which is unclaimed, so its badge is gone like that of id 2.
        assertEquals(View.GONE, slot(1, R.id.itemStatus1).getVisibility());
    }
}
