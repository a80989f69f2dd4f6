// Stand-in for Baidu Navi SDK's RoutePlanObserver: holds the download listener.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {
    private final IJumpToDownloadListener listener;

    public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
        this.listener = listener;
    }

    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }
}
