/*
 * Interprets fling gestures for a SetupBaseActivity. A fling that drifts too far vertically or
 * moves too slowly is rejected with a toast; otherwise a rightward fling shows the previous page
 * and a leftward one shows the next page.
 */
package com.talbetix.faith.baseactivity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

@SuppressWarnings("unused")
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	final SetupBaseActivity activity;
	SwipeGestureListener(SetupBaseActivity activity){
		super();
		this.activity = activity;
	}
	/*
	 * e1 滑动开始的事件，包含了开始的坐标点
	 * e2 滑动结束的事件，包含了结束的坐标点
	 * velocityX 水平速度 像素/秒
	 * velocityY 竖直速度 像素/秒 
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		//判断是否上下滑动幅度过大。
		if(Math.abs(e1.getRawY()-e2.getRawY())>200){
			Toast.makeText(activity.getApplicationContext(), "亲，不带这样滑的", Toast.LENGTH_SHORT).show();
			// Returning true marks the fling as consumed, so no page change happens once vertical
			// travel exceeds 200 raw pixels, however fast the swipe.
			return true;
		}
		//判断速度是否过小
		if(Math.abs(velocityX)<100){
			Toast.makeText(activity.getApplicationContext(), "亲，你快点儿滑啊", Toast.LENGTH_SHORT).show();
			// Only horizontal velocity is checked, so a fling under 100 pixels per second sideways
			// is refused even if it is fast vertically.
			return true;
		}
		//判断开始坐标与结束坐标的关系
		if(e2.getRawX()-e1.getRawX()>100){
			// Raw coordinates are screen-absolute; e.g. start x 400 and end x 550 gives +150, past
			// the 100 threshold, so the previous page is shown.
			System.out.println("显示上一个界面");
			activity.showPreviousPage();
			return true;
		}else if (e1.getRawX()-e2.getRawX()>100) {
			activity.showNextPage();
			System.out.println("显示下一个界面");
			return true;
		}
		// Reached when horizontal travel is 100 pixels or less either way, e.g. a fast but short
		// flick; the default listener result is returned.
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
