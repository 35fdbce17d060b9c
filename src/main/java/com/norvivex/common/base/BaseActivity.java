/*
 * Builds each screen inside a shared title-bar layout. onCreate inflates the base layout, looks up
 * the bar's views and the content frame, then calls the hooks in a fixed order. Subclasses fill
 * the frame through the overridden setContentView and set up the bar last in setChangeTitle.
 * Because flContent is found before any hook runs, setContentView works from initPhoto onward;
 * before super.onCreate, flContent is still null.
 */
package com.norvivex.common.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivex.common.R;

/**
 * Every screen: a title bar of its own (llTop with tvLeft, ivTitle, tvTitle, ivRight, tvRight)
 * above the screen's layout, which setContentView(int) puts below the bar. tvLeft closes the
 * screen. onCreate runs setStatusBar, initPhoto, initView, initData, addData, setChangeTitle.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected LinearLayout llTop;
    protected TextView tvLeft;
    protected TextView tvTitle;
    protected TextView tvRight;
    protected ImageView ivRight;
    protected ImageView ivTitle;
    private ViewGroup flContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Super's version is needed here, because this class's override only fills flContent,
        // which does not exist yet.
        super.setContentView(R.layout.base_title_layout);
        llTop = findViewById(R.id.base_ll_top);
        tvLeft = findViewById(R.id.base_tv_left);
        tvTitle = findViewById(R.id.base_tv_title);
        tvRight = findViewById(R.id.base_tv_right);
        ivRight = findViewById(R.id.base_iv_right);
        ivTitle = findViewById(R.id.base_iv_title);
        flContent = findViewById(R.id.base_fl_content);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The hooks run only after every bar view is found, so each may use the protected fields;
        // setChangeTitle comes after all data setup.
        setStatusBar();
        initPhoto(savedInstanceState);
        initView();
        initData();
        addData();
        setChangeTitle(tvLeft, tvTitle, tvRight, ivRight, ivTitle);
    }

    /**
     * The screen's layout goes below the title bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes a second call replace the earlier layout instead of stacking under
        // it. Inflating with attach set to true adds the layout straight into the frame.
        flContent.removeAllViews();
        getLayoutInflater().inflate(layoutResID, flContent, true);
    }

    protected void setStatusBar() {
        // setStatusBarColor exists only from Lollipop (API 21); older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Empty by default. It gets the saved state before initView runs.
     */
    protected void initPhoto(Bundle savedInstanceState) {
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void addData();

    public abstract void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle);
}
