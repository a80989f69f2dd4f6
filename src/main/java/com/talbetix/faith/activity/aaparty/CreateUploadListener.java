/*
 * Receives each finished photo upload from ImageUploader for the create screen. It writes the URL
 * into the first empty slot and counts it in pendingIndex. Once the count reaches photoCount, the
 * built party info is submitted. A failed upload closes the progress dialog and shows a toast.
 */
package com.talbetix.faith.activity.aaparty;

import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.ToastUtil;

class CreateUploadListener implements ImageUploader.UploadListener {
    final AApartyCreateOneActivity activity;

    CreateUploadListener(AApartyCreateOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(String imageUrl, int index, boolean iscamera) {
        // put the uploaded URL into the first still empty photo slot
        for (int i = 0; i < 6; i++) {
            if ("".equals(activity.photoPaths.get(activity.photoSlots.get(i).getId()))) {
                activity.photoPaths.put(activity.photoSlots.get(i).getId(), imageUrl);
                // With photoCount 3, the third successful upload brings pendingIndex to 3 and
                // triggers the submission below.
                activity.pendingIndex++;
                break;
            }

        }
        // all photos uploaded: submit the activity
        if (activity.photoCount == activity.pendingIndex) {
            activity.submitActivity(activity.buildPartyInfo());

        }

    }

    @Override
    public void onUploadFailed(int errCode) {
        activity.closeProgressDialog();
        ToastUtil.showToast(activity.activityContext, "上传图片失败");
    }
}
