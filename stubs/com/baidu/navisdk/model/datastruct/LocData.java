// Stand-in for Baidu Navi SDK's LocData.
package com.baidu.navisdk.model.datastruct;

public class LocData {
}
