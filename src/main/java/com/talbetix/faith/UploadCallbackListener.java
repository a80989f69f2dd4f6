/*
 * Receives image upload results for MainActivity2. On success it passes the trimmed image URL and
 * the current user's name to uploadAvatar; on failure it shows a retry toast.
 */
package com.talbetix.faith;

import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.ToastUtil;

class UploadCallbackListener implements ImageUploader.UploadListener {

    final MainActivity2 activity;

    UploadCallbackListener(MainActivity2 main2Activity) {
        activity = main2Activity;
    }

    @Override
    public void onUploadFailed(int index) {
        ToastUtil.showToast(activity.mContext, "请重新上传图片");
    }

    @Override
    public void onUploadSuccess(String imageUrl, int index, boolean last) {
        String adString = imageUrl.trim();
        activity.uploadAvatar(activity.currentUser.getUsername(), adString);
    }
}
