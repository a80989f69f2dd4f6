/*
 * Handler, bound to the creating thread's looper, that turns upload messages into ImageUploader
 * listener calls. In what 1001, arg1 carries the image index and obj the URL; what 1002 carries
 * only the index. Other values are ignored.
 */
package com.talbetix.faith.util;

import android.os.Handler;
import android.os.Message;

class UploadProgressHandler extends Handler {
  final ImageUploader uploader;

  UploadProgressHandler(ImageUploader uploader) {
    this.uploader = uploader;
  }

  @Override
  public void handleMessage(Message message) {
    int index;
    String imageUrl;
    switch (message.what) {
    case 1001:
      index = message.arg1;
      imageUrl = message.obj.toString();
      // completedCount is static, so every uploader shares it, and only successes raise it. The
      // success whose count equals files.size() passes true; for example, the third success with
      // three files.
      ImageUploader.completedCount = 1 + ImageUploader.completedCount;
      if (this.uploader.listener != null) {
        if (ImageUploader.completedCount == this.uploader.files.size()) {
          this.uploader.listener.onUploadSuccess(imageUrl, index, true);
        } else {
          this.uploader.listener.onUploadSuccess(imageUrl, index, false);
        }
      }
      break;
    case 1002:
      index = message.arg1;
      if (this.uploader.listener != null) {
        this.uploader.listener.onUploadFailed(index);
      }
      break;
    default:
      break;
    }
  }
}
