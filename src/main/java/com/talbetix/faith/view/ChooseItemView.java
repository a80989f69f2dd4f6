/*
 * Selectable item that inflates a layout holding one label and switches it between two looks.
 * selectState indexes both backgroundResIds and textColors, so index 0 is the unselected look and
 * 1 the selected one, and getText reports the label only while selected.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;

public class ChooseItemView extends LinearLayout {

	private boolean itemSelected = false;
	private Context context;
	private int selectState = 0; // 0: 非选中状态 1: 选中状态

	/**
	 * Both arrays need exactly two entries, one per selectState value.
	 */
	private int[] backgroundResIds = {
			R.drawable.aa_choose_button_white_shape,
			R.drawable.aa_choose_button_blue_shape };
	private int[] textColors = { 0xFF0BA7F2, 0xFFFFFFFF };
	TextView label;

	public ChooseItemView(Context context) {
		this(context, null);
	}

	public ChooseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.aaparty_list_choose_gridview_item, this, true);
		label = (TextView) findViewById(R.id.tbl_aaparty_type_other);
	}

	public String getText() {

		// An unselected item returns an empty string even when its label has text.
		return selectState == 0 ? "" : label.getText().toString();
	}

	// 设置选择/非选择状态
	public void setItemSelectState(boolean selected) {
		selectState = selected ? 1 : 0;
		label.setBackgroundResource(backgroundResIds[selectState]);
		label.setTextColor(textColors[selectState]);
		this.itemSelected = selected;
	}

	public void setText(String text) {
		label.setText(text);
	}

}
