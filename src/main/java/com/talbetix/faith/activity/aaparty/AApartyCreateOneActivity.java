/*
 * Collects the fields of an AA party (name, time, place, payment type and amount, head count,
 * visibility, details, phone display and up to six photos) and submits them either as a new
 * activity or as an update of an existing one. The BaseActivity hooks split the setup:
 * loadViewLayout reads the edit payload, findViewById binds views and the photo grid, setListener
 * wires clicks and builds the pickers, and processLogic loads the category and session user.
 * Photos live in two maps keyed by slot view id and are kept packed from the first slot, which
 * removePhoto, refreshPhotoSlots and buildPartyInfo all rely on. Publishing runs validateInput, an
 * account check and a confirmation dialog, then buildPartyInfo feeds submitActivity. Coordinates,
 * place name, category and edit id pass through ValueStore entries.
 */
package com.talbetix.faith.activity.aaparty;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.VerifyDialogs;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.mine.SelectPicPopupWindow;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.activity.view.XieYiCheckBoxLinearLayout;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.AAPartyInfo;
import com.talbetix.faith.bean.EXieYiType;
import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.picker.OptionPicker;
import com.talbetix.faith.view.picker.TimePopupWindowHalf;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The lint suppression covers the HashMap<Integer, ...> photo maps, which the UseSparseArrays
 * check would otherwise flag.
 */
