/*
 * Shows a small centred dialog screen, reachable by route, with cancel and confirm actions. Every
 * tap on cancel, confirm or the rl layout clears the "isLoginMerchant" preference and closes the
 * screen. Only confirm first opens the login route.
 */
package com.im.immine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.im.immine.R;
import com.im.immine.R2;
import com.norvivex.common.utils.SPutils;

@Route(path = "/im/dialog")
public class ImDialogActivity extends AppCompatActivity{
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.rl)
    RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_dialog);
        ButterKnife.bind(this);
        // Sets the window to full width and content height after the layout is set, so the dialog
        // spans the screen but stays only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_sure, R2.id.rl})
    public void onClick(View view) {
        if (view.getId()==R.id.tv_sure) {
            ARouter.getInstance().build("/activity/login").navigation();
        }
        // This runs on every click path, cancel included, so the flag is always false once the
        // dialog closes.
        SPutils.setBoolean(ImDialogActivity.this,"isLoginMerchant",false);
        finish();
    }
}
