/*
 * Displays one team's detail screen. It takes the TeamBean from the intent, sets the logo from the
 * drawable named by its picture, sets the name, and builds one text block of three headed
 * sections.
 */
package com.zensanor.android.fyqq.shell.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.xxbl.android.qiuqiu.R;
import com.zensanor.android.fyqq.shell.bean.TeamBean;
import com.zensanor.android.fyqq.shell.utils.ImageUtil;

/**
 * Shows every field of the TeamBean that the adapters put under "team_bean".
 */
public class DetailTeamActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_detail);
        // Needs the extra to hold a TeamBean. It fills the same layout as DetailSportActivity,
        // with one section fewer, under the headings 简介, 历史 and 改革.
        TeamBean bean = (TeamBean) getIntent().getSerializableExtra("team_bean");
        ((ImageView) findViewById(R.id.iv_logo)).setImageResource(ImageUtil.getResource(this, bean.getPicture()));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_content)).setText("简介\n" + bean.getSummary()
                + "\n\n历史\n" + bean.getHistory() + "\n\n改革\n" + bean.getReform());
    }
}
