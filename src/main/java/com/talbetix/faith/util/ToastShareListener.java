/*
 * Reports a share's outcome to the user as a short toast on the given context: cancel, success, or
 * the error's string form.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ToastShareListener implements PlatformActionListener {
	
	private Context context;
	public ToastShareListener(Context context){
		this.context = context;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		
		Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// throwable is converted with toString, so the platform must pass a non-null error.
		Toast.makeText(context, "Err:"+throwable.toString(), Toast.LENGTH_SHORT).show();
	}

}
