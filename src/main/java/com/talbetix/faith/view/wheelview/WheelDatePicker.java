/*
 * The constructor finds the three wheels. initDateTimePicker must run before getSelectedDate,
 * since it sets the adapters and startYear. getSelectedDate rebuilds a date from the wheel
 * positions.
 */
package com.talbetix.faith.view.wheelview;

import android.content.Context;
import android.view.View;

import com.talbetix.faith.R;
import com.talbetix.faith.wheel.NumericWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Year, month and day wheels inside the given view (ids year, month, day), set to today.
 */
public class WheelDatePicker {

	private static final int YEARS_AROUND = 10;

	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private int startYear;

	public WheelDatePicker(View view) {
		yearWheel = (WheelView) view.findViewById(R.id.year);
		monthWheel = (WheelView) view.findViewById(R.id.month);
		dayWheel = (WheelView) view.findViewById(R.id.day);
	}

	public void initDateTimePicker() {
		Calendar today = Calendar.getInstance();
		// The year wheel covers ten years either side of now, so position 10 is this year.
		startYear = today.get(Calendar.YEAR) - YEARS_AROUND;
		yearWheel.setAdapter(new NumericWheelAdapter(startYear, startYear + 2 * YEARS_AROUND));
		yearWheel.setCurrentItem(YEARS_AROUND);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		// Calendar.MONTH counts from 0, matching the wheel position.
		monthWheel.setCurrentItem(today.get(Calendar.MONTH));
		dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
		dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
	}

	/**
	 * The chosen date as "yyyy-MM-dd"; a day past the month's end becomes its last day.
	 */
	public String getSelectedDate(Context context) {
		Calendar date = Calendar.getInstance();
		date.clear();
		// Day 1 is set first so that getActualMaximum measures the chosen month.
		date.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
		// For example, day 31 in April becomes 30.
		date.set(Calendar.DAY_OF_MONTH, Math.min(dayWheel.getCurrentItem() + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
		return new SimpleDateFormat("yyyy-MM-dd", context.getResources().getConfiguration().getLocales().get(0)).format(date.getTime());
	}
}
