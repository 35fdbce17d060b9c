// Stands in for Android-PickerView 4.1.x's TimePickerView: a year-month-day picker within the set range; confirm hands the date on.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent() {
        DatePicker picker = new DatePicker(options.context);
        if (options.startDate != null) picker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) picker.setMaxDate(options.endDate.getTimeInMillis());
        Calendar c = selected();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    /** The preset date, moved into the range. */
    private Calendar selected() {
        Calendar c = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (options.startDate != null && c.before(options.startDate)) c = (Calendar) options.startDate.clone();
        if (options.endDate != null && c.after(options.endDate)) c = (Calendar) options.endDate.clone();
        return c;
    }

    @Override
    protected void onConfirm(View content) {
        DatePicker picker = (DatePicker) content;
        Calendar c = selected();
        // Only year, month and day come from the picker, so the time of day stays that of the
        // preset or clamped date; the library can instead show hour, minute and second wheels when
        // setType asks for them.
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        options.timeSelectListener.onTimeSelect(c.getTime(), content);
    }
}
