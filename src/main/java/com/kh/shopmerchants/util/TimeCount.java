/*
 * Drives a countdown on a TextView. Each tick shows the whole seconds left with resend text and
 * makes the view unclickable; on finish it restores the send-code text and makes it clickable
 * again. The caller starts it through CountDownTimer's start().
 */
package com.kh.shopmerchants.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.kh.shopmerchants.R;

/**
 * 倒计时
 */
public  class TimeCount extends CountDownTimer {
    private TextView button;
    private Context context;

    public TimeCount(Context context,TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.button = button;
        this.context=context;
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程
        // Integer division drops the fraction, so 59,400 ms left shows 59.
        String time = (millisUntilFinished / 1000) + "秒后重发";
        setButtonInfo(time,false);
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        setButtonInfo("发送验证码",true);
    }

    private void setButtonInfo(String info,boolean isClick){
        button.setText(info);
        // The same colour is set on every tick and on finish.
        button.setTextColor(ContextCompat.getColor(context,R.color.colorf4134d));
        button.setClickable(isClick);
    }
}
