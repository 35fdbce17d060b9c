/*
 * Shows date pickers, not in dialog style, that let the user choose year, month and day within a
 * bounded range and report the choice through the nested IDialogOnClickTime callback. The three
 * public methods differ only in the range bounds: a parsed start up to a fixed far bound, a parsed
 * start up to the current moment, or a fixed early start up to the current moment. Each opens with
 * the current date preselected and passes the result from the library's time-select listener to
 * the callback.
 */
package com.norvivex.common.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.norvivex.common.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Each method builds and shows its own picker; none is kept after the call.
 */
public class DataDialogUtils {
    /* 时间选择 */

    /**
     * 时间范围
     *
     * @param time 开始时间
     */
    public static void timeStartEnd(Context context, String time, IDialogOnClickTime onclick) {
        // A null context skips everything, so no picker appears and the callback is never invoked.
        if (context != null) {
            //时间选择器
            Calendar selectedDate;
            Calendar startDate;
            // Both begin at the current instant; selectedDate stays there and becomes the wheels'
            // initial position.
            selectedDate = Calendar.getInstance();
            startDate = Calendar.getInstance();
            // time must be year, month and day separated by hyphens; fewer than three parts or a
            // non-numeric part makes the parsing below throw.
            String[] start = time.split("-");
            LogUtil.e(time + "-------------------------");
            // Calendar months are zero-based, so a month field of 3 becomes index 2 (March); set
            // leaves the current hour, minute and second in place.
            startDate.set(Integer.parseInt(start[0]), Integer.parseInt(start[1]) - 1, Integer.parseInt(start[2]));
            Calendar endDate = Calendar.getInstance();
            String timeYear = "2050";
            String timeMonth = "00";
            String timeDay = "01";  //2050年1月1号
            // Month text "00" parses to 0, which Calendar reads as January, making the first day
            // of that year the upper bound; time of day again comes from now.
            endDate.set(Integer.parseInt(timeYear), Integer.parseInt(timeMonth), Integer.parseInt(timeDay));

            // The listener turns the chosen date's milliseconds into a string for
            // DateUtil.stampToDate, then passes that text, the raw milliseconds and a constant
            // true to onclick.
            TimePickerView rangePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    onclick.sure(DateUtil.stampToDate(date.getTime() + ""), date.getTime(), true);

                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .setSubCalSize(18)
                    .setCancelText(context.getString(R.string.bt_cancel))
                    .setSubmitText(context.getString(R.string.bt_sure))
                    .setCancelColor(0xff67b8af)
                    .setSubmitColor(0xff67b8af)
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .setLabel("", "", "", "", "", "")//默认设置为年月日时分秒" 年", "月", "日 ", " 时", " 分", " 秒"
                    .isCenterLabel(true)  //是否只显示中间选中项的label文字，false则每项item全部都带有label
                    .setDividerColor(0xff67b8af)
                    .setTextColorCenter(0xff67b8af)
                    .setDividerType(WheelView.DividerType.WRAP)
                    .isDialog(false)  //是否显示为对话框样式
                    .isCyclic(false)
                    .build();
            rangePicker.show();
        }
    }

    /**
     * 时间起始日期
     *
     * @param time 开始时间
     */
    public static void timeStart(Context context, String time, IDialogOnClickTime onclick) {

        // Same null guard and parsing rules as timeStartEnd.
        if (context != null) {
            Calendar selectedDate;
            Calendar startDate;
            selectedDate = Calendar.getInstance();
            startDate = Calendar.getInstance();
            String[] start = time.split("-");
            LogUtil.e(time + "---");
            startDate.set(Integer.parseInt(start[0]), Integer.parseInt(start[1]) - 1, Integer.parseInt(start[2]));
            // The upper bound is the current moment, so only days from the parsed start up to
            // today can be chosen.
            Calendar endDate = Calendar.getInstance();
            TimePickerView startPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    onclick.sure(DateUtil.stampToDate(date.getTime() + ""), date.getTime(), true);

                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .setSubCalSize(18)
                    .setCancelText(context.getString(R.string.bt_cancel))
                    .setSubmitText(context.getString(R.string.bt_sure))
                    .setCancelColor(0xff67b8af)
                    .setSubmitColor(0xff67b8af)
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .setLabel("", "", "", "", "", "")//默认设置为年月日时分秒" 年", "月", "日 ", " 时", " 分", " 秒"
                    .isCenterLabel(true)  //是否只显示中间选中项的label文字，false则每项item全部都带有label
                    .setDividerColor(0xff67b8af)
                    .setTextColorCenter(0xff67b8af)
                    .setDividerType(WheelView.DividerType.WRAP)
                    .isDialog(false)  //是否显示为对话框样式
                    .isCyclic(false)
                    .build();
            startPicker.show();
        }
    }

    /**
     * 点击时间控件
     */
    public static void timeCustom(Context context, IDialogOnClickTime onclick) {
        if (context != null) {
            Calendar selectedDate;
            Calendar startDate;
            selectedDate = Calendar.getInstance();
            startDate = Calendar.getInstance();
            // Fixed lower bound built from constant strings; month text "00" becomes index 0.
            String timeYear = "2019";
            String timeMonth = "00";
            String timeDay = "01";  //2019年1月1号
            startDate.set(Integer.parseInt(timeYear), Integer.parseInt(timeMonth), Integer.parseInt(timeDay));
            // Upper bound is the current moment, so the selectable span grows each day.
            Calendar endDate = Calendar.getInstance();
            TimePickerView customPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    onclick.sure(DateUtil.stampToDate(date.getTime() + ""), date.getTime(), true);

                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate) //起始终止年月日设定
                    .setSubCalSize(18)
                    .setCancelText(context.getString(R.string.bt_cancel))
                    .setSubmitText(context.getString(R.string.bt_sure))
                    .setCancelColor(0xff67b8af)
                    .setSubmitColor(0xff67b8af)
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .setLabel("", "", "", "", "", "")//默认设置为年月日时分秒" 年", "月", "日 ", " 时", " 分", " 秒"
                    .isCenterLabel(true)  //是否只显示中间选中项的label文字，false则每项item全部都带有label
                    .setDividerColor(0xff67b8af)
                    .setTextColorCenter(0xff67b8af)
                    .setDividerType(WheelView.DividerType.WRAP)
                    .isDialog(false)  //是否显示为对话框样式
                    .isCyclic(false)
                    .build();
            customPicker.show();
        }

    }


    /**
     * Receives the formatted date, its epoch milliseconds and a flag that every method in this
     * class sets to true.
     */
    public interface IDialogOnClickTime {
        void sure(String time, long timestamp, boolean isStatus);

    }
}
