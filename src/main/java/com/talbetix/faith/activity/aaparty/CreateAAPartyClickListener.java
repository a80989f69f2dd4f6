/*
 * Handles the confirm button of the agreement dialog for creating a party. It closes the dialog,
 * then checks the agreement box and the number of persons. If both pass, it either uploads the
 * photos that are still pending or submits the built party info directly. When photos are
 * uploaded, progress and results go to the activity's modifyListener rather than back here.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.talbetix.faith.activity.view.XieYiCheckBoxLinearLayout;
import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.ToastUtil;

import java.util.ArrayList;

class CreateAAPartyClickListener implements View.OnClickListener {
    final AApartyCreateOneActivity activity;
    private final Dialog dialog;
    private final XieYiCheckBoxLinearLayout layout;

    CreateAAPartyClickListener(AApartyCreateOneActivity activity, Dialog dialog, XieYiCheckBoxLinearLayout layout) {
        this.activity = activity;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, so it is gone whether or not the checks below pass.
        dialog.dismiss();
        if (layout.isChecked()) {
            int persons;
            try {
                persons = Integer.parseInt(activity.personsEdit.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Empty or non-numeric text becomes 0, which the check below then rejects.
                persons = 0;
            }
            // Input "1" or "abc" clears the field and shows the minimum-of-two toast, while "2" or
            // more goes on to submit.
            if (persons < 2) {
                activity.personsEdit.setText("");
                ToastUtil.show(activity.activityContext, "最低2人最大无限制,请重新输入");
            } else {
                activity.showProgressDialog();
                if (activity.photoCount != 0) {
                    String[] names = {"1", "2", "3", "4", "5", "6"};
                    ImageUploader uploader = new ImageUploader(activity.activityContext);
                    // pendingIndex is reset to 0 before each upload run.
                    activity.pendingIndex = 0;
                    uploader.setUploadListener(activity.modifyListener);
                    ArrayList<Bitmap> bitmaps = new ArrayList<>();
                    // Only bitmaps without an uploaded path yet are sent
                    for (int i = 0; i < 6; i++) {
                        // Both maps are keyed by the slot view's id, and the loop expects
                        // photoSlots to hold at least six entries.
                        if (TextUtils.isEmpty(activity.photoPaths.get(activity.photoSlots.get(i).getId())) && activity.photoBitmaps.get(activity.photoSlots.get(i).getId()) != null) {
                            bitmaps.add(activity.photoBitmaps.get(activity.photoSlots.get(i).getId()));
                        }
                    }
                    // All six fixed names are always passed, even when fewer bitmaps were
                    // collected.
                    uploader.uploadBitmaps(bitmaps, activity.currentUser.getUsername(), names);
                } else {
                    // With no photos, the party info is built and submitted right away, with no
                    // upload step.
                    activity.submitActivity(activity.buildPartyInfo());
                }
            }
        } else {
            ToastUtil.show(activity.activityContext, "请勾选AA活动发起服务协议");
        }
    }
}
