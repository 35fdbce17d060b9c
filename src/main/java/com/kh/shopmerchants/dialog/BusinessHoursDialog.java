/*
 * A dialog with three integer wheels picks either a date (year, month, day) or a time of day, and
 * on confirm it passes the choice as a string to an OnClickListener. The constructor inflates the
 * layout. Because showType starts as TIME, the constructor always fills the wheels for time.
 * showDate re-fills them for a date and registers this dialog as the wheels' change listener,
 * while showTime unregisters it. In date mode, onChanged keeps curYear, curMonth and curDay in
 * step with the wheels and caps the day wheel at the month's length. The nested Builder creates a
 * new dialog for each call, and its showDateTime reuses one dialog for a date step followed by a
 * time step.
 */
package com.kh.shopmerchants.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.util.Config;
import com.kh.shopmerchants.view.wheel.IntWheelAdapter;
import com.kh.shopmerchants.view.wheel.OnWheelChangedListener;
import com.kh.shopmerchants.view.wheel.WheelView;

import java.util.Calendar;

/**
 * 日期时间对话框封装类
 * */
public class BusinessHoursDialog extends BaseDialog implements OnWheelChangedListener{

	/** 日期显示 **/
	public static final int DATE = 2;
	/** 时间显示 **/
	public static final int TIME = 1;
	
	/**
	 * Lowest year on the year wheel. The wheel index is the year minus this, so 2015 is index 0
	 * and the wheel runs to 2115.
	 */
	private static final int START_YEAR = 2015;
	private View rootView = null;
	/** 左 */
	private TextView tvLeft;
	private WheelView leftWheel;
	private IntWheelAdapter leftAdapter;
	
	/** 中间 */
	private TextView tvMiddle;
	private WheelView middleWheel;
	private IntWheelAdapter middleAdapter;
	/** 右 */
	private TextView tvRight;
	private WheelView rightWheel;
	private IntWheelAdapter rightAdapter;
	private TextView title_TextView;
	
	//显示类型 和 默认显示时间
	private int showType = TIME;
	/**
	 * Values chosen in date mode, with month and day 1-based. onChanged updates them and reads
	 * curYear and curMonth to size the day wheel.
	 */
	private int curYear;
	private int curMonth;
	private int curDay;
	/**
	 * The time values are only used by showTime to set the starting wheel positions.
	 */
	private int curHour;
	private int curMinute;
	private int curSecond;
	
	//监听对象
	private OnClickListener onClickListener;
	
	//是否 是 点击确定之后 自动销毁
	private boolean isAutoDismiss = true;

	public int getShowType() {
		return showType;
	}

	/**
	 * 设置显示类型
	 * @param showType DATE 日期显示 | TIME 时间显示
	 * */
	public void setShowType(int showType) {
		this.showType = showType;
	}

	public boolean isAutoDismiss() {
		return isAutoDismiss;
	}

	/**
	 * 设置 是否是 点击确定之后 自动隐藏
	 * */
	public void setIsAutoDismiss(boolean isAutoDismiss) {
		this.isAutoDismiss = isAutoDismiss;
	}

	public BusinessHoursDialog(Context context) {
		super(context);
	
		rootView = Config.inflate(getContext(), R.layout.time_picker, null);
		addView(rootView);
	
		title_TextView=rootView.findViewById(R.id.timer_title_textView1);
		tvLeft = rootView.findViewById(R.id.datetime_left_tv);
		leftWheel = rootView.findViewById(R.id.datetime_left_wheel);
		
		tvMiddle = rootView.findViewById(R.id.datetime_middle_tv);
		middleWheel = rootView.findViewById(R.id.datetime_middle_wheel);
		
		tvRight = rootView.findViewById(R.id.datetime_right_tv);
		rightWheel = rootView.findViewById(R.id.datetime_right_wheel);
		
		rootView.findViewById(R.id.datetime_cancel_btn).setOnClickListener(viewOnClickListen);
		rootView.findViewById(R.id.datetime_confirm_btn).setOnClickListener(viewOnClickListen);
		
		// showType still holds its initial TIME here, since no setter can run before the
		// constructor returns, so this always builds the time wheels. Callers that want a date
		// call showDate afterwards, as Builder.showDate does.
		if (this.showType == DATE) {
			showDate();
			return;
		}
		if (this.showType == TIME) {
			showTime();
			return;
		}
		
	}
	@Override
	public void setTitleContent() {
		
	}

