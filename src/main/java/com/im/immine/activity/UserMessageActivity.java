/*
 * Shows a user information screen whose report entry only shows a fixed toast message. No request
 * is sent and nothing is stored.
 */
package com.im.immine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.immine.R;
import com.im.immine.R2;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.Uiutils;

public class UserMessageActivity extends BaseActivity {
    @BindView(R2.id.report)
    TextView report;

    /**
     * A convenience launcher that opens this screen from the given context without any extras.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, UserMessageActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_message);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addData() {
        //举报成功
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uiutils.showToast("举报成功");
            }
        });
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("用户信息");
    }
}
