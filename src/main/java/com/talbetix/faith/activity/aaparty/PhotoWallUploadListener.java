/*
 * Receives ImageUploader results for the photo wall. A non-empty URL with a non-null user is sent
 * to uploadPhotoWall together with the activity id and user token.
 */
package com.talbetix.faith.activity.aaparty;

import android.text.TextUtils;
import android.widget.Toast;

import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.ToastUtil;

class PhotoWallUploadListener implements ImageUploader.UploadListener {
    final AApartyListXqPhotoWallActivity activity;

    PhotoWallUploadListener(AApartyListXqPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(String imageUrl, int index, boolean iscamera) {
        // An empty URL or a null user stops here with a long toast, before user.getYxbToken()
        // could be reached.
        if (TextUtils.isEmpty(imageUrl) || activity.user == null) {
            Toast.makeText(activity.mContext, "上传不成功，请重新上传", Toast.LENGTH_LONG).show();
            return;
        }

        activity.uploadPhotoWall(activity.activityId, activity.user.getYxbToken(), imageUrl);
    }

    @Override
    public void onUploadFailed(int errCode) {
        ToastUtil.showToast(activity.mContext, "请重新上传图片");
    }
}
