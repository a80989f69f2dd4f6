// Stand-in for Baidu Navi SDK's RoutePlanObserver and its download listener type.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {
    public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
    }

    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }
}
