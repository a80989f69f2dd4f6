/*
 * Builds and shows a one-key share dialog from static state. configure stores the activity, target
 * and anchor, then at once opens the menu in silent mode with no fixed platform. Each menu build
 * resets the url to empty and the title to the default text. It reads the public imagePath for
 * both the image and file path, so imagePath must be set before configure. removeAllAccounts
 * clears stored logins for three platforms.
 */
package com.talbetix.faith.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.talbetix.faith.R;

public class ShareHelper {
	private static String shareUrl = "";
	private static String shareTitle = "";
	public static String imagePath;
	private static View anchorView;
	private static boolean silentMode;
	private static Object shareTarget;
	private static Activity activity;

	private static void initDefaults() {
		shareUrl = "";
		shareTitle = "分享";
	}

	/**
	 * activity must be non-null, since the menu reads string resources from it and shows the
	 * dialog on it.
	 */
	public static void configure(Activity activity, Object shareTarget,View anchorView, boolean isSilentMode) {
		ShareHelper.activity = activity;
		ShareHelper.shareTarget = shareTarget;
		ShareHelper.anchorView = anchorView;
		silentMode = isSilentMode;

		showShareMenu(true, null);
	}

	public static void removeAllAccounts(Context context) {
		QQ qq = new QQ(context);
		qq.removeAccount();
		SinaWeibo weibo = new SinaWeibo(context);
		weibo.removeAccount();
		Wechat wechat = new Wechat(context);
		wechat.removeAccount();
		ShareSDK.removeCookieOnAuthorize(true);
	}

	private static void showShareMenu(boolean silentShare, String platform) {
		initDefaults();

		OnekeyShare oks = new OnekeyShare();
		// title标题
		oks.setTitle(shareTitle);
		// titleUrl 标题链接
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本
		oks.setText(shareTitle + "\n" + shareUrl);
		// imagePath 本地图片路径
		oks.setImagePath(imagePath);
		// url 分享链接
		oks.setUrl(shareUrl);

		// filePath 本地图片
		oks.setFilePath(imagePath);

		// comment是我对这条分享的评论
		oks.setComment(activity.getString(R.string.share));
		// site是分享此内容的网站名称
		oks.setSite(activity.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(shareUrl);

		// venueName
		oks.setVenueName("Share SDK");
		// venueDescription
		oks.setVenueDescription("This is a beautiful place!");

		// silent 隐藏编辑页面
		oks.setSilent(silentShare);
		// Only a non-null name pins the share to one platform; configure always passes null.
		if (platform != null) {
			// 指定执行平台
			oks.setPlatform(platform);
		}

		oks.setCallback(new ToastShareListener(activity));
		oks.show(activity);
	}

}
