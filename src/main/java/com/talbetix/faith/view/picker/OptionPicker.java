/*
 * The content is inflated from picker_popup. setPicker rebuilds the row of wheels, and onClick
 * reads the wheels' positions. Every button click dismisses the popup, but only the submit button
 * reports, and only when a listener is set.
 */
package com.talbetix.faith.view.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.view.wheelview.WheelView;
import com.talbetix.faith.wheel.ListWheelAdapter;

import java.util.ArrayList;

/**
 * A bottom popup with up to three option wheels; 确定 reports the chosen indices.
 */
public class OptionPicker extends PopupWindow implements View.OnClickListener {

	/**
	 * A null slot means that list had no wheel.
	 */
	private final WheelView[] wheels = new WheelView[3];
	private final LinearLayout wheelRow;
	private final TextView titleText;
	private OnOptionSelectedListener listener;

	public OptionPicker(Activity activity) {
		super(activity.getLayoutInflater().inflate(R.layout.picker_popup, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Colour 0 is fully transparent.
		setBackgroundDrawable(new ColorDrawable(0));
		View view = getContentView();
		wheelRow = (LinearLayout) view.findViewById(R.id.ll_wheels);
		titleText = (TextView) view.findViewById(R.id.tvTitle);
		view.findViewById(R.id.btnCancel).setOnClickListener(this);
		view.findViewById(R.id.btnSubmit).setOnClickListener(this);
	}

	/**
	 * One wheel per list given; a null list has no wheel and reports 0.
	 */
	public void setPicker(ArrayList<String> options1, ArrayList<String> options2, ArrayList<String> options3,
			boolean linkage) {
		wheelRow.removeAllViews();
		// An array of the three lists lets one loop build every wheel.
		ArrayList<?>[] lists = { options1, options2, options3 };
		for (int i = 0; i < wheels.length; i++) {
			// Clearing the slot first keeps a wheel from an earlier call out of the result.
			wheels[i] = null;
			if (lists[i] != null) {
				wheels[i] = new WheelView(wheelRow.getContext());
				wheels[i].setAdapter(new ListWheelAdapter<Object>(new ArrayList<Object>(lists[i])));
				// Zero width with weight 1 shares the row equally; two lists get half each.
				wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
		}
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setSelectOptions(int option1) {
		if (wheels[0] != null) {
			// Only the first wheel can be preset; with no first wheel this does nothing.
			wheels[0].setCurrentItem(option1);
		}
	}

	public void setOnOptionsSelectListener(OnOptionSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnSubmit && listener != null) {
			int[] chosen = new int[3];
			for (int i = 0; i < wheels.length; i++) {
				// For example, two lists at positions 3 and 1 report (3, 1, 0).
				chosen[i] = wheels[i] == null ? 0 : wheels[i].getCurrentItem();
			}
			listener.onOptionSelected(chosen[0], chosen[1], chosen[2]);
		}
		dismiss();
	}

	public interface OnOptionSelectedListener {
		void onOptionSelected(int options1, int option2, int options3);
	}
}
