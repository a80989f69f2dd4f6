// Stand-in for the outside AnalyticsHelper: toasts; events are not recorded.
package com.common.util;

import android.content.Context;
import android.widget.Toast;

public final class AnalyticsHelper {
    public static void showToast(Context context, String text) {
        showToast(context, text, false);
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void onEvent(Context context, String event) {
    }
}
