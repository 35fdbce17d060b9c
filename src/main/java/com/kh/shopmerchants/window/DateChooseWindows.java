/*
 * Popup window around a CalendarView that turns each day selection into a zero-padded
 * year-month-day string. The string is kept in getDate and passed to the listener given to
 * setItemListener. The constructor looks the calendar up by the datePickerView id, so the supplied
 * view must contain it.
 */
package com.kh.shopmerchants.window;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;

import com.kh.shopmerchants.R;

/**
 * 日期选择的Windows
 */
public class DateChooseWindows extends BasePopupWindow {
    private Context context = null;
    private CalendarView datePickerView;
    private String getDate;

    public DateChooseWindows(View view, Context context, int width, int height) {
        super(view, context, width, height);
        this.context = context;
        initView(view);
    }

    private void loadDate() {
    }

    private void initView(View view) {

        datePickerView = view.findViewById(R.id.datePickerView);
        datePickerView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // month is 0-based; format as yyyy-MM-dd
                getDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                // Month and day are padded separately: month index 2 and day 5 give the year
                // followed by -03-05, while month index 10 and day 12 give -11-12.
                if ((month + 1) < 10) {

                    if (dayOfMonth < 10) {
                        getDate = year + "-0" + (month + 1) + "-0" + dayOfMonth;
                    } else {
                        getDate = year + "-0" + (month + 1) + "-" + dayOfMonth;
                    }
                } else {
                    if (dayOfMonth < 10) {
                        getDate = year + "-" + (month + 1) + "-0" + dayOfMonth;
                    } else {
                        getDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                    }
                }

                // A selection made before a listener is set is kept only in getDate.
                if (homeSortingWindowListener != null){
                    homeSortingWindowListener.ItemListClick(getDate);
                }
            }
        });
    }

    public void setItemListener(HomeSortingWindowListener listener) {
        this.homeSortingWindowListener = listener;
    }

    public interface HomeSortingWindowListener {
        void ItemListClick(String DateTime);
    }

    private HomeSortingWindowListener homeSortingWindowListener;
    private HomeSortingWindowListener mHomeSortingWindowListener;
}
