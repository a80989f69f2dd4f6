package com.talbetix.faith.adapter;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;

/**
 * After layout, this measures the name view and stores the container size in AppFlags, so later
 * rows reuse it instead of measuring again.
 */
class ImageWidthLayoutListener implements OnGlobalLayoutListener {
	final GoodsResumeAdapter adapter;
	private final TextView nameView;
	private final RelativeLayout layout;

	ImageWidthLayoutListener(GoodsResumeAdapter goodsResumeAdapter,
			TextView textview, RelativeLayout relativeLayout) {
		adapter = goodsResumeAdapter;
		nameView = textview;
		layout = relativeLayout;
	}

	public void onGlobalLayout() {
		// one measurement is enough; staying registered would relayout the row on every pass
		nameView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// height is a fixed fraction of the name view's width
		AppFlags.imageWidth = nameView.getWidth();
		// For example, a width of 600 px gives a height of (int)(600 * 0.123) = 73 px.
		AppFlags.imageHeight = (int) ((float) nameView.getWidth() * 0.123f);
		LayoutParams params = new LayoutParams(
				AppFlags.imageWidth, AppFlags.imageHeight);
		// These ids are the ones captured in the adapter's getView, so a row must have been
		// inflated first.
		params.addRule(RelativeLayout.ALIGN_BOTTOM, adapter.imageViewId);
		params.addRule(RelativeLayout.ALIGN_LEFT, adapter.nameViewId);
		layout.setLayoutParams(params);
	}
}
