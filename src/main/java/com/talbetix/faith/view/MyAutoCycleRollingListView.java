/*
 * A ListView whose scrolling is driven by a Timer. After startAutoScroll, ScrollTask fires every
 * 100 ms after a 100 ms delay. While running is true, it posts an empty message to an
 * AutoCycleScrollHandler, so the work happens on the UI thread. running turns on only when a
 * non-null adapter is set, and pause and resume toggle it. startAutoScroll always schedules, so
 * ticks before setAdapter are dropped.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自动滚动的 ListView，调用 startAutoScroll() 开始滚动
 */
public class MyAutoCycleRollingListView extends ListView {
	private Timer timer;
	private ScrollTask scrollTask;
	private Handler handler = new AutoCycleScrollHandler(this);

	int scrollStep = 2;
	private boolean scrolling = false;
	private boolean running = false;
	private Context context;
	private long initialDelay = 100;
	private long period = 100;


	public MyAutoCycleRollingListView(Context context) {
		super(context);
		this.context = context;
	}

	public MyAutoCycleRollingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyAutoCycleRollingListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	class ScrollTask extends TimerTask {

		@Override
		public void run() {
			if (running) {
				Message msg = handler.obtainMessage();
				handler.sendMessage(msg);

			}
		}

	}

	/**
	 * A scheduled TimerTask cannot be reused, so each call cancels the old task and timer and
	 * creates new ones.
	 */
	public void startAutoScroll() {
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		scrollTask = new ScrollTask();
		timer.schedule(scrollTask, initialDelay, period);
		scrolling = true;
	}

	/**
	 * Only flags change: the timer keeps firing, and each tick is skipped while running is false.
	 */
	public void pauseAutoScroll() {
		running = false;
		scrolling = false;
	}

	public void resumeAutoScroll() {
		running = true;
		scrolling = true;
	}

	public void stopAutoScroll() {
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		scrolling = false;
	}

	public boolean isScrolling() {
		return scrolling;
	}



	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter is still passed to the ListView, but it leaves running unchanged.
		if (adapter != null) {
			running = true;
		}
		super.setAdapter(adapter);

	}



	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

}
