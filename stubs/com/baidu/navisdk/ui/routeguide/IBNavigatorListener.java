// Stand-in for Baidu Navi SDK's IBNavigatorListener.
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {
    void notifyStartNav();

    void notifyViewModeChanged(int mode);

    void notifyGPSStatusData(int status);

    void notifyLoacteData(LocData locData);

    void notifyNmeaData(String nmea);

    void notifySensorData(SensorData sensorData);

    void onPageJump(int jumpType, Object data);

    void onYawingRequestStart();

    void onYawingRequestSuccess();
}
