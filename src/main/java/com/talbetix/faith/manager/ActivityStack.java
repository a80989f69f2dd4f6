/*
 * Holds one shared list in the order addActivity was called, and the last added is the top.
 * exitApp iterates over a copy, so calls to removeActivity during the loop cannot disturb the
 * iteration.
 */
package com.talbetix.faith.manager;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;

/**
 * 已打开页面的栈：页面创建时入栈，finish 时出栈；退出应用时关闭全部页面
 */
public class ActivityStack {

	private static final ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		// Removes the first equal entry; an activity that is not in the list leaves it unchanged.
		activities.remove(activity);
	}

	public Activity getTopActivity() {
		// Returns null when no activity has been added.
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/** 关闭所有页面（不结束进程） */
	public void exitApp(Context context) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
