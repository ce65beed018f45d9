/*
 * Displays withdrawal amount options as a vertical stack of rows, three cells per row, and keeps a
 * single selection keyed by item id. updateItems rebuilds the rows from cached row views, records
 * each id's cell views in itemIdView, then calls setSelected to restore or pick a selection.
 * Clicking a cell plays a short scale animation and then either selects the item or, for a claimed
 * item, shows a toast; a resulting non-null selection is passed to the ActionHandler. An item
 * counts as claimed when its type is 1 and its residue is 0.
 */
package com.valrera.android.sdk.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.module.WithdrawItemV3;
import com.valrera.android.xsbusi.utils.Utils;

import java.util.Iterator;
import java.util.List;

public class CashWithdrawItems extends LinearLayout {
    /**
     * Row views keyed by row number (item index / 3); they survive across updateItems calls, so
     * each row is inflated once and reused.
     */
    private SparseArray<View> withdrawItemViewCache = new SparseArray<>();
    /**
     * Maps item id to that item's cell views {cell, amount text, status image}; it is rebuilt on
     * each update and used to toggle selection state. A repeated id keeps only the last item's
     * views.
     */
    private SparseArray<View[]> itemIdView = new SparseArray<>();
    private List<WithdrawItemV3> mWithdrawItems;
    AnimatorSet animatorSet;
    private ActionHandler mHandler;
    /**
     * Id of the selected item, where -1 means none. It starts at 0, so an item with id 0 is the
     * first candidate, and setSelected falls back to the first unclaimed item if there is none.
     */
    private int selectedId = 0;

    public interface ActionHandler {
        void showItemTip(WithdrawItemV3 withdrawItemV3);
    }

    public CashWithdrawItems(Context context, ActionHandler handler) {
        super(context);
        this.mHandler = handler;
        init();
    }

    public void init() {
        setOrientation(VERTICAL);
    }

