/*
 * Shows each sport as a row with a logo, a name and the text from getJianjie. Tapping a row opens
 * the sport detail screen and passes the tapped SportBean along in the launch Intent.
 */
package com.zensanor.android.fyqq.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zensanor.android.fyqq.shell.activity.DetailSportActivity;
import com.zensanor.android.fyqq.shell.base.BaseAdapter;
import com.zensanor.android.fyqq.shell.base.BaseViewHolder;
import com.zensanor.android.fyqq.shell.bean.SportBean;
import com.zensanor.android.fyqq.shell.utils.ImageUtil;
import com.xxbl.android.qiuqiu.R;

public class HomeSportAdapter extends BaseAdapter<SportBean> {
    private final Context context;

    public HomeSportAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SportBean bean, int position) {
        // ImageUtil turns the bean's picture value into a drawable resource id, which is set
        // directly on the logo view.
        holder.getImageView(R.id.iv_logo).setImageResource(ImageUtil.getResource(context, bean.getPicture()));
        holder.getTextView(R.id.tv_name).setText(bean.getMing());
        // The row layout must contain tv_history, which the Class variant of this adapter does not
        // fill.
        holder.getTextView(R.id.tv_history).setText(bean.getJianjie());

        //点击事件
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailSportActivity.class);
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable extra under "sport_bean", so SportBean must stay
            // Serializable and the receiving screen must read that key.
            bundle.putSerializable("sport_bean", bean);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }
}
