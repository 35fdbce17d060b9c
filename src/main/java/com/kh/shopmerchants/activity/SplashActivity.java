/*
 * Shows the splash screen with the app version, then after a 4-second delay opens either the main
 * screen or the login screen, depending on a login flag stored in preferences. On a fresh install
 * it first shows an agreement dialog that cannot be cancelled. Accepting stores the "isFirst" flag
 * and starts the same delayed routing; declining finishes the activity and ends the process. The
 * delayed Runnable is shared by initFirst, the dialog's accept button and onDestroy, which removes
 * it so it cannot fire after the screen is gone.
 */
package com.kh.shopmerchants.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.immine.WsManager;
import com.kh.shopmerchants.R;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.AppUtils;
import com.norvivex.common.utils.SPutils;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Read by the Runnable only when it fires, so it only has to be set before the 4-second delay
     * runs out.
     */
    private boolean isLogin;

    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    private Handler handler = new Handler();
    /**
     * Both branches call finish(), so the splash screen never stays on the back stack under the
     * screen it opens.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            if (isLogin) {
                // The socket is opened with the stored merchant token before MainActivity starts,
                // so the main screen starts with the connection already requested.
                WsManager.getInstance().connectSoket(SPutils.getString(SplashActivity.this, "imAppTokenMerchant", ""));
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashActivity.this, UserLoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    public void initView() {
        // When the launcher only brings an existing task to the front, this returns before
        // setContentView, so no views are bound and no timer is posted.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 防止重复启动
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        llTop.setVisibility(View.GONE);
        initFirst();
        // Assigned after initFirst has already posted the Runnable; this works because the
        // Runnable reads the flag only after its delay.
        isLogin = SPutils.getBoolean(this, "isLoginMerchant", false);

        // The label is the localized prefix, a colon, then the installed version name.
        tvVersion.setText(getString(R.string.now_version) + ":" + AppUtils.getVersionName(this));

    }

    @Override
    public void initData() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    /**
     * A stored "isFirst" of true means the agreement was already accepted; it defaults to false,
     * so a fresh install always gets the dialog.
     */
    private void initFirst() {
        //判断是不是第一次安装
        Boolean b = SPutils.getBoolean(this, "isFirst", false);
        if (b) {
            handler.postDelayed(run, 4000);
        } else {
            //用户协议
            TextView tv1 = new TextView(this);
            tv1.setText(getResources().getString(R.string.user_agreement));
            tv1.setTextSize(14);
            tv1.setTextColor(getResources().getColor(R.color.colorfb2c36));
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserAgreementActivity.start(SplashActivity.this);
                }
            });
            //隐私政策
            TextView tv2 = new TextView(this);
            tv2.setText(getResources().getString(R.string.privacy_policy));
            tv2.setVisibility(View.GONE);
            tv2.setTextSize(14);
            tv2.setTextColor(getResources().getColor(R.color.colorfb2c36));
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(tv1);
            linearLayout.addView(tv2);
            // Margins are applied after addView because only then does the view hold LinearLayout
            // params, which support margins; before that setMargins would do nothing.
            SplashActivity.setMargins(tv1, 50, 20, 50, 20);
            SplashActivity.setMargins(tv2, 50, 20, 50, 20);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(linearLayout);
            builder.setMessage("为了您更好的用户体验，请阅读并同意以下条款");
            // Without cancellation, back presses and outside touches cannot close the dialog, so
            // one of the two buttons must be chosen.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.readok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The flag is saved before routing is scheduled, so the next launch skips the
                    // dialog even if this one is interrupted during the delay.
                    SPutils.setBoolean(SplashActivity.this, "isFirst", true);
                    handler.postDelayed(run, 4000);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                    // After finish(), the process is ended outright instead of leaving it running
                    // in the background.
                    System.exit(0);
                }
            });
            // The dialog is shown first because its buttons can only be fetched after show(); only
            // then can they be recolored.
            AlertDialog dialog = builder.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color333333));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color333333));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending Runnable stops a destroyed splash from starting MainActivity or
            // UserLoginActivity later.
            handler.removeCallbacks(run);
        }
    }


    /**
     * Sets the margins only when the view's layout params support margins; null params or other
     * param types leave the view unchanged.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
