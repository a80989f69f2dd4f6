/*
 * Shares a web page to one named platform through a process-wide singleton that is also the share
 * listener, so each outcome shows a toast. getInstance overwrites the static context on every
 * call, so the context passed last is the one used for resources and toasts.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.talbetix.faith.R;

import java.util.HashMap;

public class ShareManager implements PlatformActionListener{

	private static ShareManager instance = new ShareManager();
	private static Context appContext;
	
	private ShareManager(){
		
	}
	
	public static ShareManager getInstance(Context context){
		appContext = context;
		return instance;
	}
	
	// 处理指定平台的分享
		public void shareToPlatform(String pName, String title, String text, String url, String type, Integer rid) {
			// The same url fills the page, site, address and title link. The launcher icon is the
			// default image, replaced by the resource rid only when type is exactly coupon, in
			// which case rid must be non-null to unbox.
			Platform.ShareParams sp = new Platform.ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);

			sp.setUrl(url);
			sp.setSiteUrl(url);
			sp.setAddress(url);

			sp.setTitle(title);
			sp.setTitleUrl(url); // 标题的超链接
			sp.setText(text);
			sp.setImageData(BitmapFactory.decodeResource(appContext.getResources(),
					R.drawable.ic_launcher));
			
			if(!TextUtils.isEmpty(type)){
				if(type.equals("coupon")){ // 优惠券的分享使用指定的图片资源
					sp.setImageData(BitmapFactory.decodeResource(appContext.getResources(),rid));
				}
			}
			
			Platform platform = ShareSDK.getPlatform(pName);
			platform.setPlatformActionListener(this);
			platform.share(sp);
		}

	@Override
	public void onCancel(Platform platform, int action) {

		Toast.makeText(appContext, "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Toast.makeText(appContext, "分享成功", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		LogUtil.debug("LHF", "WorldClubWebView,Error:arg1:" + action
				+ ",Throwable:" + throwable);
		Toast.makeText(appContext, "分享错误:WorldClubWebView,Error:arg1:" + action
				+ ",Throwable:" + throwable, Toast.LENGTH_LONG).show();

	}
}
