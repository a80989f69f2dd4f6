/*
 * Hosts Baidu navigation: onCreate hands the intent extras and a new MapView to BNavigator, uses
 * the view it returns as content and starts guidance; onDestroy tears BNavigator down and clears
 * the route planner observer.
 */
package com.talbetix.faith.view;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.baidu.navisdk.routeplan.BNRoutePlaner;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

/**
 * 导航页面
 */
public class BNavigatorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(BNavigator.getInstance().init(this, getIntent().getExtras(), new MapView(this)));
		BNavigator.getInstance().setListener(new NavigatorListenerAdapter(this));
		BNavigator.getInstance().startNav();
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new DownloadJumpListener(this)));
	}

	@Override
	public void onBackPressed() {
		// Back goes to BNavigator instead of finishing the activity directly.
		BNavigator.getInstance().onBackPressed();
	}

	@Override
	protected void onDestroy() {
		BNavigator.destory();
		BNRoutePlaner.getInstance().setObserver(null);
		super.onDestroy();
	}
}
