/*
 * Adapts the navigation SDK's guidance callbacks for the navigator activity. Starting navigation
 * dismisses the SDK's wait dialog, and page jumps of type 1 or 2 finish the activity. Location,
 * sensor, GPS, NMEA, view mode and yaw callbacks do nothing.
 */
package com.talbetix.faith.view;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class NavigatorListenerAdapter implements IBNavigatorListener {
	final BNavigatorActivity activity;

	NavigatorListenerAdapter(BNavigatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notifyStartNav() {
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();
	}

	@Override
	public void notifyViewModeChanged(int mode) {

	}

	@Override
	public void notifyGPSStatusData(int status) {
		
	}

	@Override
	public void notifyLoacteData(LocData locData) {
		
	}

	@Override
	public void notifyNmeaData(String nmea) {
		
	}

	@Override
	public void notifySensorData(SensorData sensorData) {
		
	}

	@Override
	public void onPageJump(int jumpType, Object data) {
		// Both jump types close the activity; any other type is ignored.
		if (1 == jumpType) {
			activity.finish();
		} else if (2 == jumpType) {
			activity.finish();
		}
	}

	@Override
	public void onYawingRequestStart() {
		
	}

	@Override
	public void onYawingRequestSuccess() {
		
	}
}
