/*
 * Three callbacks a dialog implements: container setup, content setup, click handling.
 */
package com.kh.shopmerchants.dialog;

import android.view.View;

public interface DialogInterface {

    //绘制动态容器
    void setContainer();

    //绘制动态数据
    void setTitleContent();

    //实现点击事件
    void OnClickListenEvent(View view);
}
