/*
 * The constructor adds five wheels to the layout's row and gives month, day, hour and minute their
 * fixed ranges. The year wheel gets its values only in the five-argument showAtLocation, which
 * also sets startYear from the date. onClick adds the year wheel's position to startYear.
 */
package com.talbetix.faith.view.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talbetix.faith.R;
import com.talbetix.faith.view.wheelview.WheelView;
import com.talbetix.faith.wheel.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom popup with year, month, day, hour and minute wheels; 确定 reports the chosen time.
 */
public class TimePopupWindowHalf extends PopupWindow implements View.OnClickListener {

	private static final int YEARS = 10;

	private final WheelView[] wheels = new WheelView[5];
	private int startYear;
	private OnTimeSelectedListener listener;

	public TimePopupWindowHalf(Activity activity, Type type) {
		super(activity.getLayoutInflater().inflate(R.layout.picker_popup, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setBackgroundDrawable(new ColorDrawable(0));
		View view = getContentView();
		LinearLayout wheelRow = (LinearLayout) view.findViewById(R.id.ll_wheels);
		for (int i = 0; i < wheels.length; i++) {
			wheels[i] = new WheelView(activity);
			// Weights 2, 1, 1, 1, 1 give the year wheel two sixths of the row.
			wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1));
		}
		wheels[1].setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		// A day wheel position is the day minus one.
		wheels[2].setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
		wheels[3].setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		wheels[4].setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		view.findViewById(R.id.btnCancel).setOnClickListener(this);
		view.findViewById(R.id.btnSubmit).setOnClickListener(this);
	}

	public void setOnTimeSelectListener(OnTimeSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets the wheels to date, then shows the popup.
	 */
	public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		startYear = calendar.get(Calendar.YEAR);
		// setAdapter resets the wheel to position 0, which is the date's own year.
		wheels[0].setAdapter(new NumericWheelAdapter(startYear, startYear + YEARS));
		// Calendar.MONTH counts from 0, so it is the wheel position directly: January is 0, shown
		// as 01.
		wheels[1].setCurrentItem(calendar.get(Calendar.MONTH));
		wheels[2].setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		wheels[3].setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		wheels[4].setCurrentItem(calendar.get(Calendar.MINUTE));
		showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnSubmit && listener != null) {
			Calendar calendar = Calendar.getInstance();
			// clear() zeroes the seconds and milliseconds, so the result falls exactly on a
			// minute.
			calendar.clear();
			// Day 1 is set first so that getActualMaximum measures the chosen month.
			calendar.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1,
					wheels[3].getCurrentItem(), wheels[4].getCurrentItem());
			// A 31 chosen in a 30-day month becomes 30.
			calendar.set(Calendar.DAY_OF_MONTH,
					Math.min(wheels[2].getCurrentItem() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
			listener.onDateSelected(calendar.getTime());
		}
		dismiss();
	}

	public enum Type {
		ALL
	}

	public interface OnTimeSelectedListener {
		void onDateSelected(Date date);
	}
}
