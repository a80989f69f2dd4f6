// Stand-in for Baidu Navi SDK's SensorData.
package com.baidu.navisdk.model.datastruct;

public class SensorData {
}
