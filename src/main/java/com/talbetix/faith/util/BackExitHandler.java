/*
 * Implements press-back-twice-to-exit. A first back press shows a long hint toast, sets
 * exitPending and schedules ExitResetTask on the main looper to clear it after 2000 ms. A second
 * press inside that window cancels the pending reset and the toast, then asks ActivityStack to
 * exit the app.
 */
package com.talbetix.faith.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talbetix.faith.R;
import com.talbetix.faith.manager.ActivityStack;

public class BackExitHandler {
	
	private final Activity activity;
	
	private Handler handler;
	
	public BackExitHandler(Activity activity) {
		this.activity = activity;
		handler = new Handler(Looper.getMainLooper());
	}
	
	private Runnable resetExitTask = new ExitResetTask(this);
	
	boolean exitPending;
	
	Toast exitToast;
	
	public boolean handleBackKey(int keyCode, KeyEvent evt) {
		
		// Other keys return false so the activity handles them normally.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		
		if (exitPending) {
			// second back press within the delay: exit app
			handler.removeCallbacks(resetExitTask);
			
			if (exitToast != null) {
				exitToast.cancel();
			}
			ActivityStack.getInstance().exitApp(this.activity);
			return true;
		} else {
			// first back press: show hint and wait for a second press
			exitPending = true;
			
			if (exitToast == null) {
				exitToast = Toast.makeText(activity, R.string.back_exit_tips, Toast.LENGTH_LONG);
			}
			exitToast.show();
			handler.postDelayed(resetExitTask, 2000);
			
			return true;
		}
	}
}