@SuppressLint("UseSparseArrays")
public class AApartyCreateOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starting value of compareDateStrings; every path that reaches the comparison overwrites it,
     * so callers see only -1, 0, 1 or the error code.
     */
    private static Integer compareDefault = 99;// 比较日期初始化值
    /**
     * Returned by compareDateStrings when either string fails to parse, which keeps it apart from
     * the -1, 0 and 1 results.
     */
    private static Integer compareErrorCode = 15;// 比较日期错误码
    // 新增照片
    ArrayList<ViewGroup> photoSlots;
    /**
     * Photo paths keyed by slot view id: null means the slot is empty and a click opens the
     * picker; any non-null value, even "", marks it occupied so a click asks to delete instead.
     */
    HashMap<Integer, String> photoPaths;
    /**
     * Bitmaps keyed by slot view id; refreshPhotoSlots treats the first null entry as the end of
     * the filled photos.
     */
    HashMap<Integer, Bitmap> photoBitmaps;
    /**
     * View id of the slot last clicked; setPhotoBitmap reads it when the picker result arrives, so
     * it must not change between the click and onActivityResult.
     */
    int selectedSlotId;
    /**
     * Count of filled slots, raised in setPhotoBitmap and lowered in removePhoto.
     */
    int photoCount;
    String lastText;
    CharSequence textBeforeEdit;
    private LinearLayout rowOne, rowTwo, rowThree;
    ArrayList<String> visibilityOptions;
    ArrayList<String> payOptions;// 支付方式选项
    private OptionPicker showTypePicker;// AA活动类型选择框
    TextView titleBarButton;// 右侧按钮 - 发布
    private OptionPicker payPicker;//支付方式选择框
    private TimePopupWindowHalf timePicker;//活动时间选择器
    int pendingIndex;
    TextView dateText;                //活动时间
    TextView addressText;            //活动地址
    TextView payText;                //金额信息（免费、预付、后付）
    TextView showTypeText;            //显示类型
    TextView subButton;                  //人数减
    TextView addButton;                //人数加
    TextView detailCountText;        //用户填写的信息数量
    EditText nameEdit;
    EditText personsEdit;
    ClearEditText moneyEdit;
    CheckBox showPhoneCheck;
    EditText detailEdit;
    RelativeLayout addressRow;
    RelativeLayout dateRow;
    RelativeLayout showTypeRow;
    RelativeLayout payRow;
    LinearLayout moneyRow;            //金额布局
    LinearLayout titleBarLayout;
    Context activityContext;
    Intent navIntent;
    int activityCategory;
    User currentUser;
    View dividerLine;                   //横线
    ScrollView scrollContainer;
    int detailMaxLength;
    /**
     * Default head count shown at start; the minus and plus handlers reload it from the text field
     * before changing it, so typed values are respected.
     */
    private int personCount = 10;//人数
    /**
     * Request code for the map picker; the photo picker is launched with the same literal 100, so
     * onActivityResult tells them apart by result code.
     */
    private final int pickRequestCode = 100;
    /**
     * Sent as showType; starts at 0 and is replaced by the loaded activity's value in edit mode.
     */
    int showType = 0;// AA活动显示类型
    /**
     * Chooses update over create in submitActivity; it is read from the intent independently of
     * editActivity, which only drives pre-filling the form.
     */
    private boolean isEdit = false;// 是否编辑，默认（否）
    private AAActivity editActivity;// 编辑活动
    /**
     * Loaded from ValueStore rather than from editActivity, and sent as the activity id on update.
     */
    private Integer editActivityId; // 编辑活动的id
    /**
     * Must match the six slots registered in initPhotoSlots, because every photo loop indexes
     * photoSlots from 0 up to this bound.
     */
    private final int maxPhotos = 6;
    /**
     * The watchers and the upload listener are built with this activity; the three watchers are
     * attached to their edit texts in findViewById.
     */
    TextWatcher nameWatcher = new NameTextWatcher(this);
    TextWatcher personsWatcher = new MinPersonTextWatcher(this);
    TextWatcher detailWatcher = new LengthLimitTextWatcher(this);
    ImageUploader.UploadListener modifyListener = new CreateUploadListener(this);

    /**
     * Parses both strings with the same pattern formatDate produces and reduces the Calendar
     * comparison to -1, 0 or 1. For example, two equal strings give 0, while a string without the
     * seconds part fails to parse and gives 15.
     */
    public static Integer compareDateStrings(String strLeft, String strRight) {
        Integer compareRet = AApartyCreateOneActivity.compareDefault;
        String strRegFormat = "yyyy-MM-dd HH:mm:ss";
        DateFormat dateFormat = new SimpleDateFormat(strRegFormat);
        Calendar calLeft = Calendar.getInstance();
        Calendar calRight = Calendar.getInstance();
        try {
            calLeft.setTime(dateFormat.parse(strLeft));
            calRight.setTime(dateFormat.parse(strRight));
        } catch (ParseException pe) {
            System.err
                    .println("compareDateByString :15 -> Date Format Error...");
            return AApartyCreateOneActivity.compareErrorCode;
        }
        // compareTo may return any int with the right sign, so the branches normalise it; each
        // branch also logs the outcome to standard output.
        Integer compareDate = calLeft.compareTo(calRight);
        if (compareDate == 0) {
            compareRet = 0;// left equal to right
            System.out.println("compareStrLeft equal to compareStrRight");
        } else if (compareDate < 0) {
            compareRet = -1;// left litter than right
            System.out.println("compareStrLeft litter than compareStrRight");
        } else {// >
            compareRet = 1;// left greater than right
            System.out
                    .println("compareStrLeft greater than compareStrRight");
        }
        return compareRet;
    }

    /**
     * Uses the same pattern as compareDateStrings, so its output can be compared by that method.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * Deletes the photo in the given slot by moving every later photo back one slot. i walks the
     * destination slots while j walks the source slots, and j jumps one ahead when it reaches the
     * deleted slot. Example: with photos in slots 0 to 2 and slot 1 deleted, i=0 copies slot 0,
     * i=1 skips to j=2 and copies slot 2, and the remaining copies bring in empty slots, leaving
     * photos in slots 0 and 1.
     */
    void removePhoto(int slotId) {
        HashMap<Integer, String> newPaths = new HashMap<>();
        HashMap<Integer, Bitmap> newImages = new HashMap<>();
        int j = 0;
        for (int i = 0; i < this.maxPhotos; ++i) {
            if (this.photoSlots.get(i).getId() == slotId) ++j;
            // Once j runs past the last slot no source is left; this also stops the loop before
            // get(j) would go out of range, as when the deleted slot is the last one.
            if (j == this.maxPhotos) break;

            newPaths.put(this.photoSlots.get(i).getId(), this.photoPaths.get(this.photoSlots.get(j).getId()));
            if (this.photoBitmaps.get(this.photoSlots.get(j).getId()) == null) {
                // Hides the second child of the source slot when that slot holds no bitmap.
                this.photoSlots.get(j).getChildAt(1).setVisibility(View.INVISIBLE);
            }
            newImages.put(this.photoSlots.get(i).getId(), this.photoBitmaps.get(this.photoSlots.get(j).getId()));
            ++j;
        }

        // No photo can move into the last slot, so it is cleared explicitly before both new maps
        // replace the old ones and the grid is redrawn.
        --this.photoCount;
        // Clear image of the last slot.
        newPaths.put(this.photoSlots.get(this.maxPhotos - 1).getId(), null);
        this.photoPaths = newPaths;
        newImages.put(this.photoSlots.get(this.maxPhotos - 1).getId(), null);
        this.photoBitmaps = newImages;

        refreshPhotoSlots();
    }

    /**
     * 设置照片
     */
    private void setPhotoBitmap(Bitmap bitmap) {
        // Stores the bitmap for the slot chosen by the last click, shows it in that slot's first
        // child, reveals the slot's second child and opens the next slot.
        this.photoBitmaps.put(this.selectedSlotId, bitmap);
        ++this.photoCount;
        for (int i = 0; i < this.maxPhotos; ++i) {
            if (this.photoSlots.get(i).getId() != this.selectedSlotId) continue;

            ((ImageView) this.photoSlots.get(i).getChildAt(0)).setImageBitmap(bitmap);
            ((ImageView) this.photoSlots.get(i).getChildAt(0)).setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.photoSlots.get(i).getChildAt(1).setVisibility(View.VISIBLE);
            this.showNextSlot(i);
            // An empty but non-null path marks the slot as occupied, so the next click offers
            // deletion; buildPartyInfo stops at the first empty path, so this slot adds nothing to
            // previewPics until its path holds real text.
            this.photoPaths.put(this.photoSlots.get(i).getId(), "");
            break;
        }
    }

    /**
     * 设置照片监听器
     */
    private void registerPhotoSlot(ViewGroup slot) {
        // Slots start hidden with a null path and bitmap; the order of registration becomes the
        // index order that every photo loop uses.
        slot.setVisibility(View.INVISIBLE);
        slot.setOnClickListener(this);
        this.photoSlots.add(slot);
        this.photoBitmaps.put(slot.getId(), null);
        this.photoPaths.put(slot.getId(), null);
    }

    /**
     * 提交创建或更新活动请求
     *
     * @param info
     */
    void submitActivity(AAPartyInfo info) {
        // The response goes to CreateOneRequestListener through the proxy requester; creator name
        // and token come from currentUser, which onClick checks for null before the confirmation
        // dialog opens.
        AAManager requester = Requester.createProxyRequester(AAManager.class, new CreateOneRequestListener(this));

        AAActivity activity = new AAActivity();
        activity.setCreator(this.currentUser.getUsername());
        activity.setCreatorToken(this.currentUser.getYxbToken());
        activity.setCategory(info.category);
        activity.setTopic(info.topic);
        activity.setActivityDate(info.activityDate);
        // String concatenation turns a null destName into the text "null" instead of passing null
        // on.
        String st = info.destName + "";
        activity.setDestName(st);
        activity.setDestLatitude(info.destLatitude);
        activity.setDestLongitude(info.destLongitude);
        activity.setAvgCost(info.avgCost);
        activity.setCapacity(info.capacity);
        activity.setShowType(info.showType);
        activity.setDetail(info.detail);
        activity.setShowMobile(info.showMobile);
        activity.setPreviewPics(info.previewPics);
        activity.setPayType(info.payType);
        // In edit mode the id from ValueStore is attached and the update call is made; otherwise
        // the same payload goes to the create call.
        if (isEdit) {
            activity.setT_id(editActivityId);
            requester.__yxb_service_android__updateTActivity(activity);// 编辑post更新
        } else {
            requester.__yxb_service_android__createTActivity(activity);
        }
    }

    /**
     * 新增照片初始化
     */
    private void initPhotoSlots() {
        // The six slots are the two children of each of the three rows, giving indices 0-1, 2-3
        // and 4-5; only slot 0 is shown and the lower rows stay collapsed until showNextSlot opens
        // them.
        this.photoSlots = new ArrayList<>();
        this.photoBitmaps = new HashMap<>();
        this.photoPaths = new HashMap<>();
        rowOne = (LinearLayout) getView(R.id.ll1);
        rowTwo = (LinearLayout) getView(R.id.ll2);
        rowThree = (LinearLayout) getView(R.id.ll3);
        this.registerPhotoSlot((ViewGroup) this.rowOne.getChildAt(0));
        this.registerPhotoSlot((ViewGroup) this.rowOne.getChildAt(1));
        this.registerPhotoSlot((ViewGroup) this.rowTwo.getChildAt(0));
        this.registerPhotoSlot((ViewGroup) this.rowTwo.getChildAt(1));
        this.registerPhotoSlot((ViewGroup) this.rowThree.getChildAt(0));
        this.registerPhotoSlot((ViewGroup) this.rowThree.getChildAt(1));
        this.rowOne.getChildAt(0).setVisibility(View.VISIBLE);
        this.rowTwo.setVisibility(View.GONE);
        this.rowThree.setVisibility(View.GONE);
    }

    /**
     * 显示照片
     */
    private void showNextSlot(int next) {
        // The last slot has no following slot to show.
        if (next + 1 < this.maxPhotos) {
            // Opens the row that holds slot next+1: with next at 1 or 2 that slot sits in the
            // second row, with next at 3 or 4 in the third, and with next at 0 it shares the first
            // row, so no row changes. The third child then moves from the filled slot to the newly
            // shown one.
            if (next >= (this.maxPhotos / 2)) {
                this.rowThree.setVisibility(View.VISIBLE);
            } else if (next >= 1) {
                this.rowTwo.setVisibility(View.VISIBLE);
            }
            ((ViewGroup) this.photoSlots.get(next + 1)).getChildAt(2).setVisibility(View.VISIBLE);
            ((ViewGroup) this.photoSlots.get(next)).getChildAt(2).setVisibility(View.INVISIBLE);
            ((ViewGroup) this.photoSlots.get(next + 1)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 编辑情况下填充
     */
    private void fillFromActivity() {
        // Copies the loaded activity into the form; pay type 3 or 2 shows the amount row with the
        // post-pay or prepay label, and any other value shows the free label with the divider
        // instead.
        nameEdit.setText(editActivity.getTopic());
        dateText.setText(editActivity.getActivityDate());
        addressText.setText(editActivity.getDestName());
        if (editActivity.getPayType().intValue() == 3) {//后付费
            payText.setText(getResources().getString(R.string.hou_fufei2));
            moneyEdit.setText(editActivity.getAvgCost());
            dividerLine.setVisibility(View.GONE);
            moneyRow.setVisibility(View.VISIBLE);
        } else if (editActivity.getPayType().intValue() == 2) {//预付费
            payText.setText(getResources().getString(R.string.yu_fufei2));
            moneyEdit.setText(editActivity.getAvgCost());
            dividerLine.setVisibility(View.GONE);
            moneyRow.setVisibility(View.VISIBLE);
        } else {//免费
            payText.setText(getResources().getString(R.string.mianfei));
            moneyRow.setVisibility(View.GONE);
            dividerLine.setVisibility(View.VISIBLE);
        }
        // Category and visibility type come from the loaded activity, so they are sent back
        // unchanged unless edited.
        personsEdit.setText("" + editActivity.getCapacity());
        detailEdit.setText(editActivity.getDetail());
        activityCategory = editActivity.getCategory();
        showType = editActivity.getShowType();

        // Storing the coordinates under the keys buildPartyInfo reads keeps the original location
        // when the place is not picked again.
        ValueStore.getInstance().put("DestLongitude", Double.valueOf(editActivity.getDestLongitude()));
        ValueStore.getInstance().put("DestLatitude", Double.valueOf(editActivity.getDestLatitude()));
    }

    /**
     * 删除新增照片对话框
     */
    @SuppressLint("InflateParams")
    private void confirmDeletePhoto(final int slotId) {
        // Bottom dialog asking whether to delete the photo; the confirm listener receives the
        // dialog and the slot id, the cancel listener only the dialog.
        final Dialog buyDialog = new Dialog(this.activityContext, R.style.MySelectPhotoDialogStyleBottom);
        View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw, null);
        Button buttonConfirm = (Button) view.findViewById(R.id.bt_loan_sure);
        Button buttonCancel = (Button) view.findViewById(R.id.bt_loan_cancle);
        buttonConfirm.setText(getResources().getString(R.string.confirm));
        buttonCancel.setText(getResources().getString(R.string.cancel));
        TextView message = (TextView) view.findViewById(R.id.tv_mine_title);
        message.setText("是否确认删除图片？");
        buttonConfirm.setOnClickListener(new ConfirmPositionClickListener(this, buyDialog, slotId));//确定
        buttonCancel.setOnClickListener(new CreateOneDismissClickListener(this, buyDialog));//取消
        buyDialog.setContentView(view);
        buyDialog.show();
    }

    /**
     * 上传新的照片
     */
    private void refreshPhotoSlots() {
        // Redraws the grid after a deletion: filled slots get their bitmaps, and the first empty
        // slot becomes the add button with the camera placeholder, after which the loop stops.
        // Anything beyond it is collapsed: i of 3 hides the third row, i of 1 hides the second
        // row, and any other index before the last hides only the next slot. For example, with
        // three photos left, slot 3 becomes the add button and the third row is hidden. With all
        // six filled, no placeholder appears.
        for (int i = 0; i < this.maxPhotos; ++i) {
            if (this.photoBitmaps.get(this.photoSlots.get(i).getId()) != null) {
                ((ImageView) this.photoSlots.get(i).getChildAt(0)).setImageBitmap(this.photoBitmaps.get(this.photoSlots.get(i).getId()));
            } else {
                Picasso.with(activityContext).load(R.drawable.camera).into(((ImageView) this.photoSlots.get(i).getChildAt(0)));
                ((ImageView) this.photoSlots.get(i).getChildAt(0)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.photoSlots.get(i).getChildAt(1).setVisibility(View.INVISIBLE);
                this.photoSlots.get(i).getChildAt(2).setVisibility(View.VISIBLE);
                if (i == this.maxPhotos / 2) {
                    findViewById(R.id.ll3).setVisibility(View.GONE);
                } else if (i == 1) {
                    findViewById(R.id.ll2).setVisibility(View.GONE);
                } else if (i + 1 < this.maxPhotos) {
                    this.photoSlots.get(i + 1).setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    /**
     * 确认发布活动对话框
     */
    private void confirmPublish() {
        // The layout's sure button is labelled cancel and dismisses the dialog, while its cancel
        // button is labelled confirm and publishes; the agreement checkbox layout is passed to the
        // publish listener.
        final Dialog buyDialog = new Dialog(this.activityContext, R.style.MySelectPhotoDialogStyleBottom);
        View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw_dialog, null);
        Button buttonConfirm = (Button) view.findViewById(R.id.bt_loan_sure);
        Button buttonCancel = (Button) view.findViewById(R.id.bt_loan_cancle);
        XieYiCheckBoxLinearLayout checkLayout = (XieYiCheckBoxLinearLayout) view.findViewById(R.id.xycbll);

        buttonConfirm.setText(getResources().getString(R.string.cancel));
        buttonCancel.setText(getResources().getString(R.string.confirm));
        TextView message = (TextView) view.findViewById(R.id.tv_mine_title);
        message.setText("是否确认发起AA活动？");

        // The agreement row gets true passed to setCheckBox, small text, and the AA service
        // agreement type.
        checkLayout.setCheckBox(true);
        checkLayout.setCheckBoxTextSize(10);
        checkLayout.setTextSize(10);
        // aa同意协议。
        checkLayout.setType(EXieYiType.XieYiType.AAPARTYINGSERVER);

        buttonConfirm.setOnClickListener(new DismissDialogClickListener(this, buyDialog));//取消
        buttonCancel.setOnClickListener(new CreateAAPartyClickListener(this, buyDialog, checkLayout));// 发布
        buyDialog.setContentView(view);
        buyDialog.show();
    }

    /**
     * 验证输入
     *
     * @return true:验证通过；false:验证失败
     */
    private boolean validateInput() {
        // Checks run in order and only the first failure is shown as a toast: the name must be 5
        // to 20 characters after trimming, then the time and the place must be set, and for prepay
        // or post-pay the amount is checked. The payment type is read from the label text, so the
        // labels must match the string resources exactly. An amount of "abc" parses to 0 and fails
        // as zero; 5000 passes and 5000.01 fails.
        boolean checkResult = false;
        String name = this.nameEdit.getText().toString().trim();
        String address = this.addressText.getText().toString();
        String money = this.moneyEdit.getText().toString().trim();
        String date = this.dateText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this.activityContext, "活动名称不能为空。");
        } else if (!(name.length() >= 5 && name.length() <= 20)) {
            ToastUtil.show(this.activityContext, "活动名称需在5-20字之间。");
        } else if (TextUtils.isEmpty(date)) {
            ToastUtil.show(this.activityContext, "活动时间不能为空。");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.show(this.activityContext, "活动地点不能为空。");
        } else if ((this.payText.getText().toString().equals(getResources().getString(R.string.yu_fufei2)) || this.payText.getText().toString().equals(getResources().getString(R.string.hou_fufei2))) && TextUtils.isEmpty(money)) {
            ToastUtil.show(this.activityContext, "金额不能为空。");
        } else if ((this.payText.getText().toString().equals(getResources().getString(R.string.yu_fufei2)) || this.payText.getText().toString().equals(getResources().getString(R.string.hou_fufei2))) && parseMoney(money) == 0) {
            ToastUtil.show(this.activityContext, "金额不能为0元。");
        } else if ((this.payText.getText().toString().equals(getResources().getString(R.string.yu_fufei2)) || this.payText.getText().toString().equals(getResources().getString(R.string.hou_fufei2))) && (parseMoney(money) > 5000)) {
            ToastUtil.show(this.activityContext, "金额最高为每人5000元。");
        } else checkResult = true;
        return checkResult;
    }

    /**
     * Unparseable text returns 0, which validateInput reports as a zero amount rather than as a
     * separate format error.
     */
    private static double parseMoney(String money) {
        try {
            return Double.valueOf(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reads the form into an AAPartyInfo for submitActivity; coordinates default to 0.0 when
     * ValueStore holds none, giving the text "0.0".
     */
    public AAPartyInfo buildPartyInfo() {
        AAPartyInfo info = new AAPartyInfo();
        info.topic = this.nameEdit.getText().toString().trim();
        info.activityDate = dateText.getText().toString();
        info.destName = this.addressText.getText().toString();
        double DestLongitude = 0.0;
        double DestLatitude = 0.0;
        if (ValueStore.getInstance().get("DestLongitude", Double.class) != null) {
            DestLongitude = ValueStore.getInstance().get("DestLongitude", Double.class);
        }
        if (ValueStore.getInstance().get("DestLatitude", Double.class) != null) {
            DestLatitude = ValueStore.getInstance().get("DestLatitude", Double.class);
        }
        info.destLongitude = String.valueOf(DestLongitude);//N
        info.destLatitude = String.valueOf(DestLatitude);//N
        String pay = this.payText.getText().toString();
        // The pay type comes from the label: free gives type 1 with cost "0", prepay gives 2, any
        // other label gives 3, and a blank amount becomes "0".
        if (pay.equals(getResources().getString(R.string.mianfei))) {//免费
            info.avgCost = "0";
            info.payType = 1;//免费类型
        } else {
            if (pay.equals(getResources().getString(R.string.yu_fufei2))) {//预付费
                info.payType = 2;
            } else {//后付费
                info.payType = 3;
            }
            String money = this.moneyEdit.getText().toString().trim();
            if (money.equals("")) {
                money = "0";
            }
            info.avgCost = money;
        }
        // The persons field must hold an integer here; empty or non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        info.capacity = Integer.valueOf(this.personsEdit.getText().toString().trim());
        info.category = this.activityCategory;
        info.showType = this.showType;

        String sss = "";
        try {
            sss = detailEdit.getText().toString().trim();
            // Encodes and decodes with UTF-8; for well-formed text this returns an equal string.
            sss = new String(sss.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            sss = "";
        }
        info.detail = sss;

        if (this.showPhoneCheck.isChecked()) {
            info.showMobile = 1;
        } else {
            info.showMobile = 0;
        }
        StringBuilder sb = new StringBuilder();
        // Paths are joined in slot order with '|', and the loop stops at the first null or empty
        // path, so paths "a", "b", null give "a|b"; this relies on removePhoto keeping filled
        // slots packed from slot 0.
        for (int i = 0; i < this.maxPhotos; ++i) {
            if (!TextUtils.isEmpty(photoPaths.get(photoSlots.get(i).getId()))) {
                if (sb.length() > 0) {
                    sb.append('|');
                }
                sb.append(photoPaths.get(photoSlots.get(i).getId()).trim());
            } else break;
        }
        info.previewPics = sb.toString();
        return info;
    }

    /**
     * 初始化绑定组件
     */
    @Override
    protected void findViewById() {
        // Binds every form view. The amount row starts hidden and the divider shown, matching the
        // free state. The head count gets its default, and the three watchers are attached before
        // the photo grid is built.
        this.scrollContainer = (ScrollView) findViewById(R.id.scrollview);
        this.titleBarLayout = (LinearLayout) findViewById(R.id.ll_bar_other_btn);
        this.titleBarLayout.setVisibility(View.VISIBLE);
        // 右侧按钮 - 发布
        this.titleBarButton = (TextView) findViewById(R.id.title_bar_other_btn);
        // 活动名称
        this.nameEdit = (EditText) findViewById(R.id.et_aaparty_name);
        // 人数（总人数）
        this.personsEdit = (EditText) findViewById(R.id.et_aaparty_persons_number);
        // 更多信息（填写内容）
        this.detailEdit = (EditText) findViewById(R.id.et_aaparty_detail);
        // 金额信息（预付或后付）
        this.moneyEdit = (ClearEditText) findViewById(R.id.et_aaparty_money);
        // 是否允许电话展示
        this.showPhoneCheck = (CheckBox) findViewById(R.id.cb_mytelephone);
        // 活动时间选择
        this.dateText = (TextView) findViewById(R.id.tv_aaparty_data);
        // 活动地点（百度地图）选择
        this.addressText = (TextView) findViewById(R.id.tv_aaparty_address);
        // 人数 book number substract -
        this.subButton = (TextView) findViewById(R.id.aaparty_bns_sub_tv);
        // 人数 book number add +
        this.addButton = (TextView) findViewById(R.id.aaparty_bns_add_tv);
        // 选择付费方式
        this.payText = (TextView) findViewById(R.id.tv_aaparty_pay);
        // 显示方式
        this.showTypeText = (TextView) findViewById(R.id.tv_aaparty_show_type);
        this.moneyRow = (LinearLayout) findViewById(R.id.rl_aaparty_money);
        this.moneyRow.setVisibility(View.GONE);
        this.showTypeRow = (RelativeLayout) findViewById(R.id.rl_aaparty_show_type);
        this.addressRow = (RelativeLayout) findViewById(R.id.rl_aaparty_address);
        this.dateRow = (RelativeLayout) findViewById(R.id.rl_aaparty_data);
        this.payRow = (RelativeLayout) findViewById(R.id.rl_aaparty_pay);
        this.detailCountText = (TextView) findViewById(R.id.tv_aaparty_detail_number);
        this.dividerLine = findViewById(R.id.view_line);
        this.dividerLine.setVisibility(View.VISIBLE);
        this.personsEdit.setText("" + this.personCount);
        this.titleBarButton.setText("发布");
        this.nameEdit.addTextChangedListener(this.nameWatcher);
        this.personsEdit.addTextChangedListener(this.personsWatcher);
        this.detailEdit.addTextChangedListener(this.detailWatcher);
        this.initPhotoSlots();
    }

    @Override
    protected void getDataAgain() {

    }

    /**
     * 加载页面View
     */
    @Override
    protected void loadViewLayout() {
        // Sets the layout and title and fixes the detail length limit at 2000. It reads the edit
        // payload: the activity object and edit flag from the intent extras, and the activity id
        // from ValueStore.
        setContentView(R.layout.aaparty_create_setup_one);
        setTitleBarView(true, getResources().getString(R.string.aaparty_creater_title), true);
        this.activityContext = AApartyCreateOneActivity.this;
        this.detailMaxLength = 2000;
        Intent intent = getIntent();
        //获取编辑活动信息
        this.editActivity = (AAActivity) intent.getSerializableExtra("AAActivity");
        this.isEdit = intent.getBooleanExtra("isEdit", false);
        this.editActivityId = ValueStore.getInstance().get("AAPartyAAActivityID", Integer.class);
    }

    /**
     * A result code of 101 from a child is passed on to this screen's caller and closes the
     * screen; a result of 200 for request 100 carries the picked photo as the "data" parcelable,
     * which goes into the slot stored in selectedSlotId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0 is also Activity.RESULT_CANCELED, so the last launched intent must be the map picker
        // before the address is reloaded from the DestName entry.
        if (resultCode == 0 && this.navIntent != null && this.navIntent.getComponent() != null
                && AApartyCreateSetupOneBaiDuActivity.class.getName().equals(this.navIntent.getComponent().getClassName())) {
            String destName = ValueStore.getInstance().get("DestName", String.class);
            addressText.setText(destName);
            // Flags the form as modified, together with the abandon-edit prompt text.
            this.setModified(true, "是否确认放弃编辑AA活动？");
        }

        if (resultCode == this.pickRequestCode) {
            switch (requestCode) {
            }
        } else if (resultCode == 101) {
            super.setResult(101);
            super.finish();
        } else if (resultCode == 200 && requestCode == 100) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    this.setPhotoBitmap((Bitmap) bundle.getParcelable("data"));
                }
            }
        }
    }

    /**
     * super.onClick runs first, then the view id selects the action.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_bar_other_btn://发布页面按钮
                if (validateInput()) {
                    this.currentUser = TalbeTixApplication.getInstance().getUserOrLogin(activityContext);
                    // Free activities skip the account check because || short-circuits; otherwise
                    // VerifyDialogs.checkAccountStatus must pass before the confirmation dialog
                    // opens. A null user from getUserOrLogin stops publishing.
                    if(this.currentUser != null && (this.payText.getText().toString().equals(getResources().getString(R.string.mianfei)) || VerifyDialogs.checkAccountStatus(currentUser, activityContext))) {
                        this.confirmPublish();
                    }
                }
                break;
            case R.id.rl_aaparty_data://选择时间
                // The time picker opens at the current time.
                this.timePicker.showAtLocation(this.dateText, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.rl_aaparty_address://填写活动地点
                // navIntent is kept so onActivityResult can tell that the map picker was the last
                // screen launched.
                this.navIntent = new Intent(this, AApartyCreateSetupOneBaiDuActivity.class);
                startActivityForResult(this.navIntent, pickRequestCode);
                break;
            case R.id.rl_aaparty_pay://选择支付方式弹出框
                this.payPicker.showAtLocation(this.payText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_pay_help://金额说明
                WebPageLauncher.getInstance(activityContext).openAAHelp();
                break;
            case R.id.aaparty_bns_sub_tv://活动人数减
                this.personCount = Integer.valueOf(this.personsEdit.getText().toString().trim());
                // The minus button never goes below 2: 3 becomes 2 and 2 stays 2. The form is
                // flagged modified either way.
                if (this.personCount > 2) {
                    --this.personCount;
                    this.personsEdit.setText("" + this.personCount);
                }
                this.setModified(true, "是否确认放弃编辑AA活动？");
                break;
            case R.id.aaparty_bns_add_tv://AA活动加
                this.personCount = Integer.valueOf(this.personsEdit.getText().toString().trim());
                // The plus button only works from 2 upward, so a typed value below 2 has to be
                // corrected by hand first.
                if (this.personCount >= 2) {
                    ++this.personCount;
                    this.personsEdit.setText("" + this.personCount);
                }
                this.setModified(true, "是否确认放弃编辑AA活动？");
                break;
            case R.id.rl_aaparty_show_type://选择AA活动显示类型属性
                this.showTypePicker.showAtLocation(this.showTypeText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.fl1:
            case R.id.fl2:
            case R.id.fl3:
            case R.id.fl4:
            case R.id.fl5:
            case R.id.fl6: // The photo buttons

                // The clicked slot id is kept for setPhotoBitmap. A null path opens the picker
                // with request code 100, while any non-null path, including the "" set after
                // picking, opens the delete dialog.
                this.selectedSlotId = view.getId();
                //判断是否有编辑图片
                if (this.photoPaths.get(this.selectedSlotId) == null) {
                    this.navIntent = new Intent(this.activityContext, SelectPicPopupWindow.class);
                    startActivityForResult(this.navIntent, 100);
                } else {
                    this.confirmDeletePhoto(this.selectedSlotId);
                }
                break;
        }
    }

    @Override
    protected void processLogic() {
        // Unboxing requires an Integer under CATEGORY in ValueStore; a missing entry throws
        // NullPointerException. The session user read here is replaced by getUserOrLogin's result
        // when publishing.
        this.activityCategory = ValueStore.getInstance().get("CATEGORY", Integer.class);
        this.currentUser = TalbeTixApplication.getInstance().getSessionUser();
    }

    /**
     * 设置监听器和选择框
     */
    @Override
    protected void setListener() {
        this.titleBarButton.setOnClickListener(this);
        this.subButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.showTypeRow.setOnClickListener(this);
        this.payRow.setOnClickListener(this);
        this.addressRow.setOnClickListener(this);
        this.dateRow.setOnClickListener(this);
        getView(R.id.iv_pay_help).setOnClickListener(this);
        // Edit data is copied into the form before the pickers are built, so the pay picker still
        // starts at index 0 even when the form shows a loaded pay type.
        if (this.editActivity != null) {
            fillFromActivity();
        }

        // 支付列表弹出框
        this.payOptions = new ArrayList<>();
        // The order puts free, prepay and post-pay at indices 0, 1 and 2, with index 0
        // preselected.
        this.payOptions.add(getResources().getString(R.string.mianfei));
        this.payOptions.add(getResources().getString(R.string.yu_fufei2));
        this.payOptions.add(getResources().getString(R.string.hou_fufei2));
        this.payPicker = new OptionPicker(this);
        this.payPicker.setPicker(this.payOptions, null, null, true);
        this.payPicker.setTitle("");
        this.payPicker.setSelectOptions(0);
        this.payPicker.setOnOptionsSelectListener(new FeePickerListener(this));

        // AA活动类型列表
        this.visibilityOptions = new ArrayList<>();
        // The three visibility labels are offered in this order, with index 0 preselected.
        this.visibilityOptions.add("全部可见");
        this.visibilityOptions.add("好友可见");
        this.visibilityOptions.add("秘密邀请");
        this.showTypePicker = new OptionPicker(this);
        this.showTypePicker.setPicker(this.visibilityOptions, null, null, true);
        this.showTypePicker.setTitle("");
        this.showTypePicker.setSelectOptions(0);
        this.showTypePicker.setOnOptionsSelectListener(new CategoryPickerListener(this));
        // 活动时间选择器
        this.timePicker = new TimePopupWindowHalf(this, TimePopupWindowHalf.Type.ALL);
        this.timePicker.setOnTimeSelectListener(new DatePickerListener(this));
    }

}