	/**
	 * 显示日期
	 * */
	public void showDate() {
		showType = DATE;
		
		//获取当前日期
		Calendar c = Calendar.getInstance();
		curYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so March (2) is stored as 3.
		curMonth = c.get(Calendar.MONTH) + 1;
		curDay = c.get(Calendar.DAY_OF_MONTH);
		
		//YEAR
		tvLeft.setText("年");
		leftAdapter = new IntWheelAdapter(START_YEAR,START_YEAR+100);
		leftWheel.setAdapter(leftAdapter);
		// The wheel takes an index, not a year: for 2025 this selects index 10.
		leftWheel.setCurrentItem(curYear -START_YEAR);
		leftWheel.setCyclic(true);
		leftWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// Registering here lets onChanged react to year and month moves; the month and day wheels
		// are registered the same way below.
		leftWheel.addChangingListener(this);
		
		//MONTH
		tvMiddle.setText("月");
		middleAdapter = new IntWheelAdapter(1, 12);
		middleWheel.setAdapter(middleAdapter);
		middleWheel.setCurrentItem(curMonth-1);
		middleWheel.setCyclic(true);
		middleWheel.setInterpolator(new AnticipateOvershootInterpolator());
		middleWheel.addChangingListener(this);
		
		//DAY
		tvRight.setText("日");
		// The day wheel starts with 31 entries. Only onChanged narrows it, after the year or month
		// wheel moves.
		rightAdapter = new IntWheelAdapter(1, 31);
		rightWheel.setAdapter(rightAdapter);
		rightWheel.setCurrentItem(curDay-1);
		rightWheel.setCyclic(true);
		rightWheel.setInterpolator(new AnticipateOvershootInterpolator());
		rightWheel.addChangingListener(this);
		
	}

	/**
	 * 显示时间
	 * */
	public void showTime() {
		showType = TIME;
		
		//获取当前时间
		Calendar c = Calendar.getInstance();
		curHour = c.get(Calendar.HOUR_OF_DAY);
		curMinute = c.get(Calendar.MINUTE);
		curSecond = c.get(Calendar.SECOND);
		
		//HOUR
		tvLeft.setText("时");
		leftAdapter = new IntWheelAdapter(0, 23);
		leftWheel.setAdapter(leftAdapter);
		leftWheel.setCurrentItem(curHour);
		leftWheel.setCyclic(true);
		leftWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// Unregisters this dialog so that, after a date step in the same dialog, turning the hour
		// or minute wheel no longer runs the year/month day-count logic in onChanged, which
		// matches on the same wheel ids.
		leftWheel.removeChangingListener(this);
		
		//MINUTE
		tvMiddle.setText("分");
		middleAdapter = new IntWheelAdapter(0, 59);
		middleWheel.setAdapter(middleAdapter);
		middleWheel.setCurrentItem(curMinute);
		middleWheel.setCyclic(true);
		middleWheel.setInterpolator(new AnticipateOvershootInterpolator());
		middleWheel.removeChangingListener(this);
		
		//SECOND
		tvRight.setText("秒");
		rightAdapter = new IntWheelAdapter(0, 59);
		rightWheel.setAdapter(rightAdapter);
		rightWheel.setCurrentItem(curSecond);
		rightWheel.setCyclic(true);
		rightWheel.setInterpolator(new AnticipateOvershootInterpolator());
		rightWheel.removeChangingListener(this);
	}




	@SuppressLint("InflateParams") 
	@Override
	public void setContainer() {
		
	}
	@Override
	public void OnClickListenEvent(View v) {
		switch (v.getId()) {
		case R.id.datetime_cancel_btn: // 取消
			dismiss();
			break;
		case R.id.datetime_confirm_btn: // 确定
			// This is false during the date step of the date-then-time flow, so the same dialog
			// stays open for the time step. The listener still gets getTime() after dismiss, which
			// reads the wheels.
			if (isAutoDismiss){
				dismiss();
			}
			if (onClickListener != null) {
				onClickListener.onConfirm(getTime());
			}
			break;
		}
	}

	/**
	 * 设置对话框点击确定事件监听
	 * */
	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	
	/** 
	 * 读取时间
	 * @return 显示类型为 YYYY-MM-DD 或 HH:MM
	 * */
	private String getTime() {
		// Only the left and middle wheels are read in time mode, so the seconds wheel never
		// appears in the result (hour 14, minute 30 gives 14:30). Any other showType yields an
		// empty string.
		StringBuffer sb = new StringBuffer();
		if (showType == DATE) {
			sb.append(leftWheel.getCurrentItemValue())
			.append("-")
			.append(middleWheel.getCurrentItemValue())
			.append("-")
			.append(rightWheel.getCurrentItemValue());
		} else if (showType == TIME) {
			sb.append(leftWheel.getCurrentItemValue())
			.append(":")
			.append(middleWheel.getCurrentItemValue());
		}
		return sb.toString();
	}

	/**
	 * 点击确定按钮时监听接口
	 * */
	public interface OnClickListener {
		/**
		 * 点击确定时触发该方法
		 * @param time 所选时间
		 * */
		public void onConfirm(String time);
	}
	
