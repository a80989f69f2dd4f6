/*
 * Shrinks a TextView's text size so the text fits the view's inner width within its line limit,
 * staying between a minimum and a maximum size. create builds the helper, reads styled attributes
 * and enables it. Enabling hooks a text watcher and a layout listener, and both call autofit.
 * autofit runs the static applyAutoFit and then tells size listeners if the size changed.
 * applyAutoFit measures with a private TextPaint copied from the view's paint and binary-searches
 * sizes through findOptimalTextSize, while the setters for min, max, precision and max lines refit
 * only when the value actually changes.
 */
package com.talbetix.faith.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.talbetix.faith.R;

import java.util.ArrayList;

public class AutoFitHelper {
	public interface OnTextSizeChangeListener {
		public void onTextSizeChanged(float textSize, float oldTextSize);
	}

	/**
	 * Scratch paint for measuring; each probe overwrites its size, so probes do not change the
	 * view's own paint.
	 */
	private TextPaint textPaint;
	private boolean enabled;
	private float defaultTextSize;
	private float minTextSize;
	private float maxTextSize;
	private float precision;
	/**
	 * Stays -1 when no limit could be read; zero, negative or Integer.MAX_VALUE makes applyAutoFit
	 * do nothing.
	 */
	private int maxLines;
	/**
	 * True only while autofit applies a size; setDefaultTextSize checks it to ignore sizes set
	 * during the fit.
	 */
	private boolean isUpdating;

	private TextView textView;
	private TextWatcher textWatcher = new TextChangeWatcher();
	private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();
	private ArrayList<OnTextSizeChangeListener> listeners;

	/**
	 * Starts with max equal to the view's current size, min of 8 scaled pixels and a 0.5 px
	 * precision; e.g. scaledDensity 3 gives a 24 px minimum.
	 */
	private AutoFitHelper(TextView textView) {
		Resources resources = textView.getContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		this.textView = textView;
		this.textPaint = new TextPaint();
		this.applyDefaultTextSize(textView.getTextSize());
		this.maxLines = AutoFitHelper.resolveMaxLines(textView);
		this.minTextSize = 8 * metrics.scaledDensity;
		this.maxTextSize = this.defaultTextSize;
		this.precision = 0.5f;
	}

