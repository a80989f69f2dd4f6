/*
 * A TextView that sizes its text through AutoFitHelper and responds to MagicScrollView scrolling
 * by resetting or restoring the value it holds. onScrolled only posts message 2, carrying the
 * scroll state and offset, to a MagicTextHandler. updateDirection then compares the viewport with
 * locHeight, sets direction and displayValue, and requeues message 1. locHeight is 0 until
 * setLocHeight is called.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.talbetix.faith.activity.bzq.BZQMain2;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MagicTextView extends TextView implements
		MagicScrollView.ScrollListener, AutoFitHelper.OnTextSizeChangeListener {

	/**
	 * setValue resets this to 0; updateDirection sets displayValue to either 0 or the full
	 * rawValue.
	 */
	double currentValue;
	double displayValue;
	/**
	 * While true, updateDirection ignores calls that repeat the same scroll state.
	 */
	boolean pending;
	int direction = 1;
	private double rawValue;
	private AutoFitHelper autoFitHelper;
	/**
	 * viewHeight comes from the last measure; locHeight is whatever setLocHeight gave, 0 by
	 * default.
	 */
	private int viewHeight, locHeight;
	private int state = 0;
	DecimalFormat format = new DecimalFormat("0.00");

	double scaledValue;

	public MagicTextView(Context context) {
		super(context);
		initAutoFit(context, null, 0);
	}

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAutoFit(context, attrs, 0);
	}

	public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAutoFit(context, attrs, defStyleAttr);
	}

	private void initAutoFit(Context context, AttributeSet attrs,
			int defStyleAttr) {
		// Registers this view for size-change callbacks, which onTextSizeChanged ignores.
		autoFitHelper = AutoFitHelper.create(this, attrs, defStyleAttr)
				.addOnTextSizeChangeListener(this);
	}

	Handler handler = new MagicTextHandler(this);

	private boolean isBeyondBottom(int t) {
		// When scrolling down (state 1), the test holds once the viewport bottom, screenHeight +
		// t, passes locHeight by more than 20. With screenHeight 1920 and locHeight 2000, that
		// means t above 100. When scrolling up (state 2), it holds while t is below locHeight.
		if ((isShown()) && ((BZQMain2.screenHeight + t) > (locHeight + 20))
				&& (this.state == 1)) {
			return true;
		}
		if ((isShown()) && (t < (locHeight)) && (this.state == 2)) {
			return true;
		}
		return false;
	}

	final void updateDirection(int state, int t) {

		// Acts when the state changes or nothing is pending. isBeyondTop is tested first, so when
		// both tests hold the value resets to 0 with direction -1. When neither holds, the old
		// values stay, but message 1 is still replaced so that only one is queued.
		if ((this.state != state) || (!pending)) {
			this.state = state;
			if (isBeyondTop(t)) {
				this.direction = -1;
				this.displayValue = 0;
			} else if (isBeyondBottom(t)) {
				this.direction = 1;
				this.displayValue = rawValue;
			}
			handler.removeMessages(1);
			handler.sendEmptyMessage(1);
		}
	}

	private boolean isBeyondTop(int t) {
		// When scrolling down, the test holds once t passes locHeight. When scrolling up, it holds
		// once the viewport bottom minus this view's height falls more than 20 below locHeight.
		// With screenHeight 1920, viewHeight 100 and locHeight 2000, that means t below 160.
		if (((isShown()) && (t > locHeight) && (this.state == 1))
				|| ((isShown())
						&& ((BZQMain2.screenHeight + t - viewHeight) < (locHeight - 20)) && (this.state == 2))) {
			return true;
		}
		return false;
	}

	@Override
	public void onTextSizeChanged(float textSize, float oldTextSize) {

	}

	/**
	 * Sets the helper's minimum size in the given unit, not the current size.
	 */
	public void applyTextSize(int unit, float size) {
		this.autoFitHelper.setMinTextSize(unit, size);
	}

	@Override
	public void onScrolled(int state, int t) {
		// Defers the work by posting message 2, with the state in arg1 and the offset in arg2.
		Message message = this.handler.obtainMessage();
		message.what = 2;
		message.arg1 = state;
		message.arg2 = t;
		this.handler.sendMessage(message);

	}

	public AutoFitHelper getAutofitHelper() {
		return this.autoFitHelper;
	}

	public float getMaxTextSize() {
		return this.autoFitHelper.getMaxTextSize();
	}

	public float getMinTextSize() {
		return this.autoFitHelper.getMinTextSize();
	}

	public float getPrecision() {
		return this.autoFitHelper.getPrecision();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = this.getMeasuredHeight();// 获取组件的高度
	}

	@Override
	public void setLines(int lines) {
		super.setLines(lines);
		// The superclass constructor runs before initAutoFit, so these overrides must handle a
		// null helper.
		if (this.autoFitHelper != null) {
			this.autoFitHelper.setMaxLines(lines);
		}

	}

	public void setLocHeight(int locHeight) {
		this.locHeight = locHeight;
	}

	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		if (this.autoFitHelper != null) {
			this.autoFitHelper.setMaxLines(maxlines);
		}
	}

	public void setMaxTextSize(float size) {
		this.autoFitHelper.setMaxTextSize(size);
	}

	public void setMinTextSize(int size) {
		// The unit is fixed to scaled pixels here, unlike applyTextSize.
		this.autoFitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setPrecision(float precision) {
		this.autoFitHelper.setPrecision(precision);
	}

	public void setSizeToFit(boolean sizeToFit) {
		this.autoFitHelper.setEnabled(sizeToFit);
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		if (this.autoFitHelper != null) {
			autoFitHelper.setDefaultTextSize(unit, size);
		}
	}

	public void setValue(double paramDouble) {
		this.currentValue = 0.0D;
		// When the view is hidden, displayValue starts at 0 and only rawValue keeps the number.
		this.displayValue = (isShown() ? paramDouble : 0.0D);
		rawValue = paramDouble;
		// One twentieth of the value, rounded half up to two places: 123 gives 6.15.
		scaledValue = rawValue / 20;
		scaledValue = new BigDecimal(scaledValue).setScale(2,
				BigDecimal.ROUND_HALF_UP).doubleValue(); // 四舍五入
	}

}
