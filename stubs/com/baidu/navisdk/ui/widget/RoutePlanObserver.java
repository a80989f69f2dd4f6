// Stand-in for Baidu Navi SDK's RoutePlanObserver (its download listener only).
package com.baidu.navisdk.ui.widget;

public class RoutePlanObserver {
    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }
}
