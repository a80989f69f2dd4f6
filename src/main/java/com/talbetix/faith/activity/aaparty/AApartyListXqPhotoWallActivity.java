/*
 * Shows a party's photo wall and lets the user add pictures to it. processLogic reads the party id
 * and user token from ValueStore and requests the wall through a proxied AAManager.
 * loadWallPicList then turns the JSON held in wallPicsJson into URLs that showPhotoGrid hands to
 * the scroll view. The add button opens SelectPicPopupWindow; onActivityResult receives the picked
 * image, puts it alone in selectedBitmaps and passes it to ImageUploader, whose callback is
 * photoSelectCallback. Leaving by the back button or the back key sets AppFlags.listNeedsRefresh
 * before finishing.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.mine.SelectPicPopupWindow;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.AAWallPic;
import com.talbetix.faith.bean.AAWallPics;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class AApartyListXqPhotoWallActivity extends BaseActivity
{
    User                  user;
    Integer               activityId;
    ImageView             titleBarBackImage;
    Button                photoWallButton;
    /**
     * Raw JSON array of wall pictures; loadWallPicList parses this field, so it must be set before
     * that method is called.
     */
    String                wallPicsJson;
    List<AAWallPic>       wallPics;
    /**
     * Parsed pictures, cleared and refilled on each loadWallPicList so repeated loads replace
     * entries instead of stacking them.
     */
    ArrayList<AAWallPic>  wallPicList = new ArrayList<AAWallPic>();
    /**
     * URLs taken from wallPicList, rebuilt from scratch in showPhotoGrid each time.
     */
    ArrayList<String>     wallPicUrls = new ArrayList<String>();
    private MyScrollView  scrollView;
    
    /**
     * Request code for the picker. Being a final int with a constant initializer lets it serve as
     * a case label in onActivityResult.
     */
    private final int     pickRequestCode    = 100;
    private Bitmap        selectedBitmap;
    /**
     * Batch handed to ImageUploader; onActivityResult clears it before adding, so it holds only
     * the latest pick.
     */
    ArrayList<Bitmap>     selectedBitmaps    = new ArrayList<Bitmap>();
    /**
     * Counts picks over the activity's lifetime; the value is only logged.
     */
    private int           pickedCount        = 0;
    /**
     * Built at construction with this activity, and attached to every ImageUploader made in
     * uploadSelectedImages.
     */
    ImageUploader.UploadListener photoSelectCallback = new PhotoWallUploadListener(this);

    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.aaparty_list_xq_photowall);
        setTitleBarView(true, "图片墙", true);
        user = TalbeTixApplication.getInstance().getSessionUser();
    }

    @Override
    protected void findViewById()
    {
        titleBarBackImage = (ImageView) this.findViewById(R.id.title_bar_back_btn);

        String activityDate = ValueStore.getInstance().get("ActivityDate", String.class);
        Integer week = ValueStore.getInstance().get("Week", Integer.class);
        Integer participantsCount = ValueStore.getInstance().get("Participantscount", Integer.class);
        String destName = ValueStore.getInstance().get("DestName", String.class);
        String topic = ValueStore.getInstance().get("Topic", String.class);
        String creator = ValueStore.getInstance().get("Creator", String.class);
        Integer capacity = ValueStore.getInstance().get("Capacity", Integer.class);
        Integer avgCost = ValueStore.getInstance().get("AvgCost", Integer.class);
        String createDate = ValueStore.getInstance().get("CreateDate", String.class);
        Integer payType = ValueStore.getInstance().get("PayType", Integer.class);
        Integer type = ValueStore.getInstance().get("Type", Integer.class);
        
        photoWallButton = (Button) this.findViewById(R.id.btn_aaparty_xq_photowall);
        photoWallButton.setOnClickListener(this);
        
        // The upload button shows only for party types 1 to 4; any other type hides it.
        if (type.equals(1) || type.equals(3) || type.equals(4) || type.equals(2))
        {
            photoWallButton.setVisibility(View.VISIBLE);
        }
        else
        {
            photoWallButton.setVisibility(View.GONE);
        }
        
       
        scrollView = (MyScrollView) this.findViewById(R.id.msv);
        // Taps on wall items go to PhotoClickListener, which is given this activity.
        scrollView.setOnItemClickListener(new PhotoClickListener(this));
    }
    
    @Override
    protected void setListener()
    {
        
    }

    @Override
    protected void processLogic()
    {
        activityId = ValueStore.getInstance().get("AAPartyXqID", Integer.class);
        // Without a stored party id no request is sent and the wall stays empty.
        if (activityId != null)
        {
            String agToken = ValueStore.getInstance().get("AAPartyUserToken", String.class);
            loadPhotoWall(activityId, agToken);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
        case R.id.title_bar_back_btn:
            // Set before finishing so the list this screen returns to sees the refresh flag.
            AppFlags.listNeedsRefresh = true;
            finish();
            break;
        case R.id.btn_aaparty_xq_photowall:
            Intent intent = new Intent(AApartyListXqPhotoWallActivity.this, SelectPicPopupWindow.class);
            // The same string is both the extra key and its value; onActivityResult reads the
            // chosen file path back under this key.
            intent.putExtra("SettingCardIdPhotoActivityOnly","SettingCardIdPhotoActivityOnly");
            startActivityForResult(intent, pickRequestCode);
            break;
        }  
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (data != null)
        {
            // The picker reports success with 200 rather than RESULT_OK; any other code, or a null
            // intent, is ignored.
            if (resultCode == 200)
            {
                Bundle extras = data.getExtras();
                Bitmap bitmap = null;
                switch (requestCode)
                {
                case pickRequestCode:
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inPurgeable = true;
                    options2.inInputShareable = true;
                    // A file path under the shared key takes priority; otherwise the bitmap is
                    // read from the "data" parcelable. If neither is present, bitmap stays null
                    // and that null is what gets added to the batch.
                    String realPath = data.getStringExtra("SettingCardIdPhotoActivityOnly");
                    if (!TextUtils.isEmpty(realPath))
                    {
                        bitmap = BitmapFactory.decodeFile(realPath, options2);
                    } else if (extras != null)
                    {
                        bitmap = (Bitmap) extras.getParcelable("data");
                    }
                    pickedCount++;
                    LogUtil.d("xx", pickedCount + "");
                    selectedBitmap = bitmap;
                    if(selectedBitmaps!=null)
                    {
                        // Earlier picks are dropped, so each upload sends exactly one image.
                        selectedBitmaps.clear();
                    }
                    selectedBitmaps.add(selectedBitmap);
                    LogUtil.d("a427", selectedBitmaps.size()+"==images");
                    uploadSelectedImages();
                    break;
                }
            }
            // The superclass sees the result only when data is non-null.
            super.onActivityResult(requestCode, resultCode, data);  
        }
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first key-down of a back press sets the flag and finishes. super still runs
        // afterwards, so default back handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            AppFlags.listNeedsRefresh = true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Gson maps an object, not a bare array, onto AAWallPics. For example, [{...}] is wrapped as
     * {"aaWallPics":[{...}]} and the inner list is returned.
     */
    public static List<AAWallPic> parseWallPics(String json)
    {
        List<AAWallPic> wallPics = null;
        try
        {
            // wrap the bare array so it maps onto AAWallPics
            String fixedJson = "{\"aaWallPics\":" + json + "}";
            AAWallPics wallPics2 = new Gson().fromJson(fixedJson, AAWallPics.class);
            wallPics = wallPics2.getAaWallPics();
        } catch (Exception e)
        {
            e.printStackTrace();
            wallPics = null;
        }
        return wallPics;
    }
    
    /**
     * Shows the progress dialog, then sends the request. The reply goes to
     * ResultSetRequestListener, which holds this activity.
     */
    final void loadPhotoWall(Integer activityId, String userToken)
    {
        ResultSetRequestListener resultSetRequestListener = new ResultSetRequestListener(this);
        showProgressDialog();
        AAManager aaPartyRequester = Requester.createProxyRequester(AAManager.class, resultSetRequestListener);
        aaPartyRequester.getPictureWall(userToken, activityId);
    }
    
    /**
     * Posts the URL string for the given party. PhotoUploadRequestListener receives this activity
     * and the party id along with the reply.
     */
    final void uploadPhotoWall(Integer activityId, String userToken, String picUrls)
    {
        PhotoUploadRequestListener photoUploadRequestListener = new PhotoUploadRequestListener(this, activityId);
        showProgressDialog();
        AAManager aaPartyRequester = Requester.createProxyRequester(AAManager.class, photoUploadRequestListener);
        aaPartyRequester.createPostWallPics(userToken, picUrls, activityId);
    }
    
    final void loadWallPicList()
    {
        wallPics = parseWallPics(wallPicsJson);
        // On a failed parse the previous list and grid are left untouched.
        if (wallPics == null) return;
        
        wallPicList.clear();
        for (AAWallPic aaWallPic : wallPics)
        {
            wallPicList.add(aaWallPic);
            LogUtil.d("LHF", "aaWallPic:" + aaWallPic.getUrl());
        }
        if (wallPicList == null) return;
        
        showPhotoGrid();
    }
    
    private void uploadSelectedImages()
    {
        ImageUploader uploader = new ImageUploader(this);
        uploader.setUploadListener(photoSelectCallback);
        // Re-reads the party id from ValueStore right before uploading instead of relying on the
        // value processLogic stored.
        activityId = ValueStore.getInstance().get("AAPartyXqID", Integer.class);
        uploader.upload(selectedBitmaps, "6", activityId);
    }
    
    /**
     * Rebuilds the URL list from wallPicList in order, then hands it to the scroll view and shows
     * it.
     */
    protected void showPhotoGrid()
    {
        wallPicUrls.clear();
        for (int i = 0; i < wallPicList.size(); i++)
        {
            String wallRliPicPath = wallPicList.get(i).getUrl();
            wallPicUrls.add(wallRliPicPath);
        }
        
        scrollView.setImageUrls(wallPicUrls, this);
        scrollView.show();
    }

    @Override
    protected void getDataAgain()
    {
        
    }
}
