// Stands in for Android-PickerView 4.1.x's PickerOptions: what a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentConfirm = "确定", textContentCancel = "取消";
    /** 0 keeps the dialog's own colour and size. */
    public int textColorConfirm, textColorCancel, textSizeSubmitCancel;
    public boolean cancelable = true, isDialog, cyclic;
    public int option1;
    public Calendar date, startDate, endDate;
}