	/** 
	 * 根据年 月 获取对应的天数
	 * @param year
	 * @param month
	 * @return
	 * */
	private int getDaysByYearMonth(int year, int month) {
		// Gets the month's length by moving to its 1st and rolling the day back one. roll wraps
		// within the month without changing MONTH or YEAR, so February 2024 gives 29 and February
		// 2023 gives 28. The month argument is 1-based.
		Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month-1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.roll(Calendar.DATE, -1);
        return c.get(Calendar.DATE);
	}


	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is the wheel index: index 10 on the year wheel sets 2025, and index 1 on the
		// month wheel sets February.
		switch(wheel.getId()){
			case R.id.datetime_left_wheel:
				curYear = newValue+START_YEAR;
				break;
			case R.id.datetime_middle_wheel:
				curMonth = newValue+1;
				break;
			case R.id.datetime_right_wheel:
				this.curDay = newValue+1;
				break;
			}
			//滚动左 和 中 的时候 重新计算天数
			if( (wheel.getId() == R.id.datetime_left_wheel || wheel.getId() == R.id.datetime_middle_wheel) ){
				// Example: from March 31, moving the month to February 2023 gives dayCur 28, so
				// the day wheel jumps to index 27 and curDay becomes 28.
				int dayCur = getDaysByYearMonth(curYear, curMonth);
				
				if (curDay > dayCur) {
					rightWheel.setCurrentItem(dayCur - 1);
					curDay = dayCur;
				}
				// This runs on every year or month change, so the maximum also grows back, for
				// example to 31 when moving into March.
				rightAdapter.setMaxValue(dayCur);
			}
	}
	
	/**
	 * Each show method creates a new dialog and keeps it in mDateTimeDialog, which dismiss() later
	 * closes. The title and listener are set after show().
	 */
	public static class Builder {
		
		private Context mContext;
		private BusinessHoursDialog mDateTimeDialog;
		
		private String Builder_title;
		//是否已切换到时间选择
		private boolean isShowTime = false;
		
		//已选择的日期和时间
		private String mDate;
		private String mTime;
		
		private OnClickListener onClickListener;
		
		public Builder(Context context) {
			this.mContext = context;
		}
		
		public Builder setOnClickListener(OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
			return this;
		}
		
		/**
		 * 弹出时间选择框
		 * */
		public void showTime() {
			// No showTime() call is needed, because the constructor already built the time wheels.
			mDateTimeDialog = new BusinessHoursDialog(mContext);
			mDateTimeDialog.setShowType(TIME);
			mDateTimeDialog.show();
			mDateTimeDialog.title_TextView.setText("选择时间");
			mDateTimeDialog.setOnClickListener(onClickListener);
		}
		
		
		/**
		 * 弹出日期对话框
		 * */
		public void showDate() {
			mDateTimeDialog = new BusinessHoursDialog(mContext);
			mDateTimeDialog.setShowType(DATE);
			// Required because the constructor filled the wheels for time; setShowType alone only
			// changes what getTime formats.
			mDateTimeDialog.showDate();
			mDateTimeDialog.show();
			mDateTimeDialog.title_TextView.setText("选择日期");
			mDateTimeDialog.setOnClickListener(onClickListener);
		}
		
		/** 
		 * 先选择日期,然后 时间
		 * */
		public void showDateTime() {
			mDateTimeDialog = new BusinessHoursDialog(mContext);
			isShowTime = false;
			// Keeps the dialog open after the date confirm. The inner listener then switches the
			// same dialog to time and turns auto-dismiss back on for the final confirm.
			mDateTimeDialog.setIsAutoDismiss(false);
			mDateTimeDialog.setShowType(DATE);
			mDateTimeDialog.showDate();
			mDateTimeDialog.show();
			mDateTimeDialog.title_TextView.setText("选择日期");
			mDateTimeDialog.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onConfirm(String time) {
					// isShowTime lives on the Builder and is reset by each showDateTime call,
					// so every date-then-time sequence starts with the date step.
					if (!isShowTime) {
						isShowTime = true;
						mDate = time;
						mDateTimeDialog.showTime();
						mDateTimeDialog.title_TextView.setText("选择时间");
						mDateTimeDialog.setIsAutoDismiss(true);
					} else {
						mTime = time;
						if (null != onClickListener) {
							// Only this combined value reaches the caller: the date string and the
							// time string joined by one space.
							onClickListener.onConfirm(mDate + " " + mTime);
						}
					}
					
				}
			});
			
		}
		
		public void dismiss() {
			if (mDateTimeDialog != null) {
				mDateTimeDialog.dismiss();
			}
		}
	}
}
