/*
 * Checks whether the device has an active network. When it has none, it shows a short toast before
 * returning false.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

public class NetworkUtil2 {
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean available;
		// A null result from getActiveNetworkInfo means no active network, so available becomes
		// false.
		if (connectivity.getActiveNetworkInfo() != null) {
			available = connectivity.getActiveNetworkInfo().isAvailable();
		} else {
			available = false;
		}

		if (!available) {
			Toast.makeText(context, "网络连接错误，请检查网络配置",
					Toast.LENGTH_SHORT).show();
		}
		return available;
	}
}