    /**
     * A null or empty list is ignored and leaves the current rows and selection untouched.
     */
    public void updateItems(List<WithdrawItemV3> items) {
        if (items != null && !items.isEmpty()) {
            this.mWithdrawItems = items;
            int index = 0;
            // Cached rows are detached here and added back below as each row's first item is
            // reached.
            removeAllViews();
            this.itemIdView.clear();
            // Items are laid out three per row; each row view is cached and reused
            for (final WithdrawItemV3 item : items) {
                // Example: the fifth item (index 4) goes to row 1, cell 1.
                View groupView = this.withdrawItemViewCache.get(index / 3);
                ViewHolder holder = null;
                if (groupView == null) {
                    groupView = LayoutInflater.from(getContext()).inflate(R.layout.fuyun_item_withdraw_layout, null);
                    holder = new ViewHolder(groupView);
                    groupView.setTag(holder);
                    this.withdrawItemViewCache.put(index / 3, groupView);
                }
                // A reused row already carries its holder as the view tag.
                if (holder == null) {
                    holder = (ViewHolder) groupView.getTag();
                }
                // At a row's first cell, all three cells are set INVISIBLE, so a last row with
                // fewer than three items keeps blank space for the unused cells; each filled cell
                // is made visible below.
                if (index % 3 == 0) {
                    holder.clearView();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    lp.topMargin = Utils.dip2px(getContext(), 4);
                    addView(holder.itemView, lp);
                }
                View[] views = holder.item[index % 3];
                final View itemView = views[ViewHolder.INDEX_ITEMVIEW];
                final TextView tvAmount = (TextView) views[ViewHolder.INDEX_TVAMOUNT];
                ImageView tvStatus = (ImageView) views[ViewHolder.INDEX_TVSTATUS];
                tvAmount.setSelected(false);
                // A new listener is set on every update, so a reused cell always acts on the item
                // bound to it now.
                tvAmount.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CashWithdrawItems.this.showScaleAnim(itemView);
                        // An unclaimed item is selected and its tip is shown even if it was
                        // already selected; a claimed item only shows a toast saying it has
                        // already been claimed and keeps the previous selection.
                        if (item.type != 1 || item.residue != 0) {
                            if (item.id != CashWithdrawItems.this.selectedId) {
                                CashWithdrawItems.this.selectedId = item.id;
                                CashWithdrawItems.this.setSelected();
                            }
                            CashWithdrawItems.this.showItemTip(CashWithdrawItems.this.getSelectedItem());
                            return;
                        }
                        SafeToast.show(CashWithdrawItems.this.getContext(), "已领取该福利", Toast.LENGTH_SHORT);
                    }
                });
                itemView.setVisibility(VISIBLE);
                this.itemIdView.put(item.id, views);
                tvAmount.setText(item.balance + "元");
                // The corner status image appears only when the balance string equals "0.3"
                // exactly, so a text such as "0.30" would not match.
                if ("0.3".equals(item.balance)) {
                    tvStatus.setVisibility(VISIBLE);
                    if (item.residue > 0) {
                        tvStatus.setImageResource(R.mipmap.fuyun_ic_coner_withdraw_item);
                    } else {
                        tvStatus.setImageResource(R.mipmap.fuyun_ic_coner_withdraw_item_hasdraw);
                    }
                } else {
                    tvStatus.setVisibility(GONE);
                }
                // The claimed look (grey text, drawn background) applies only to type 1 items with
                // residue at or below 0; all other items get the selectable selectors.
                if (item.type == 1) {
                    if (item.residue > 0) {
                        tvAmount.setTextColor(getResources().getColorStateList(R.drawable.fuyun_withdraw_text2_selector));
                        tvAmount.setBackgroundResource(R.drawable.fuyun_withdraw_btn1_selector);
                    } else {
                        tvAmount.setTextColor(Color.parseColor("#898989"));
                        tvAmount.setBackgroundResource(R.mipmap.fuyun_ic_withdrawitem_hasdraw);
                    }
                } else {
                    tvAmount.setTextColor(getResources().getColorStateList(R.drawable.fuyun_withdraw_text2_selector));
                    tvAmount.setBackgroundResource(R.drawable.fuyun_withdraw_btn1_selector);
                }
                index++;
            }
            // Runs after every cell is bound, so itemIdView holds all ids when the selection is
            // applied again.
            setSelected();
        }
    }

    /**
     * Cancels any running animation first, so rapid clicks restart the effect; the view scales
     * from 1.1 back to 1.0 on both axes together over 200 ms.
     */
    private void showScaleAnim(View view) {
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }
        this.animatorSet = new AnimatorSet();
        this.animatorSet.setDuration(200L);
        this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f);
        animatorX.setRepeatMode(ValueAnimator.REVERSE);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        this.animatorSet.play(animatorX).with(animatorY);
        this.animatorSet.start();
    }

    /**
     * Null selections stop here, so the handler is only ever called with an actual item.
     */
    private void showItemTip(WithdrawItemV3 item) {
        if (item == null) {
            return;
        }
        this.mHandler.showItemTip(item);
    }

    /**
     * Marks the amount view as selected only for the selected, unclaimed item and clears all
     * others. When selectedId is -1 it returns at once, so once nothing could be selected, a later
     * update does not pick an item; a click must set a new id first.
     */
    private void setSelected() {
        if (this.selectedId == -1 || this.itemIdView.size() == 0 || this.mWithdrawItems == null || this.mWithdrawItems.isEmpty()) {
            onNoItemSelected();
            return;
        }
        boolean selected = false;
        int i = 0;
        while (true) {
            if (i >= this.itemIdView.size()) {
                break;
            }
            View tv = this.itemIdView.valueAt(i)[ViewHolder.INDEX_TVAMOUNT];
            if (this.itemIdView.keyAt(i) == this.selectedId) {
                WithdrawItemV3 item = getSelectedItem();
                if (item.type != 1 || item.residue != 0) {
                    tv.setSelected(true);
                    onItemSelected(item);
                    selected = true;
                } else {
                    tv.setSelected(false);
                }
            } else {
                tv.setSelected(false);
            }
            i++;
        }
        // Fall back to the first item that has not been claimed yet
        if (!selected) {
            // Scans in list order and stops at the first unclaimed item; if that item has no cell
            // view, nothing gets selected.
            Iterator<WithdrawItemV3> it = this.mWithdrawItems.iterator();
            while (true) {
                if (it.hasNext()) {
                    WithdrawItemV3 item = it.next();
                    if (item.type != 1 || item.residue != 0) {
                        View[] v = this.itemIdView.get(item.id);
                        if (v != null) {
                            this.selectedId = item.id;
                            v[ViewHolder.INDEX_TVAMOUNT].setSelected(true);
                            onItemSelected(item);
                            selected = true;
                        }
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (!selected) {
            onNoItemSelected();
        }
    }

    /**
     * Clears the selection; showItemTip(null) returns without calling the handler.
     */
    private void onNoItemSelected() {
        this.selectedId = -1;
        showItemTip(null);
    }

    private void onItemSelected(WithdrawItemV3 item) {
        showItemTip(item);
    }

    /**
     * Linear search for the first item whose id equals selectedId; returns null when there is no
     * list or no item has that id.
     */
    public WithdrawItemV3 getSelectedItem() {
        if (this.mWithdrawItems == null || this.mWithdrawItems.isEmpty()) {
            return null;
        }
        for (WithdrawItemV3 item : this.mWithdrawItems) {
            if (item.id == this.selectedId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Binds one row layout's three cells; item[n] holds cell n's views at the INDEX_ positions
     * that updateItems and setSelected read.
     */
    class ViewHolder {
        public static final int INDEX_ITEMVIEW = 0;
        public static final int INDEX_TVAMOUNT = 1;
        public static final int INDEX_TVSTATUS = 2;
        public View itemView;
        public View itemView1;
        public View itemView2;
        public View itemView3;
        public View[][] item;
        public View[] item1;
        public View[] item2;
        public View[] item3;
        public TextView tvAmount1;
        public TextView tvAmount2;
        public TextView tvAmount3;
        public ImageView tvStatus1;
        public ImageView tvStatus2;
        public ImageView tvStatus3;

        public ViewHolder(View view) {
            this.itemView = view;
            this.itemView1 = view.findViewById(R.id.item1);
            this.itemView2 = view.findViewById(R.id.item2);
            this.itemView3 = view.findViewById(R.id.item3);
            this.tvAmount1 = view.findViewById(R.id.itemValue1);
            // The amount texts are drawn with fake bold.
            this.tvAmount1.getPaint().setFakeBoldText(true);
            this.tvAmount2 = view.findViewById(R.id.itemValue2);
            this.tvAmount2.getPaint().setFakeBoldText(true);
            this.tvAmount3 = view.findViewById(R.id.itemValue3);
            this.tvAmount3.getPaint().setFakeBoldText(true);
            this.tvStatus1 = view.findViewById(R.id.itemStatus1);
            this.tvStatus2 = view.findViewById(R.id.itemStatus2);
            this.tvStatus3 = view.findViewById(R.id.itemStatus3);
            this.item1 = new View[]{this.itemView1, this.tvAmount1, this.tvStatus1};
            this.item2 = new View[]{this.itemView2, this.tvAmount2, this.tvStatus2};
            this.item3 = new View[]{this.itemView3, this.tvAmount3, this.tvStatus3};
            this.item = new View[][]{this.item1, this.item2, this.item3};
        }

        /**
         * Hides the cells but keeps their space; updateItems makes each used cell visible again.
         */
        public void clearView() {
            this.itemView1.setVisibility(INVISIBLE);
            this.itemView2.setVisibility(INVISIBLE);
            this.itemView3.setVisibility(INVISIBLE);
        }
    }
}