	// Binary search between min and max for the size that fills the width within maxLines
	private static float findOptimalTextSize(CharSequence source,
			TextPaint textPaint, float textViewWidth, int maxLines,
			float min, float max, float precision, DisplayMetrics metrics) {
		// Each call probes the midpoint; e.g. min 0 and max 40 probe 20, and if that gives too
		// many lines the next call searches 0..20 and probes 10.
		float center = (min + max) / 2f;
		textPaint.setTextSize(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_PX, center, metrics));
		// For a single line no layout is built, so lineCount stays 1 and only the measured width
		// decides the direction.
		int lineCount = 1;
		StaticLayout layout = null;
		if (maxLines != 1) {
			layout = new StaticLayout(source, textPaint, (int) textViewWidth,
					Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true);
			lineCount = layout.getLineCount();
		}
		// Too many lines means the size is too large, so the lower half is searched, or min is
		// returned once the range is narrower than precision.
		if (lineCount > maxLines) {
			if (max - min < precision)
				return min;
			return AutoFitHelper.findOptimalTextSize(source, textPaint,
					textViewWidth, maxLines, min, center, precision, metrics);
		} else {
			// Fewer lines than allowed leaves room to grow, so the upper half is searched.
			if (lineCount < maxLines)
				return AutoFitHelper.findOptimalTextSize(source, textPaint,
						textViewWidth, maxLines, center, max, precision,
						metrics);
		}
		// Here the line count equals maxLines, and the widest line against the width refines the
		// size further.
		float lineWidth = 0f;
		if (maxLines == 1)
			lineWidth = textPaint.measureText(source, 0, source.length());
		else
			for (int i = 0; i < lineCount; ++i) {
				if (layout.getLineWidth(i) > lineWidth)
					lineWidth = layout.getLineWidth(i);
			}
		if (max - min < precision)
			return min;
		if (lineWidth > textViewWidth)
			return AutoFitHelper.findOptimalTextSize(source, textPaint,
					textViewWidth, maxLines, min, center, precision, metrics);
		if (lineWidth < textViewWidth)
			return AutoFitHelper.findOptimalTextSize(source, textPaint,
					textViewWidth, maxLines, center, max, precision, metrics);
		// Reached only when the widest line is exactly as wide as the view.
		return center;
	}

	private static int getLineCountForSize(CharSequence source,
			TextPaint textPaint, float textSize, float textViewWidth,
			DisplayMetrics metrics) {
		textPaint.setTextSize(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_PX, textSize, metrics));
		return new StaticLayout(source, textPaint, (int) textViewWidth,
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, true).getLineCount();
	}

	@SuppressWarnings("deprecation")
	private static int resolveMaxLines(TextView textView) {
		TransformationMethod method = textView.getTransformationMethod();
		// Pre-Jelly Bean devices without a single-line transformation keep -1, which makes
		// applyAutoFit skip fitting.
		int maxLines = -1;
		if (method != null
				&& method instanceof SingleLineTransformationMethod)
			maxLines = 1;
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			maxLines = textView.getMaxLines();
		}
		return maxLines;
	}

	/**
	 * Reads index 2 as the enabled flag (default true), index 0 as a minimum size in pixels and
	 * index 1 as precision; without attrs only setEnabled(true) runs.
	 */
	public static AutoFitHelper create(TextView textView, AttributeSet attrs,
			int defStyle) {
		AutoFitHelper helper = new AutoFitHelper(textView);
		boolean enabled = true;
		if (attrs != null) {
			Context context = textView.getContext();
			// Truncated to whole pixels to serve as the default for the dimension read below.
			int minTextSize = (int) helper.getMinTextSize();
			float precision = helper.getPrecision();
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.MagicTextView, defStyle, 0);
			enabled = typedArray.getBoolean(2,
					true);
			minTextSize = typedArray.getDimensionPixelSize(
					0, minTextSize);
			precision = typedArray.getFloat(1,
					precision);
			typedArray.recycle();
			helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
					.setPrecision(precision);
		}
		// enabled starts false, so passing true here registers both hooks and runs the first fit.
		helper.setEnabled(enabled);
		return helper;
	}

	private static void applyAutoFit(
			TextView textView, TextPaint textPaint, float minTextSize,
			float maxTextSize, int maxLines, float precision) {
		// No limit, or an unknown one, leaves nothing to fit against.
		if (maxLines <= 0 || maxLines == Integer.MAX_VALUE)
			return;
		// Usable width excludes padding; it is zero before the first layout, and the layout
		// listener refits once a width exists.
		int textViewWidth = textView.getWidth() - textView.getPaddingLeft()
				- textView.getPaddingRight();
		if (textViewWidth <= 0)
			return;
		CharSequence text = textView.getText();
		TransformationMethod method = textView
				.getTransformationMethod();
		// Measures the text as displayed, after any transformation.
		if (method != null)
			text = method.getTransformation(text, textView);
		Context context = textView.getContext();
		Resources resources;
		if (context == null)
			resources = Resources.getSystem();
		else
			resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		textPaint.set(textView.getPaint());
		// Starts at the max so the checks below test whether the largest size already fits.
		textPaint.setTextSize(maxTextSize);
		float textSize = 0f;
		// Single-line text wider than the view, or text needing more lines than allowed at max, is
		// searched between 0 and max; otherwise max is used as is.
		if (maxLines == 1 && textPaint.measureText(text, 0, text.length()) > textViewWidth)
			textSize = AutoFitHelper.findOptimalTextSize(text, textPaint,
					textViewWidth, maxLines, 0f, maxTextSize, precision,
					metrics);
		else if (AutoFitHelper.getLineCountForSize(text, textPaint, maxTextSize,
				textViewWidth, metrics) <= maxLines)
			textSize = maxTextSize;
		else
			textSize = AutoFitHelper.findOptimalTextSize(text, textPaint,
					textViewWidth, maxLines, 0f, maxTextSize, precision,
					metrics);
		// Clamps to the minimum even when the text then overflows.
		textSize = textSize < minTextSize ? minTextSize : textSize;
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
	}

	/**
	 * The first argument reaches listeners as textSize and the second as oldTextSize; autofit
	 * passes the new size first, then the old.
	 */
	private void notifyListeners(float oldTextSize, float oldTextSize2) {
		if (AutoFitHelper.this.listeners == null)
			return;
		for (OnTextSizeChangeListener onTextSizeChangeListener : listeners) {
			onTextSizeChangeListener.onTextSizeChanged(oldTextSize,
					oldTextSize2);
		}
	}

	private void applyMinTextSize(float minTextSize) {
		if (minTextSize != AutoFitHelper.this.minTextSize) {
			AutoFitHelper.this.minTextSize = minTextSize;
			AutoFitHelper.this.autofit();
		}
	}

	/**
	 * Runs whatever enabled is, so the setters also refit a disabled helper; listeners hear only
	 * of an actual change, new size first.
	 */
	private void autofit() {
		float textSize = AutoFitHelper.this.textView.getTextSize();
		AutoFitHelper.this.isUpdating = true;
		AutoFitHelper.applyAutoFit(AutoFitHelper.this.textView, AutoFitHelper.this.textPaint,
				AutoFitHelper.this.minTextSize, AutoFitHelper.this.maxTextSize,
				AutoFitHelper.this.maxLines, AutoFitHelper.this.precision);
		AutoFitHelper.this.isUpdating = false;
		float textSize2 = AutoFitHelper.this.textView.getTextSize();
		if (textSize2 != textSize)
			AutoFitHelper.this.notifyListeners(textSize2, textSize);
	}

	private void applyMaxTextSize(float maxTextSize) {
		if (maxTextSize != AutoFitHelper.this.maxTextSize) {
			AutoFitHelper.this.maxTextSize = maxTextSize;
			AutoFitHelper.this.autofit();
		}
	}

	/**
	 * Only records the size restored on disable; it does not refit.
	 */
	private void applyDefaultTextSize(float defaultTextSize) {
		if (AutoFitHelper.this.defaultTextSize != defaultTextSize)
			AutoFitHelper.this.defaultTextSize = defaultTextSize;
	}

	public float getPrecision() {
		return this.precision;
	}

	public AutoFitHelper setPrecision(float precision) {
		if (AutoFitHelper.this.precision != precision) {
			AutoFitHelper.this.precision = precision;
			AutoFitHelper.this.autofit();
		}
		return this;
	}

	public AutoFitHelper setMaxLines(int maxLines) {
		if (this.maxLines != maxLines) {
			this.maxLines = maxLines;
			this.autofit();
		}
		return this;
	}

	public AutoFitHelper setMinTextSize(int unit, float minTextSize) {
		Context context = this.textView.getContext();
		Resources resources;
		if (context == null)
			resources = Resources.getSystem();
		else
			resources = context.getResources();
		this.applyMinTextSize(TypedValue.applyDimension(unit, minTextSize,
				resources.getDisplayMetrics()));
		return this;
	}

	public AutoFitHelper addOnTextSizeChangeListener(
			OnTextSizeChangeListener listener) {
		if (this.listeners == null)
			this.listeners = new ArrayList<OnTextSizeChangeListener>();
		this.listeners.add(listener);
		return this;
	}

	@SuppressLint("NewApi")
	public AutoFitHelper setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				this.textView.addTextChangedListener(this.textWatcher);
				// Layout change listeners exist only from API 11, hence the version check.
				if (Build.VERSION.SDK_INT >= 11)
					this.textView
							.addOnLayoutChangeListener(this.layoutChangeListener);
				this.autofit();
			} else {
				this.textView.removeTextChangedListener(this.textWatcher);
				if (Build.VERSION.SDK_INT >= 11)
					this.textView
							.removeOnLayoutChangeListener(this.layoutChangeListener);
				this.textView.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						(float) this.defaultTextSize);
			}
		}
		return this;
	}

	public float getMinTextSize() {
		return this.minTextSize;
	}

	/**
	 * Without a unit the value is taken as sp.
	 */
	public AutoFitHelper setMaxTextSize(float maxTextSize) {
		return this.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
	}

	public AutoFitHelper setMaxTextSize(int unit, float maxTextSize) {
		Context context = this.textView.getContext();
		Resources resources;
		if (context == null)
			resources = Resources.getSystem();
		else
			resources = context.getResources();
		this.applyMaxTextSize(TypedValue.applyDimension(unit, maxTextSize,
				resources.getDisplayMetrics()));
		return this;
	}

	public float getMaxTextSize() {
		return this.maxTextSize;
	}

	public void setDefaultTextSize(int unit, float textSize) {
		// Ignored during autofit so the fitted size is not recorded as the default.
		if (this.isUpdating)
			return;
		Context context = this.textView.getContext();
		Resources resources;
		if (context == null)
			resources = Resources.getSystem();
		else
			resources = context.getResources();
		this.applyDefaultTextSize(TypedValue.applyDimension(unit, textSize,
				resources.getDisplayMetrics()));
	}

	@SuppressLint("NewApi")
	private class LayoutChangeListener implements View.OnLayoutChangeListener {
		@Override
		public void onLayoutChange(View v, int left, int top, int right,
				int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
			// Refits on every layout pass, since the available width drives the result.
			AutoFitHelper.this.autofit();
		}
	}

	private class TextChangeWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Refits after each text edit.
			AutoFitHelper.this.autofit();
		}

	}

}
