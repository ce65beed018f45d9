/*
 * Displays one sport's detail screen. It takes the SportBean from the intent, sets the logo from
 * the drawable named by its picture and the title, and builds one text block of four headed
 * sections.
 */
package com.zensanor.android.fyqq.shell.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.xxbl.android.qiuqiu.R;
import com.zensanor.android.fyqq.shell.bean.SportBean;
import com.zensanor.android.fyqq.shell.utils.ImageUtil;

/**
 * Shows every field of the SportBean that the adapters put under "sport_bean".
 */
public class DetailSportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_detail);
        // Needs the extra to hold a SportBean. The layout is the same one DetailTeamActivity
        // fills, and a picture with no matching drawable gets id 0, which leaves the logo empty.
        SportBean bean = (SportBean) getIntent().getSerializableExtra("sport_bean");
        ((ImageView) findViewById(R.id.iv_logo)).setImageResource(ImageUtil.getResource(this, bean.getPicture()));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getMing());
        ((TextView) findViewById(R.id.tv_content)).setText("简介\n" + bean.getJianjie() + "\n\n历史\n" + bean.getLishi()
                + "\n\n要求\n" + bean.getYaoqiu() + "\n\n规则\n" + bean.getGuize());
    }
}
