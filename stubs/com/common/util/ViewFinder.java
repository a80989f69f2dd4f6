// Stand-in for the outside ViewFinder helper.
package com.common.util;

import android.app.Activity;
import android.view.View;

public final class ViewFinder {
    public static View find(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
