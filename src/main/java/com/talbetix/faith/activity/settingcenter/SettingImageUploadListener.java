/*
 * Upload callback for the settings avatar. A successful upload passes the returned image URL,
 * trimmed, together with the user's username to uploadIcon; a failed upload shows a fixed retry
 * message.
 */
package com.talbetix.faith.activity.settingcenter;

import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.ToastUtil;

class SettingImageUploadListener implements ImageUploader.UploadListener {
    final SettingActivity activity;

    SettingImageUploadListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onUploadFailed(int index) {
        ToastUtil.showMessage(activity.mContext, "\u8bf7\u91cd\u65b0\u4e0a\u4f20\u56fe\u7247");
    }

    @Override
    public void onUploadSuccess(String imageUrl, int index, boolean last) {
        // The URL is trimmed so that surrounding whitespace in the returned URL is not sent on.
        imageUrl = imageUrl.trim();
        activity.uploadIcon(activity.user.getUsername(), imageUrl);
    }
}
