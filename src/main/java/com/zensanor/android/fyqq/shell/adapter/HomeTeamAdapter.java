/*
 * Shows each team as a row with a logo, a name and its history text. Tapping a row opens the team
 * detail screen and passes the tapped TeamBean along in the launch Intent.
 */
package com.zensanor.android.fyqq.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zensanor.android.fyqq.shell.activity.DetailTeamActivity;
import com.zensanor.android.fyqq.shell.base.BaseAdapter;
import com.zensanor.android.fyqq.shell.base.BaseViewHolder;
import com.zensanor.android.fyqq.shell.bean.TeamBean;
import com.zensanor.android.fyqq.shell.utils.ImageUtil;
import com.xxbl.android.qiuqiu.R;

public class HomeTeamAdapter extends BaseAdapter<TeamBean> {
    private final Context context;

    public HomeTeamAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TeamBean bean, int position) {
        // ImageUtil turns the bean's picture value into a drawable resource id, which is set
        // directly on the logo view.
        holder.getImageView(R.id.iv_logo).setImageResource(ImageUtil.getResource(context, bean.getPicture()));
        holder.getTextView(R.id.tv_name).setText(bean.getName());
        // The row layout must contain tv_history, which the Class variant of this adapter does not
        // fill.
        holder.getTextView(R.id.tv_history).setText(bean.getHistory());

        //点击事件
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailTeamActivity.class);
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable extra under "team_bean", so TeamBean must stay
            // Serializable and the receiving screen must read that key.
            bundle.putSerializable("team_bean", bean);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }
}
