package com.talbetix.faith.activity.settingcenter;

import android.widget.Toast;

import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ValueStore;

import java.util.Collections;

class SettingCardIdPhotoUploadListener implements ImageUploader.UploadListener {
    final SettingCardIdPhotoActivity activity;

    SettingCardIdPhotoUploadListener(SettingCardIdPhotoActivity settingcardidphotoactivity) {
        activity = settingcardidphotoactivity;
    }

    /**
     * A failed upload adds nothing and asks the user to upload again; submission waits until three
     * successful uploads have arrived.
     */
    @Override
    public void onUploadFailed(int index) {
        Toast.makeText(activity.mContext, "\u8bf7\u91cd\u65b0\u4e0a\u4f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadSuccess(String imageUrl, int index, boolean last) {
        LogUtil.d("LHF", (new StringBuilder()).append("index:").append(index).append(",imageUrl:").append(imageUrl).toString());
        // Each name goes to the slot of its photo (index), so face, back and head shot keep
        // their places whatever order the uploads finish in.
        activity.pendingNames.set(index, imageUrl);
        // The count shown is the number of images returned so far.
        Toast.makeText(activity.mContext, (new StringBuilder()).append("\u6b63\u5728\u4e0a\u4f20\u7b2c").append(3 - Collections.frequency(activity.pendingNames, null)).append("\u5f20\u56fe\u7247\uff0c\u8bf7\u7a0d\u540e").toString(), Toast.LENGTH_SHORT).show();
        // Submit once all three photos have been uploaded
        if (activity.pendingNames.size() == 3 && activity.pendingNames.get(0) != null && activity.pendingNames.get(1) != null && activity.pendingNames.get(2) != null) {
            activity.submitIdCardInfo(activity.user.getYxbToken(), Integer.valueOf(activity.user.getT_id()), ValueStore.getInstance().get("RealnameAuthenticationid", Integer.class), activity.user.getUsername(), activity.pendingNames.get(0).trim(), activity.pendingNames.get(1).trim(), activity.pendingNames.get(2).trim());
        }
    }
}
