/*
 * Base screen for a sequence of setup pages. Each subclass gets a private "config" preference
 * store and a gesture detector whose listener calls back into showNextPage or showPreviousPage
 * when it recognises a horizontal fling.
 */
package com.talbetix.faith.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class SetupBaseActivity extends Activity {
	protected GestureDetector gestureDetector;
	protected SharedPreferences preferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//创建手势监听器
		preferences=getSharedPreferences("config", Context.MODE_PRIVATE);
		gestureDetector=new GestureDetector(this, new SwipeGestureListener(this));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the detector first so fling recognition can run, while the return
		// value still comes from the default Activity handling.
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	
	public abstract void showNextPage();
	public abstract void showPreviousPage();
}
