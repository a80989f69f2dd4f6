/*
 * Reads the app's channel string once from a manifest meta-data entry and keeps it in a lazily
 * created singleton. If that entry cannot be read, it falls back to UrlConfig.defaultPort.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelManager {

	static ChannelManager instance;

	static Context context;

	//默认渠道号
	public String channel = UrlConfig.defaultPort;

	private ChannelManager(Context context) {
		ChannelManager.context = context;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			// If metaData or the key is missing, the next line throws NullPointerException, and
			// the catch sets the default channel.
			String bdchannel = appInfo.metaData.getString("baiduChannelssssss");
			// 去掉渠道值里的占位符标记
			if (bdchannel.contains("CHANNEL")) {
				// Strips the placeholder marker. For example, "abc${CHANNEL}" becomes "abc${}",
				// then "abc}", then "abc".
				channel = bdchannel.replace("CHANNEL", "");
				if (channel.contains("${")) {
					channel = channel.replace("${", "");
					channel = channel.replace("}", "");
				}
			} else {
				channel = bdchannel;
			}
		} catch (Exception e) {
			e.printStackTrace();
			channel = UrlConfig.defaultPort;
		}
	}

	/**
	 * Not synchronized. The context passed on the first call is the one kept in the static field,
	 * and later contexts are ignored.
	 */
	public static ChannelManager getInstance(Context context) {
		if (instance == null) {
			instance = new ChannelManager(context);
		}
		return instance;
	}

}
