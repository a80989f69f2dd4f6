/*
 * Presents a single wheel picker and returns the chosen position to the caller. The caller passes
 * a string list under either the down-payment or the by-stages extra key, and the down-payment
 * list wins if both are present. On confirm the selected index is sent back as a decimal string
 * under the same key, with result code 123 for down payment or 135 for stages. Cancel, or a touch
 * that no child view consumes, finishes without setting a result.
 */
package com.talbetix.faith.activity.xfq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.view.wheelview.WheelView;
import com.talbetix.faith.wheel.ListWheelAdapter;

import java.util.ArrayList;

public class XFQDetailPopupWindow extends Activity implements android.view.View.OnClickListener {
	TextView confirmButton;

	TextView cancelButton;

	RelativeLayout wheelLayout;

	WheelView wheelView;

	private boolean adapterSet = false;

	ArrayList<String> items;

	private ArrayList<String> downPaymentOptions;

	private ArrayList<String> byStagesOptions;

	private int selectedIndex = 0;

	String selectedValue;

	/**
	 * Does nothing when items is null; otherwise shows the wheel backed by the current items.
	 */
	private void showWheel() {
		if (items != null) {
			adapterSet = true;
			wheelLayout.setVisibility(View.VISIBLE);
			ListWheelAdapter<String> adapter = new ListWheelAdapter<String>(items);
			wheelView.setAdapter(adapter);
		}
	}

	private void hideWheel() {
		wheelLayout.setVisibility(View.GONE);
		adapterSet = false;
	}

	private void closeWindow() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.match_confirm:
			hideWheel();
			int position = wheelView.getCurrentItem();
			// With an empty list, or when neither extra was supplied, no result is set and the
			// caller receives null data.
			if (items != null && position < items.size()) {
				selectedValue = items.get(position);
				if (downPaymentOptions != null) {
					selectedIndex = position;
					Intent intent = new Intent();
					// Returns the position, not the text, e.g. picking the third entry sends "2",
					// which XFQGoodsDetail parses back into an index.
					intent.putExtra("xfq_down_payment_tv", new StringBuilder().append(selectedIndex).toString());
					this.setResult(123, intent);
				} else if (byStagesOptions != null) {
					selectedIndex = position;
					Intent intent = new Intent();
					intent.putExtra("xfq_by_stages_tv", new StringBuilder().append(selectedIndex).toString());
					this.setResult(135, intent);
				}
			}

			closeWindow();
			break;
		case R.id.match_cancel:
			hideWheel();
			closeWindow();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aaparty_create_setup_one_wheel);
		Intent intent = getIntent();
		downPaymentOptions = intent.getStringArrayListExtra("xfq_down_payment_tv");
		byStagesOptions = intent.getStringArrayListExtra("xfq_by_stages_tv");

		confirmButton = (TextView) findViewById(R.id.match_confirm);

		cancelButton = (TextView) findViewById(R.id.match_cancel);
		wheelLayout = (RelativeLayout) findViewById(R.id.wheelview_layout);
		wheelView = (WheelView) findViewById(R.id.wheelview_view);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		wheelLayout.setOnClickListener(new OutsideClickToastListener(this));
		// items ends up as the down-payment list, else the by-stages list, else an empty list.
		if (items == null)
			items = new ArrayList<String>();
		if (items != null)
			items.clear();

		if (downPaymentOptions != null) {
			items = downPaymentOptions;
		} else if (byStagesOptions != null) {
			items = byStagesOptions;
		}

		if (!adapterSet) {
			showWheel();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		closeWindow();
		return true;
	}
}
