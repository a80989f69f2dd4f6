/*
 * Popup-style activity that gets a photo from the camera or the gallery, passes it to the system
 * crop activity and returns the result with result code 200. Request codes chain the steps: 2 is
 * the camera and 1 the gallery, both lead to cropPhoto with request 3, and that result ends the
 * activity. A non-empty SettingCardIdPhotoActivityOnly extra makes the crop write to photoPath,
 * which is then shrunk and compressed, and its path is added to the result. Without that extra,
 * the cropped bitmap comes back in the crop's result data.
 */
package com.talbetix.faith.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talbetix.faith.R;
import com.talbetix.faith.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SelectPicPopupWindow extends Activity implements View.OnClickListener {

  private Button takePhotoButton, pickPhotoButton, cancelButton;
  private LinearLayout popLayout;

  private String appPhotoDir;
  private File externalDir, photoDir;
  private String photoPath;
  private String cardIdPhotoExtra;
  private int outputWidth, outputHeight;

  /**
   * data may be null, e.g. when the camera left no file at photoPath.
   */
  private void finishWithResult(Intent data) {
    setResult(200, data);
    SelectPicPopupWindow.this.finish();

  }

  /**
   * Decodes the image twice. The first pass reads only its size, and the second uses a sample
   * factor so the longer side comes near 800 px. JPEG quality then drops from 100 in steps of 10
   * until the output is small enough, and the bytes replace the file at photoPath.
   */
  private void compressAndSaveBitmap(String filePath) {
    BitmapFactory.Options opt = new BitmapFactory.Options(); //创建一个新的图片选项对象用来作为图片读取时的配置文件
    opt.inPurgeable = true;
    opt.inInputShareable = true;
    opt.inJustDecodeBounds = true;//只读取图片宽高，为了防止图片过大而爆内存
    Bitmap bmp = BitmapFactory.decodeFile(filePath, opt); //读取图片的宽高
    opt.inJustDecodeBounds = false;
    int w = opt.outWidth;
    int h = opt.outHeight;

    int size = 1;
    float ww = 800f;
    float hh = 800f;

    // Square images take the width branch; the factor is rounded up so the longer side fits.
    if (w >= h && w > ww) {
      // E.g. a 3000x2000 photo gives ceil(3000/800) = ceil(3.75) = 4, which decodes to about
      // 750x500.
      size = (int) Math.ceil(opt.outWidth / ww);
    } else if (w < h && h > hh) {
      size = (int) Math.ceil(opt.outHeight / hh);
    }
    if (size <= 0) size = 1;
    opt.inSampleSize = size;
    bmp = BitmapFactory.decodeFile(filePath, opt);

    //将图片控制在长或宽不超过800的情况下再对图片质量进行压缩
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int options = 100;
    bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
    // length/1024 truncates, so the loop stops once the output is under 103424 bytes (101 KB).
    while (baos.toByteArray().length / 1024 > 100) {
      //循环判断如果压缩后图片是否大于100kb,大于继续压缩
      baos.reset();//重置baos即清空baos
      options -= 10;
      bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
    }

    LogUtil.d("LHF", "baos.toByteArray().length:" + baos.toByteArray().length);

    //保存到文件前先删除原先的图片
    File file = new File(photoPath);
    if (file.exists()) {
      file.delete();
    }

    // On a write error the method throws; finally still recycles bmp.
    try {
      FileOutputStream fos = new FileOutputStream(file);
      BufferedOutputStream bos = new BufferedOutputStream(fos);
      baos.writeTo(bos);
      bos.flush();
      baos.flush();
      baos.close();
      fos.close();
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    } finally {
      //回收bmp
      bmp.recycle();
    }
  }

  //初始化图片保存本地地址
  protected void initPhotoPaths() {
    // externalDir must be assigned before this runs, as onCreate does. photoPath is always built
    // under externalDir, while photoDir falls back to the app files directory when external
    // storage is not mounted.
    appPhotoDir = externalDir + File.separator + "com.talbetix.faith" + File.separator;
    photoPath = appPhotoDir + File.separator + "youxinbaouserphoto.jpg";
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      photoDir = new File(appPhotoDir);
      if (!photoDir.exists()) {
        photoDir.mkdirs();
      }
    } else {
      photoDir = getFilesDir();
      if (!photoDir.exists()) {
        photoDir.mkdirs();
      }
    }
  }

  //根据调用方传入的宽高设置裁剪尺寸
  public void cropPhoto(Uri uri) {
    // Size rules: a non-zero height gives outputWidth x outputHeight; otherwise a non-zero width
    // gives a square of that width. With no size given, card-photo mode sets none and the default
    // mode uses 200x200.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.putExtra("crop", "true");
    // outputX outputY 是裁剪图片宽高
    intent.putExtra("scale", true);
    intent.putExtra("scaleUpIfNeeded", true);
    if(!TextUtils.isEmpty(cardIdPhotoExtra)) {
      if (outputHeight != 0) {
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputHeight);
      } else if (outputWidth != 0) {
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputWidth);
      }
      intent.putExtra("output", Uri.fromFile(new File(photoPath)));
    } else {
      if (outputHeight != 0) {
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputHeight);
      } else if (outputWidth != 0) {
        intent.putExtra("outputX", outputWidth);
        intent.putExtra("outputY", outputWidth);
      } else {
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
      }
      intent.putExtra("return-data", true);
    }
    startActivityForResult(intent, 3);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        // A null result, when nothing was picked, leaves the popup open.
        if (data != null) {
          Uri uri = data.getData();
          cropPhoto(uri); //将从相册选择的图片传给cropPhoto函数
        }
        break;
      case 2:
        File photo = new File(photoPath);
        // onClick deletes the old file before the capture, so an existing file means the camera
        // wrote a new photo. Otherwise the popup closes with whatever data came back.
        if (photo.exists()) {
          Uri uri = Uri.fromFile(photo);
          cropPhoto(uri);
        } else {
          finishWithResult(data);
        }
        break;
      case 3:
        // Compression errors are caught so a result is still returned. The path is added only if
        // compression succeeded and the crop returned an Intent.
        if(!TextUtils.isEmpty(cardIdPhotoExtra)){
          try {
            compressAndSaveBitmap(photoPath);
            if (data != null) {
              data.putExtra("SettingCardIdPhotoActivityOnly", photoPath);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        finishWithResult(data);
        break;
      default:
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onClick(View v) {
    // Paths are rebuilt on each click so the photo directory exists before the camera or the crop
    // writes into it.
    initPhotoPaths();
    switch (v.getId()) {
      case R.id.btn_take_photo:
        File photo = new File(photoPath);
        if (photo.exists()) photo.delete();
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //调用系统相机
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(photoIntent, 2);
        break;
      case R.id.btn_pick_photo:
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
        break;
      case R.id.btn_cancel:
        finish();
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.alert_dialog);
    takePhotoButton = (Button) this.findViewById(R.id.btn_take_photo);
    pickPhotoButton = (Button) this.findViewById(R.id.btn_pick_photo);
    cancelButton = (Button) this.findViewById(R.id.btn_cancel);
    popLayout = (LinearLayout) this.findViewById(R.id.pop_layout); //解决透视菜单布局点击事件被屏蔽

    // PopupClickListener makes the menu body consume its own touches, so onTouchEvent only
    // receives touches outside it.
    popLayout.setOnClickListener(new PopupClickListener(this));
    cancelButton.setOnClickListener(this);
    pickPhotoButton.setOnClickListener(this);
    takePhotoButton.setOnClickListener(this);
    externalDir = Environment.getExternalStorageDirectory();
    initPhotoPaths();
    Intent intent = getIntent();
    // These extras are used only later, in cropPhoto and the request-3 result. The width and
    // height keys differ in the case of their first letter, so callers must match each one
    // exactly.
    cardIdPhotoExtra = intent.getStringExtra("SettingCardIdPhotoActivityOnly");
    outputWidth = intent.getIntExtra("SettingCardIdPhotoActivityOnlyWidth", 0);
    outputHeight = intent.getIntExtra("settingCardIdPhotoActivityOnlyHeight", 0);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    //当点击透视菜单以外时会关闭
    SelectPicPopupWindow.this.finish();
    return true;
  }
}
