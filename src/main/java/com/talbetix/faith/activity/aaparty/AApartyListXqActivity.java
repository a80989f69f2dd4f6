/*
 * Shows the detail screen of one AA activity and carries out the actions a viewer can take on it,
 * chosen by the activity's numeric status and the viewer's type. The activity id and user token
 * are read from ValueStore in processLogic, the detail is requested through an AAManager proxy,
 * and showActivityDetail fills the header, picture wall, status seal, participant rows, share
 * icons and the three bottom buttons from the returned AAActivity. Share icons and the bottom
 * buttons report their clicks to onClick; the bottom buttons then pass through
 * onButtonClickDispatch to left, middle and right handlers that follow the same status and type
 * matrix as updateButtons. Sign-up, cancellation, quitting and sign-in are sent as ActivityOperate
 * requests through sendOperate, and a Baidu location client keeps the longitude and latitude that
 * sign-in sends.
 */
package com.talbetix.faith.activity.aaparty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.VerifyDialogs;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendAACollectChooseFriendActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterManagerActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterNoteActivity;
import com.talbetix.faith.activity.friends.FriendAAPartyActivity;
import com.talbetix.faith.activity.view.XieYiCheckBoxLinearLayout;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.AAWallPic;
import com.talbetix.faith.bean.AAWallPics;
import com.talbetix.faith.bean.EXieYiType;
import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.ActivityMember;
import com.talbetix.faith.network.bean.ActivityOperate;
import com.talbetix.faith.network.bean.EActivity;
import com.talbetix.faith.network.bean.EDate;
import com.talbetix.faith.network.bean.InitProperties;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.util.DateUtil;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.DialogUtils;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ShareManager;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.rong.RongHelper;
import com.talbetix.faith.util.rong.model.RongChatInfo;
import com.talbetix.faith.util.rong.config.RongConfig;
import com.talbetix.faith.view.AnimatedImageOverlay;
import com.talbetix.faith.view.CircularImage;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pull-to-refresh listener so that a pull reloads the detail. Views registered with
 * this activity as their click listener deliver their clicks to onClick below.
 */
public class AApartyListXqActivity extends MiddleBaseActivity implements PullToRefreshLayout.OnRefreshListener {
	private ImageView picWallIcon,genderIcon, shareWechatIcon, shareMomentsIcon, shareQqIcon, shareQkjIcon,shareComplainIcon,shareAskIcon,shareRefundIcon;
	private TextView complainView,cancelShareText;
	private LinearLayout emptyBlankLayout;
	LinearLayout shareLayout;
	private RelativeLayout viewPageLayout;
	private RelativeLayout viewGroupRoot;
	private ImageView telephoneButton;
	TextView titleText;
	/**
	 * Picture-wall cell sizes in pixels. They are computed once from the screen width in
	 * loadViewLayout and used when showActivityDetail lays out two or three wall images.
	 */
	private int thirdWallWidth, halfWallHeight,halfWallWidth,halfWallImageHeight,wallPadding;
	private ImageView wallBackground;
	/**
	 * Participant list of the last loaded activity that had at least one participant. It is handed
	 * to the AA collect and refund screens through ValueStore, and a later load with an empty list
	 * leaves it as it was (null before any such load).
	 */
	private ArrayList<ActivityMember> participants;
	/**
	 * Read from ValueStore in processLogic. Both go into every detail reload, and the token also
	 * picks out the viewer's own row in the participant list.
	 */
	Integer activityId;
	private Integer userId;
	String userToken;
	boolean isNaviEngineReady = false;

	PullToRefreshLayout mPullToRefreshLayout;
	ImageView createPhoto;
	TextView createNameText;
	TextView payMoneyText;
	TextView locationText;
	TextView dateText;
	TextView weekText;
	TextView participantsCountText;
	TextView capacityText;
	Button leftButton;
	Button middleButton;
	Button rightButton;
	TextView contentText;
	ImageView locationPicView;
	FrameLayout untrustFriendFrame;
	LinearLayout actorListLayout;
	LinearLayout picWallLayout;
	TextView emptyListText;
	/**
	 * The AAActivity from the latest detail reply. Every click handler reads its status and type,
	 * and onButtonClickDispatch refuses to act while it is still null.
	 */
	AAActivity activity;
	RelativeLayout contentRelativeLayout;
	AnimatedImageOverlay statusSealView;
	/**
	 * True while the share panel is in its slid-up position. Both share animations check it, so
	 * each runs only from the opposite state and a double tap does not move the panel twice.
	 */
	protected boolean isShareLayerShown;
	/**
	 * Reused for the AA collect and refund screens that onClick starts.
	 */
	Intent intent;

	/**
	 * Wraps the picture JSON array in an object under the key aaWallPics so Gson can map it onto
	 * AAWallPics; for example [{...},{...}] becomes {"aaWallPics":[{...},{...}]}. Any parse
	 * failure is printed and null is returned, so callers must check for null as well as for an
	 * empty list.
	 */
	public static List<AAWallPic> parseWallPics(String aaWallPics) {

		List<AAWallPic> pics = null;
		try {
			aaWallPics = "{\"aaWallPics\":" + aaWallPics + "}";
			pics = (new Gson()).fromJson(aaWallPics, AAWallPics.class).getAaWallPics();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return pics;
	}

	/**
	 * Reached from the default branch of onClick, which is where the three bottom buttons land.
	 * Without a loaded activity it shows the data error and stops, because every handler below
	 * reads the activity's status and type.
	 */
	private void onButtonClickDispatch(View view) {
		if (null == activity) {
			ToastUtil.showError(mContext, getResources().getString(R.string.error_getdata));
			return;
		}

		switch (view.getId()) {

			case R.id.btn_choose_left:
				onLeftButtonClick();
				break;
			case R.id.btn_choose_middle:
				onMiddleButtonClick();
				break;
			case R.id.btn_choose_right:
				onRightButtonClick();
				break;
		}
	}

	/**
	 * The bottom buttons get their click listener only here, so each becomes clickable the first
	 * time updateButtons shows it. Its clicks then go through onClick to onButtonClickDispatch.
	 */
	private void showButton(Button button) {
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);
	}

	/**
	 * Shows the progress dialog and sends one state-change request. The reply goes to the
	 * OperateRequestListener built here, which is given this activity and the same operation.
	 */
	void sendOperate(ActivityOperate activityOperate) {
		OperateRequestListener operationRequestListener = new OperateRequestListener(this, activityOperate);
		showProgressDialog();
		Requester.createProxyRequester(AAManager.class, operationRequestListener).__yxb_service_android__userActivityOperate(activityOperate);
	}

	/**
	 * Requests the full detail for the given id and token while the progress dialog shows. The
	 * reply goes to the AAActivityRequestListener built for this activity. Called from onResume
	 * and from pull-to-refresh.
	 */
	void loadActivityDetail(Integer activityID, String userToken) {
		AAActivityRequestListener infoRequestListener = new AAActivityRequestListener(this);
		showProgressDialog();
		Requester.createProxyRequester(AAManager.class, infoRequestListener).getAAActivityDetail(userToken, activityID);
	}

	/*
	 * 定位 -------------------------------------------------------------------------------------------------------------------------------------------
	 */
	public LocationClient mLocationClient = null;
	/**
	 * Stores each location fix in longitude, latitude and myLocationPoint. It is registered on the
	 * client in loadViewLayout and unregistered in onDestroy.
	 */
	public BDLocationListener myListener = new LocationReceiver();
	/**
	 * Kept as strings because they go straight into the sign-in ActivityOperate. They stay null
	 * until the first fix arrives.
	 */
	private String longitude;
	private String latitude;

	/**
	 * Starting values for navigation before any data is known. Each location fix replaces
	 * myLocationPoint, and a successful detail load replaces destLocationPoint with the activity's
	 * destination.
	 */
	private BNaviPoint myLocationPoint = new BNaviPoint(116.30142, 40.05087, "我的位置", BNaviPoint.CoordinateType.GCJ02);

	private BNaviPoint destLocationPoint = new BNaviPoint(116.3975, 39.90882, "目标位置", BNaviPoint.CoordinateType.GCJ02);

	private List<BNaviPoint> naviPoints = new ArrayList<BNaviPoint>();

	TranslateAnimation showShareAnimation = null;
	TranslateAnimation hideShareAnimation = null;

	/**
	 * Builds the two share-panel animations. Showing moves the panel up by 290 dp and hiding moves
	 * it down by the same distance, each over 500 ms. setFillAfter keeps the panel at the end
	 * position, so it stays up until the hide animation runs.
	 */
	private void initShareAnimations() {
		showShareAnimation = new TranslateAnimation(0, 0, 0, DensityUtil.dip2px(mContext, -290));
		showShareAnimation.setDuration(500);
		showShareAnimation.setRepeatCount(0);
		showShareAnimation.setFillAfter(true);
		showShareAnimation.setAnimationListener(new SlideUpAnimationListener(this));

		hideShareAnimation = new TranslateAnimation(0, 0, 0, DensityUtil.dip2px(mContext, 290));
		hideShareAnimation.setDuration(500);
		hideShareAnimation.setRepeatCount(0);
		hideShareAnimation.setFillAfter(true);
		hideShareAnimation.setAnimationListener(new SlideDownAnimationListener(this));
	}

	/**
	 * 更新状态印章
	 */
	private void updateStatusSeal(AAActivity activity) {

		// Matches the status by comparing its decimal string with each EActivity.Status constant's
		// string form. A status with no branch here draws no seal; the caller removes the old seal
		// first, so the view is then left without one.
		if (activity.getStatus().toString().equals(EActivity.Status.STARTED.toString())) {

			statusSealView.showImage(R.drawable.sealing, activity.getStatus().intValue(), activity.getT_id(), activity.getPostWallPics());

		} else if (activity.getStatus().toString().equals(EActivity.Status.CHECKING.toString())) {

			statusSealView.showImage(R.drawable.auditingseal, activity.getStatus().intValue(), activity.getT_id(), activity.getPostWallPics());

		} else if (activity.getStatus().toString().equals(EActivity.Status.REJECTED.toString())) {

			statusSealView.showImage(R.drawable.auditedseal, activity.getStatus().intValue(), activity.getT_id(), activity.getPostWallPics());

		} else if (activity.getStatus().toString().equals(EActivity.Status.FINISHED.toString())) {

			statusSealView.showImage(R.drawable.overseal, activity.getStatus().intValue(), activity.getT_id(), activity.getPostWallPics());

		} else if (activity.getStatus().toString().equals(EActivity.Status.CANCELED.toString())) {

			statusSealView.showImage(R.drawable.cancle, activity.getStatus().intValue(), activity.getT_id(), activity.getPostWallPics());

		}
	}

	/**
	 * 取消报名确认
	 */
	final void cancelSignupConfirmed(Integer activityID, String userToken) {
		// Cancelling is allowed only while the start time minus one hour is still in the future.
		// For an activity at 20:00, a cancel at 18:30 passes because 19:00 is later than now,
		// while a cancel at 19:30 shows the error toast and sends nothing.
		if (DateUtil.isAfterNow(DateUtil.addHours(activity.getActivityDate(), -1), "yyyy-MM-dd HH:mm:ss")) {

			ActivityOperate activityOperate = new ActivityOperate();
			activityOperate.setActivityID(activityID);
			activityOperate.setOperaterToken(userToken);
			activityOperate.setOperateState(1);
			sendOperate(activityOperate);
		} else {
			ToastUtil.showError(mContext, "活动开始前1小时不能取消活动！");
		}
	}

	private void showSignInDialog(String content) {
		// The location client is restarted before the dialog appears so that a fix can come in
		// while the user decides. The sign-in request reads longitude and latitude from the fields
		// the receiver fills.
		mLocationClient.start();
		final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw, null);
		Button btSure = (Button) view.findViewById(R.id.bt_loan_sure);
		Button btCancel = (Button) view.findViewById(R.id.bt_loan_cancle);
		btSure.setText("签到");
		btCancel.setText("取消");
		TextView title = (TextView) view.findViewById(R.id.tv_mine_title);
		title.setText("是否确定签到？");
		TextView tvContent = (TextView) view.findViewById(R.id.tv_title_content);
		tvContent.setText(content);

		/* 点击事件 */
		btSure.setOnClickListener(new RefreshDismissListener(this, dialog));

		btCancel.setOnClickListener(new StopPlayerDismissListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * Shortens a value such as "YYYY-03-05 09:30:00" to "3-5 09:30": the year and seconds are
	 * dropped, the month and day each lose one leading zero, and the hour keeps its zero. A string
	 * that lacks either a space or a dash is returned unchanged.
	 */
	private String formatActivityDate(String activityDate) {
		if (activityDate.contains(" ") && activityDate.contains("-")) {
			String partYearDate = activityDate.split(" ")[0];
			String[] yearDate = partYearDate.split("-");
			// Only one leading zero is stripped, so "05" becomes "5" while "10" stays "10".
			if (yearDate[1].startsWith("0")) {
				yearDate[1] = yearDate[1].substring(1, yearDate[1].length());
			}
			if (yearDate[2].startsWith("0")) {
				yearDate[2] = yearDate[2].substring(1, yearDate[2].length());
			}
			String partTimeDate = activityDate.split(" ")[1];
			String[] timeDate = partTimeDate.split(":");
			activityDate = yearDate[1] + "-" + yearDate[2] + " " + timeDate[0] + ":" + timeDate[1];
		}
		return activityDate;
	}

	/**
	 * Sends operate state 3 for the loaded activity. It uses the logged-in user's token, not the
	 * stored userToken field.
	 */
	final void quitActivity() {
		ActivityOperate activityOperate = new ActivityOperate();
		activityOperate.setActivityID(activity.getT_id());
		activityOperate.setOperaterToken(user.getYxbToken());
		activityOperate.setOperateState(3);
		sendOperate(activityOperate);
	}

	private void openChatGroup(AAActivity activity) {

		// Registers each participant's Rong id, nickname and avatar with RongConfig before the
		// chat opens, passing one single-item list per member.
		for (ActivityMember item : activity.getParticipants()) {
			ArrayList<RongIMClient.UserInfo> userInfoList = new ArrayList<RongIMClient.UserInfo>();
			RongIMClient.UserInfo userInfo = new RongIMClient.UserInfo(item.getRyId(), item.getNickname(), item.getIconAddr());
			userInfoList.add(userInfo);
			RongConfig.getInstance().addUserInfos(userInfoList);
		}
		String tempChatId = activity.getChatId();
		// A chat id of the form "name(id)" is cut down to the text between the first '(' and the
		// first ')'. The Rong chat is opened with that inner id; any other id is used as it is.
		if ((activity.getChatId().contains("讨论组") || activity.getChatId().contains("("))
				&& activity.getChatId().indexOf(")") > activity.getChatId().indexOf("(")) {
			// For example an id of the form "讨论组(12345)" yields "12345". An id containing 讨论组 but
			// no brackets fails the index check (-1 is not greater than -1) and is kept whole.
			tempChatId = activity.getChatId().substring(activity.getChatId().indexOf("(") + 1, activity.getChatId().indexOf(")"));
			LogUtil.d("TKW","tempChatId:"+tempChatId);
		}
		// An empty id opens no chat. A failure while building the chat info or starting the chat
		// is logged, and the screen stays as it is.
		if (!TextUtils.isEmpty(tempChatId)) {
			try {
				// The chat title is the chat name with a space appended, and the target id is the
				// inner id taken from the RongChatInfo built here.
				RongChatInfo rongChatInfo = new RongChatInfo("200", tempChatId + "", activity.getChatName() + " ");
				RongHelper.getInstance().syncAndStartChat(AApartyListXqActivity.this, rongChatInfo.getTargetId(), rongChatInfo.getTitle());
			} catch (Exception e) {
				LogUtil.e("TKW","AApartyListXqActivity.initView.onClick.getChatId.err:" + e.getMessage());
			}
		}
	}

	private void showCancelSignupDialog() {
		// Confirmation before cancelling a free sign-up. It is reached only from the left button
		// of a participant in a not-started activity whose cost is zero, and the text warns that
		// cancelling affects the user's credit.
		final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw, null);
		Button btSure = (Button) view.findViewById(R.id.bt_loan_sure);
		Button btCancel = (Button) view.findViewById(R.id.bt_loan_cancle);
		btSure.setText("是");
		btCancel.setText("否");
		TextView title = (TextView) view.findViewById(R.id.tv_mine_title);
		title.setText("友情提示");
		TextView tvContent = (TextView) view.findViewById(R.id.tv_title_content);
		tvContent.setText("取消报名会影响您的信用值,是否确认取消报名？");
		/* 点击事件 */
		btSure.setOnClickListener(new ConfirmDismissClickListener(AApartyListXqActivity.this, dialog));

		btCancel.setOnClickListener(new DismissOnClickListener(AApartyListXqActivity.this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	/**
	 * 保存活动信息
	 */
	private void saveActivityInfo(AAActivity pActivity) {
		// Copies the fields the create screen reads into ValueStore before the activity is edited.
		// Each value is stored under its own key and overwrites whatever that key held.
		ValueStore.getInstance().put("CATEGORY", pActivity.getCategory());
		ValueStore.getInstance().put("ActivityDate", pActivity.getActivityDate());
		ValueStore.getInstance().put("CreateDate", pActivity.getCreateDate());
		ValueStore.getInstance().put("Topic", pActivity.getTopic());
		ValueStore.getInstance().put("DestName", pActivity.getDestName());
		ValueStore.getInstance().put("Capacity", pActivity.getCapacity());
		ValueStore.getInstance().put("ShowType", pActivity.getShowType());// 展示类型
		ValueStore.getInstance().put("PayType", Float.valueOf(pActivity.getAvgCost()).intValue());
		// The cost string is parsed as a float and truncated, so "25.80" is stored as 25. A cost
		// that is not a number makes Float.valueOf throw NumberFormatException here.
		ValueStore.getInstance().put("AvgCost", Float.valueOf(pActivity.getAvgCost()).intValue());
		ValueStore.getInstance().put("Week", pActivity.getWeekday());// 星期几
		ValueStore.getInstance().put("Creator", pActivity.getCreator());
		ValueStore.getInstance().put("Participantscount", pActivity.getParticipantsCount());
		ValueStore.getInstance().put("Gender", pActivity.getGender());
		ValueStore.getInstance().put("PayType", pActivity.getPayType());// 付款类型
		ValueStore.getInstance().put("Type", pActivity.getType());
	}

	private void showConfirmDialog(String content) {
		// Complaint notice dialog. The confirm side goes to ComplaintClickListener and the cancel
		// side to CancelDialogClickListener, both built with this activity.
		DialogUtils.showIconConfirmDialog(mContext, 0, "", content, "确认", "取消", new ComplaintClickListener(this), new CancelDialogClickListener(this));
	}

	final void leaveActivity() {
		// Sends operate state 2 for the loaded activity with the logged-in user's token.
		ActivityOperate activityOperate = new ActivityOperate();
		activityOperate.setActivityID(activity.getT_id());
		activityOperate.setOperaterToken(user.getYxbToken());
		activityOperate.setOperateState(2);
		sendOperate(activityOperate);
	}

	/**
	 * 根据活动状态和用户类型显示底部按钮
	 */
	private void updateButtons(AAActivity activity) {
		// All three buttons are hidden first so each reload starts from an empty bar. A set is
		// then shown by status (300, 400, 490 or 520, 500, 600) and viewer type. For example, a
		// participant (type 3) in a not-started paid activity with member pay type 3 and loan
		// status 2 gets middle sign-in, right discussion with the count, and left loan note marked
		// unpaid.
		middleButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		Integer status =  activity.getStatus();
		switch (status) {

		case 300://已结束
			if (activity.getType() == 1) {
				showButton(middleButton);
				showButton(rightButton);
				middleButton.setText("再次发起");
				// The discussion label carries the participant count, e.g. 讨论(5) for five
				// participants.
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				// Creators of loan-paid activities (pay type 3) also get the loan management
				// button on the left.
				if (activity.getPayType() == 3) {
					showButton(leftButton);
					leftButton.setText("借条管理");
				}
			} else if (activity.getType() == 3 || activity.getType() == 7) {
				showButton(rightButton);
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				switch (activity.getMemberPayType()) {
					case 3:
						if (activity.getLoanStatus() == 1) {
							showButton(leftButton);
							leftButton.setText("借条(已还款)");
						} else if (activity.getLoanStatus() == 2) {
							showButton(leftButton);
							leftButton.setText("借条(未还款)");
						}
						break;
					default:
						break;
				}

			}
			break;
		case 400://已取消
			if (activity.getType() == 1) {
				showButton(middleButton);
				showButton(rightButton);
				middleButton.setText("重新发起");
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				if (activity.getPayType() == 3) {
					showButton(leftButton);
					leftButton.setText("借条管理");
				}
			} else if (activity.getType() == 3) {
				showButton(rightButton);
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				switch (activity.getMemberPayType()) {
					case 3:
						if (activity.getLoanStatus() == 1) {
							showButton(leftButton);
							leftButton.setText("借条(已还款)");
						} else if (activity.getLoanStatus() == 2) {
							showButton(leftButton);
							leftButton.setText("借条(未还款)");
						}
						break;
					default:
						break;
				}
			}
			break;
		case 490:
		case 520:
			// Only the creator gets the edit button in states 490 and 520; every other viewer sees
			// an empty bar.
			if(activity.getType()==1){
				showButton(leftButton);
				leftButton.setText("编辑活动");
			}else{
				leftButton.setVisibility(View.GONE);
				middleButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
			}
			break;
		case 500://未开始
			switch (activity.getType()) {

			// Visitors and invitees can sign up. Types 5 and 6 below get the same label, while the
			// left click handler answers type 6 with a refusal dialog.
			case 0://游客
			case 2://受邀请
				showButton(leftButton);
				leftButton.setText("我要报名");
				break;
			case 1://发起人
				showButton(leftButton);
				showButton(middleButton);
				showButton(rightButton);
				leftButton.setText("邀请好友");
				middleButton.setText("微信分享");
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				// For a creator with pay type 3 the invite label is overwritten, so the left
				// button reads loan management instead of invite friends.
				if (activity.getPayType() == 3) {
					showButton(leftButton);
					leftButton.setText("借条管理");
				}

				break;
			case 3://参与者
				showButton(middleButton);
				showButton(rightButton);
				middleButton.setText("签到");
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				// Only the exact strings "0", "0.0" and "0.00" count as free. A free participant
				// may cancel the sign-up; a paid one sees the loan note instead, if there is one.
				if (activity.getAvgCost().equals("0") || activity.getAvgCost().equals("0.0") || activity.getAvgCost().equals("0.00")) {
					showButton(leftButton);
					leftButton.setText("取消报名");
				}else{
					switch (activity.getMemberPayType()) {

						case 3:
							if (activity.getLoanStatus() == 1) {
								showButton(leftButton);
								leftButton.setText("借条(已还款)");
							} else if (activity.getLoanStatus() == 2) {
								showButton(leftButton);
								leftButton.setText("借条(未还款)");
							}
							break;
						default:
							break;
					}
				}

				break;
			case 5://已退出
				LogUtil.d("TKW", "重新加入活动");
				showButton(leftButton);
				leftButton.setText("我要报名");
				break;
			case 6://被拒绝
				LogUtil.d("TKW", "被发起人拒绝");
				showButton(leftButton);
				leftButton.setText("我要报名");
				break;
			default:
				break;
			}
			break;
		case 600://进行中
			switch (activity.getType()) {

			case 1://发起人
				showButton(rightButton);
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				if (activity.getPayType() == 3) {
					showButton(leftButton);
					leftButton.setText("借条管理");
				}
				break;
			// Types 3 and 7 add the sign-in button and then fall through into the type 4 case, so
			// they also get the discussion and loan-note buttons; type 4 gets only those two.
			case 3:
			case 7:
				showButton(middleButton);
				middleButton.setText("签到");
				// 继续显示讨论与借条按钮
			case 4:
				showButton(rightButton);
				rightButton.setText("讨论(" + activity.getParticipantsCount() + ")");
				switch (activity.getMemberPayType()) {

					case 3:
						if (activity.getLoanStatus() == 1) {
							showButton(leftButton);
							leftButton.setText("借条(已还款)");
						} else if (activity.getLoanStatus() == 2) {
							showButton(leftButton);
							leftButton.setText("借条(未还款)");
						}
						break;
					default:
						break;
				}
				break;

			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	private void showPrepaySignupDialog() {
		// Paid sign-up dialog with an agreement checkbox that starts checked. The confirm listener
		// receives the checkbox layout along with the dialog, and the text warns that a paid
		// sign-up cannot be cancelled.
		final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw_dialog, null);
		Button btSure = (Button) view.findViewById(R.id.bt_loan_sure);
		Button btCancel = (Button) view.findViewById(R.id.bt_loan_cancle);
		XieYiCheckBoxLinearLayout cbll = (XieYiCheckBoxLinearLayout) view.findViewById(R.id.xycbll);

		btSure.setText("预付费报名");
		btCancel.setText("取消");
		cbll.setCheckBox(true);
		cbll.setCheckBoxTextSize(10);
		cbll.setTextSize(10);
		cbll.setType(EXieYiType.XieYiType.AAPARTYCANYUSERVER);

		TextView title = (TextView) view.findViewById(R.id.tv_mine_title);
		title.setText("友情提示");
		TextView tvContent = (TextView) view.findViewById(R.id.tv_title_content);
		tvContent.setText("该活动为预付费活动，一旦报名将不能取消，是否确定报名?");

		/* 点击事件 */
		btSure.setOnClickListener(new PayClickListener(this, cbll, dialog));
		btCancel.setOnClickListener(new DismissListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	private void showSignupDialog() {
		// Free sign-up confirmation. It is reached from the left button when the cost is one of
		// the zero strings.
		final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw, null);
		Button btSure = (Button) view.findViewById(R.id.bt_loan_sure);
		Button btCancel = (Button) view.findViewById(R.id.bt_loan_cancle);
		btSure.setText("是");
		btCancel.setText("否");
		TextView title = (TextView) view.findViewById(R.id.tv_mine_title);
		title.setText("友情提示");
		TextView tvContent = (TextView) view.findViewById(R.id.tv_title_content);
		tvContent.setText("是否确认报名该活动？");
		/* 点击事件 */
		btSure.setOnClickListener(new ExecuteDismissListener(this, dialog));
		btCancel.setOnClickListener(new CloseListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	private void showCancelActivityDialog() {
		// Confirmation before the creator cancels the activity. It is reached from the middle
		// button at status 520 and from the complaint label while the status is REJECTED, CHECKING
		// or PASSED.
		final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
		View view = getLayoutInflater().inflate(R.layout.dialog_mine_exit_fw, null);
		Button btSure = (Button) view.findViewById(R.id.bt_loan_sure);
		Button btCancel = (Button) view.findViewById(R.id.bt_loan_cancle);
		btSure.setText("是");
		btCancel.setText("否");
		TextView title = (TextView) view.findViewById(R.id.tv_mine_title);
		title.setText("友情提示");
		TextView tvContent = (TextView) view.findViewById(R.id.tv_title_content);
		tvContent.setText("是否确认取消该活动？");
		/* 点击事件 */
		btSure.setOnClickListener(new ReloadDismissListener(this, dialog));
		btCancel.setOnClickListener(new HideDialogListener(this, dialog));
		dialog.setContentView(view);
		dialog.show();
	}

	final void slideInShareLayer() {
		// Starts the slide-up only from the hidden state and marks the panel shown at once, so a
		// second tap during the animation does nothing.
		if (!isShareLayerShown) {
			shareLayout.startAnimation(showShareAnimation);
			isShareLayerShown = true;
		}
	}

	private void onLeftButtonClick() {
		// Follows the left-button labels set in updateButtons: the same status and type choose the
		// action that the label names. Combinations without a case do nothing.
		switch (activity.getStatus()) {
			case 300://已结束
				switch (activity.getType()) {
					case 1://发起人
						openLoanManager();
						break;
					case 3:
					case 7:
						openLoanNote();
						break;
				}
				break;
			case 400://已取消
				switch (activity.getType()) {
					case 1://发起人
						openLoanManager();
						break;
					case 3:
						openLoanNote();
						break;
				}
				break;
			case 500://未开始
				switch (activity.getType()) {

					case 0://游客
					case 2://受邀请
					case 5://已退出
						// getUserOrLogin is called with this screen's context. A null result ends
						// the click without any dialog.
						user = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
						if (user == null) {
							return;
						}
						// Paid activities must pass the account status check before the prepay
						// dialog opens; free ones go straight to the plain sign-up dialog.
						if (!activity.getAvgCost().equals("0") && !activity.getAvgCost().equals("0.0") && !activity.getAvgCost().equals("0.00")) {
							if (VerifyDialogs.checkAccountStatus(user, mContext)) {
								showPrepaySignupDialog();
							}

						} else {
							showSignupDialog();
						}

						break;
					case 1://发起人
						// Stores the activity id under the same key processLogic reads, before
						// leaving for either screen.
						ValueStore.getInstance().put("AAPartyAAActivityID", activityId);
						// The break inside the if skips the invite screen, so loan-paid activities
						// open loan management only.
						if (activity.getPayType() == 3) {
							openLoanManager();
							break;
						}
						goToFriendsAA();
						break;
					case 3://参与者
						if (!activity.getAvgCost().equals("0") && !activity.getAvgCost().equals("0.0") && !activity.getAvgCost().equals("0.00")) {
							openLoanNote();
						} else{
							showCancelSignupDialog();
						}
						break;
					case 6://被拒绝
						// A rejected viewer gets an information dialog instead of a sign-up.
						DialogUtils.showIconDialog(mContext, 0, "", "您已被发起者拒绝参与活动，不能再次报名", "知道了", new CloseDialogClickListener(this));
						break;
				}
				break;
			case 600://进行中
				switch (activity.getType()) {
					case 1://发起人
						openLoanManager();
						break;
					case 3:
					case 4:
					case 7:
						openLoanNote();
						break;
					default:
						break;
				}
				break;

			case 490:
			case 520:
				// Only the creator may edit. The fields are saved to ValueStore first, and the
				// activity is passed with isEdit set to true.
				if (activity.getType() == 1) {
					saveActivityInfo(activity);
					Intent intent = new Intent(mContext, AApartyCreateOneActivity.class);
					intent.putExtra("isEdit", true);
					intent.putExtra("AAActivity", activity);
					startActivity(intent);
				}
				break;

		}
	}

	private void onMiddleButtonClick() {
		// Case 490 edits without checking the viewer type, while 520 acts only for the creator.
		switch (activity.getStatus()) {
			case 300://已结束
				switch (activity.getType()) {
					case 1://发起人
						//重新建立
						openCreateActivityForApply();
						break;
					default:
						break;
				}
				break;
			case 400://已取消
				switch (activity.getType()) {
					case 1://发起人
						openCreateActivityForApply();
						break;
					default:
						break;
				}
				break;
			case 490:
				editActivity();
				break;
			case 500://未开始
				switch (activity.getType()) {

					case 1://发起人
						// For the creator the middle button is labelled for sharing, and it raises
						// the share panel.
						slideInShareLayer();
						break;
					case 3://参与者
						ToastUtil.showMessage(mContext, "活动开始后再来签到吧。");
						break;
				}
				break;
			case 520:
				if (activity.getType() == 1) {
					showCancelActivityDialog();
				}
				break;
			case 600:// 进行中
				switch (activity.getType()) {
					case 1://发起人
					case 3:// 参与者
						// Paid activities ask for confirmation first, since the text says the
						// prepayment then goes to the creator. Free ones send the sign-in at once
						// with whatever coordinates the location receiver last stored.
						if (!activity.getAvgCost().equals("0") && !activity.getAvgCost().equals("0.0") && !activity.getAvgCost().equals("0.00")) {
							showSignInDialog("签到后,预付款将自动打到发起人账户。");
						} else {
							signIn();
						}
						break;
					case 4:
						Toast.makeText(mContext, "已签到", Toast.LENGTH_LONG).show();
						break;
					case 7:
						Toast.makeText(mContext, "您已投诉该活动，不能签到", Toast.LENGTH_LONG).show();
						break;

					default:
						break;
				}
				break;
		}
	}

	private void onRightButtonClick() {
		// Every status that shows the right button opens the group chat.
		switch (activity.getStatus()) {
			case 300://已结束
			case 400://已取消
			case 500://未开始
			case 600://进行中
				openChatGroup(activity);
				break;
			default:
				break;
		}
	}

	private void goToFriendsAA() {
		// Sets the shared inviteFromAAParty flag before opening the friend picker with request
		// code 0.
		AppFlags.inviteFromAAParty = true;
		Intent intent = new Intent(mContext, FriendAAPartyActivity.class);
		this.startActivityForResult(intent, 0);
	}

	private void openLoanNote() {
		// Opens the loan note only for member pay type 3 with loan status 1 or 2. Both statuses
		// open the same screen with the jump id passed as a string, and anything else does
		// nothing.
		switch (activity.getMemberPayType()) {
			case 3:
				if (activity.getLoanStatus() == 1) {
					Intent intent = new Intent(mContext, FriendBorrowCenterNoteActivity.class);
					intent.putExtra("loanID", activity.getJumpId() + "");
					startActivity(intent);
				} else if (activity.getLoanStatus() == 2) {
					Intent intent = new Intent(mContext, FriendBorrowCenterNoteActivity.class);
					intent.putExtra("loanID", activity.getJumpId() + "");
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	private void openLoanManager() {
		// Acts only for pay type 3. The jump id is stored in ValueStore under AALoanId and also
		// passed as the loanID extra string.
		if (activity.getPayType() == 3) {
			ValueStore.getInstance().put("AALoanId", activity.getJumpId());
			Intent intent = new Intent(mContext, FriendBorrowCenterManagerActivity.class);
			intent.putExtra("loanID", activity.getJumpId() + "");
			startActivity(intent);
		}
	}

	private void editActivity() {
		// Saves the fields to ValueStore and opens the create screen with isEdit true, the same
		// path as the left button for status 490 or 520.
		saveActivityInfo(activity);
		Intent intent = new Intent(mContext, AApartyCreateOneActivity.class);
		intent.putExtra("AAActivity", activity);
		intent.putExtra("isEdit", true);
		startActivity(intent);// 去创建活动
	}

	private void openCreateActivityForApply() {
		// Opens the create screen with the current activity and isEdit false, so the activity is
		// launched again without first saving its fields to ValueStore.
		Intent intent = new Intent(mContext, AApartyCreateOneActivity.class);
		intent.putExtra("AAActivity", activity);
		intent.putExtra("isEdit", false);
		startActivity(intent);// 去创建活动
	}

	private String getSdcardPath() {
		// Returns null when external storage is not mounted. That null goes to the navigation
		// engine as its storage path.
		String sdcardPath = null;
		boolean sdcardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		if (sdcardExist) {
			sdcardPath = Environment.getExternalStorageDirectory().toString();
		}
		return sdcardPath;
	}

	/**
	 * Built when the activity object is constructed, so it already exists when loadViewLayout
	 * passes it to initEngine.
	 */
	private BNaviEngineManager.NaviEngineInitListener naviEngineListener = new NaviInitListener(this);

	protected void signIn() {
		// Operate state 5 carries the current coordinates. If no fix has arrived yet, longitude
		// and latitude are still null in the request.
		ActivityOperate operation = new ActivityOperate();
		operation.setActivityID(activity.getT_id());
		operation.setOperaterToken(user.getYxbToken());
		operation.setReqLongitude(longitude);
		operation.setReqLatitude(latitude);
		operation.setOperateState(5);
		sendOperate(operation);
	}

	// 拨号：
	public void showCallConfirm(final Context aContext, final String aMobileNo) {
		// Confirmation before dialling, showing the number. The dial listener receives the number
		// and the caller's context.
		DialogUtils.showIconConfirmDialog(mContext, 0, "", "是否拨打：" + aMobileNo, "拨打", "取消", new CallPhoneClickListener(this, aMobileNo, aContext),
				new DismissDialogListener(this));
	}

	protected void showActivityDetail(AAActivity aActivity) {

		// The activity field is replaced before the error code is checked, so a failed reply still
		// becomes the current activity. It then drives the seal, complaint label, participant
		// rows, share icons and buttons below; only the header and picture wall wait for success.
		Integer errorCode = aActivity.getErrCode();
		activity = aActivity;
		if (errorCode == InitProperties.ErrCode.ID_OPERATE_SUCCESS) {
			saveActivityInfo(aActivity);

			dateText.setText(formatActivityDate(aActivity.getActivityDate()));
			titleText.setText(aActivity.getTopic() + "");
			createNameText.setText(aActivity.getCreator());

			// The span from index 3 to one before the end colours only the count. For 12
			// participants, "已参加12人" has length 6, so characters 3 to 5 ("12") are black.
			String participantsStr = "已参加" + aActivity.getParticipantsCount() + "人";
			SpannableString styledText = new SpannableString(participantsStr);
			styledText.setSpan(new ForegroundColorSpan(Color.BLACK), 3, participantsStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			participantsCountText.setText(styledText);

			capacityText.setText("(限" + aActivity.getCapacity() + "人)");
			capacityText.setTextColor(getResources().getColor(R.color.choosecolorselector));// 限人数颜色
			// Wall pictures come from the JSON in postWallPics. A null or empty list leaves the
			// wall as the layout or the previous load left it.
			List<AAWallPic> pics = parseWallPics(aActivity.getPostWallPics());

			if (null != pics && !pics.isEmpty()) {
				// One picture fills the single wall icon and two sit side by side. Three or more
				// show only the first three; the default case is reached only with at least three
				// items, so indexes 0 to 2 exist.
				switch (pics.size()) {

					case 1:
						if (!TextUtils.isEmpty(pics.get(0).getUrl())) {
							// 设置图片
							Picasso.with(mContext).load(pics.get(0).getUrl()).placeholder(R.drawable.yxblogo_gray).error(R.drawable.yxblogo_gray).fit().centerInside().into(picWallIcon);
						} else {
							Picasso.with(mContext).load(R.drawable.white_plank).error(R.drawable.white_plank).fit().centerInside().into(picWallIcon);
						}
						wallBackground.setBackgroundColor(0xFF7C7C7C);
						break;
					case 2:
						picWallLayout.setWeightSum(2);
						// Old cells are removed so that a reload does not stack new images after
						// the previous ones.
						picWallLayout.removeAllViews();
						wallPadding = DensityUtil.dip2px(mContext, 5);
						for (int i = 0; i < 2; i++) {
							ImageView img = new ImageView(mContext);
							img.setLayoutParams(new LinearLayout.LayoutParams(halfWallWidth, halfWallImageHeight, 1));
							img.setPadding(wallPadding, wallPadding, wallPadding, wallPadding);
							picWallLayout.addView(img);
							if (!TextUtils.isEmpty(pics.get(i).getUrl())) {
								// 设置图片
								Picasso.with(mContext).load(pics.get(i).getUrl()).placeholder(R.drawable.yxblogo_gray).error(R.drawable.yxblogo_gray).fit().centerCrop().into(img);
							} else {
								Picasso.with(mContext).load(R.drawable.white_plank).error(R.drawable.white_plank).fit().centerCrop().into(img);
							}

						}
						// The wall height is the image height plus 10 dp. With a 404 px image and
						// dip2px(10) returning 30, the wall becomes 434 px tall.
						viewPageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, halfWallImageHeight + DensityUtil.dip2px(mContext, 10)));
						break;
					default:
						picWallLayout.setWeightSum(3);
						picWallLayout.removeAllViews();
						wallPadding = DensityUtil.dip2px(mContext, 5);
						for (int i = 0; i < 3; i++) {
							ImageView img = new ImageView(mContext);
							img.setLayoutParams(new LinearLayout.LayoutParams(thirdWallWidth, halfWallHeight, 1));
							img.setPadding(wallPadding, wallPadding, wallPadding, wallPadding);
							picWallLayout.addView(img);
							if (!TextUtils.isEmpty(pics.get(i).getUrl())) {
								// 设置图片
								Picasso.with(mContext).load(pics.get(i).getUrl()).placeholder(R.drawable.yxblogo_gray).error(R.drawable.yxblogo_gray).fit().centerCrop().into(img);
							} else {
								Picasso.with(mContext).load(R.drawable.white_plank).error(R.drawable.white_plank).fit().centerCrop().into(img);
							}
						}
						viewPageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, halfWallHeight + DensityUtil.dip2px(mContext, 10)));
						break;
				}
			}
			locationPicView.setOnClickListener(new OpenLocationListener(this, aActivity));
			// The destination coordinates are parsed with Double.valueOf, which throws
			// NumberFormatException for a string that is not a number.
			destLocationPoint = new BNaviPoint(Double.valueOf(aActivity.getDestLongitude()), Double.valueOf(aActivity.getDestLatitude()), "目标位置");
			contentText.setText(aActivity.getDetail());

			// An empty description hides its text view. A later non-empty one sets the text but
			// does not make the view visible again.
			if (TextUtils.isEmpty(aActivity.getDetail())) {
				contentText.setVisibility(View.GONE);
			}
			// The weekday number is used as an index into EDate.Weekday.values(), so it must be
			// within that enum's range.
			weekText.setText(EDate.Weekday.values()[aActivity.getWeekday()].toString());
			locationText.setText(aActivity.getDestName());
			// Pay type 1 or a zero cost string shows the free label. The span from index 5 to one
			// before the end colours only the amount; in "付费(￥：30.00)" it covers "30.00".
			if (aActivity.getPayType() == 1 || aActivity.getAvgCost().equals("0") || aActivity.getAvgCost().equals("0.0") || aActivity.getAvgCost().equals("0.00")) {
				String freestr = "免费(￥：" + aActivity.getAvgCost() + ")";
				SpannableString freeStyledText = new SpannableString(freestr);
				freeStyledText.setSpan(new ForegroundColorSpan(0xFFE75C00), 5, freestr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				payMoneyText.setText(freeStyledText);
			} else {
				String payStr = "付费(￥：" + aActivity.getAvgCost() + ")";
				SpannableString payStyledText = new SpannableString(payStr);
				payStyledText.setSpan(new ForegroundColorSpan(0xFFE75C00), 5, payStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				payMoneyText.setText(payStyledText);
			}
			if (!TextUtils.isEmpty(aActivity.getTopic())) {
				setTitleBarView(true, "详情", true, false);
			}
			if (!TextUtils.isEmpty(aActivity.getIconAddr())) {
				Picasso.with(mContext).load(aActivity.getIconAddr()).placeholder(R.drawable.photo_default).error(R.drawable.photo_default).fit().into(createPhoto);
			} else {
				Picasso.with(mContext).load(R.drawable.photo_default).placeholder(R.drawable.photo_default).error(R.drawable.photo_default).fit().into(createPhoto);
			}
			// Only showMobile 1 shows the creator's phone button. Any other value keeps its space
			// but hides it.
			if (aActivity.getShowMobile() == 1) {
				telephoneButton.setVisibility(View.VISIBLE);
				telephoneButton.setOnClickListener(new DialMobileListener(this, aActivity));
			} else {
				telephoneButton.setVisibility(View.INVISIBLE);
			}
			// A null gender shows the man icon. 0 and 1 pick their icons, and any other value
			// leaves the previous icon in place.
			if (aActivity.getGender() != null) {
				switch (aActivity.getGender()) {
					case 0:
						Picasso.with(mContext).load(R.drawable.woman_icon).placeholder(R.drawable.woman_icon).error(R.drawable.woman_icon).fit().into(genderIcon);
						break;
					case 1:
						Picasso.with(mContext).load(R.drawable.man_icon).placeholder(R.drawable.man_icon).error(R.drawable.man_icon).fit().into(genderIcon);
						break;
					default:
						break;
				}
			} else {
				Picasso.with(mContext).load(R.drawable.man_icon).placeholder(R.drawable.man_icon).error(R.drawable.man_icon).fit().into(genderIcon);
			}
		}

		// The old seal is removed before the new one is drawn, so reloads do not layer seals.
		statusSealView.remove();
		updateStatusSeal(activity);
		viewPageLayout.setClickable(true);

		// 取消活动提示
		if (activity.getType() != 1 && activity.getStatus().equals(400)) {
			if (activity.getAvgCost().equals("0") || activity.getAvgCost().equals("0.0") || activity.getAvgCost().equals("0.00")) {
				DialogUtils.showIconConfirmDialog(mContext, 0, "", "很抱歉，活动发起者取消了本次活动，看看周边其他活动吧~", "去看看", "关闭", new ExitListTypeListener(AApartyListXqActivity.this),
						new DismissOnlyListener(AApartyListXqActivity.this));
			} else {
				DialogUtils.showIconConfirmDialog(mContext, 0, "", "很抱歉，活动发起者取消了本次活动，看看周边其他活动吧~ (您的预付费已退回账户，请注意查收)", "去看看", "关闭",
						new ExitNearbyListener(AApartyListXqActivity.this), new CloseOnlyListener(AApartyListXqActivity.this));
			}
		}
		// The complaint label becomes "cancel activity" for the creator while the activity is
		// rejected, checking or passed, and empty for other viewers. Started or finished
		// activities show the complaint list when ctFlag is 1 and hide the label when it is 0.
		if (activity.getStatus().toString().equals(EActivity.Status.REJECTED.toString())
				|| activity.getStatus().toString().equals(EActivity.Status.CHECKING.toString())
				|| activity.getStatus().toString().equals(EActivity.Status.PASSED.toString())) {
			if (activity.getType() == 1) {
				complainView.setText("取消活动");
			} else {
				complainView.setText("");
			}

		} else if (activity.getStatus().toString().equals(EActivity.Status.STARTED.toString()) || activity.getStatus().toString().equals(EActivity.Status.FINISHED.toString())) {
			if (activity.getCtFlag() == 1) {
				complainView.setVisibility(View.VISIBLE);
				complainView.setText("投诉列表");
			} else if (activity.getCtFlag() == 0) {
				complainView.setVisibility(View.INVISIBLE);
			}

		} else if (activity.getStatus().toString().equals(EActivity.Status.CANCELED.toString())) {
			complainView.setText("");
		}
		// An empty participant list shows the blank placeholder. Otherwise the row list is rebuilt
		// from scratch for each load.
		if (activity.getParticipants().size() == 0) {
			emptyBlankLayout.setVisibility(LinearLayout.VISIBLE);
			actorListLayout.setVisibility(LinearLayout.GONE);
			emptyListText.setText("还没有参与者");

		} else {
			emptyBlankLayout.setVisibility(LinearLayout.GONE);
			actorListLayout.setVisibility(LinearLayout.VISIBLE);
			actorListLayout.removeAllViews();
			participants = (ArrayList<ActivityMember>) activity.getParticipants();
			for (ActivityMember activityMember : participants) {
				// 更新actorList
				View view = View.inflate(mContext, R.layout.aaparty_list_xq_actor_list_item, null);
				CircularImage actorPhotoview = (CircularImage) view.findViewById(R.id.iv_aaparty_xq_actor_photo);
				ImageView telephoneicon = (ImageView) view.findViewById(R.id.iv_aaparty_xq_call);
				ImageView cancleicon = (ImageView) view.findViewById(R.id.iv_aaparty_xq_cancle);
				ImageView paystate = (ImageView) view.findViewById(R.id.pay_state);
				LinearLayout cancleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_aaparty_xq_cancle);
				TextView name = (TextView) view.findViewById(R.id.tv_aaparty_xq_actor_name);
				TextView isSign = (TextView) view.findViewById(R.id.tv_aaparty_xq_actor_station);
				if (!TextUtils.isEmpty(activityMember.getIconAddr())) {
					Picasso.with(mContext).load(activityMember.getIconAddr()).placeholder(R.drawable.photo_default).fit().centerInside().error(R.drawable.photo_default).into(actorPhotoview);

				} else {
					Picasso.with(mContext).load(R.drawable.photo_default).placeholder(R.drawable.photo_default).fit().centerInside().error(R.drawable.photo_default).into(actorPhotoview);
				}
				actorPhotoview.setOnClickListener(new ProfileClickListener(this, activityMember));

				name.setText(activityMember.getNickname() + "");
				// Every row starts with the man icon; gender 0 switches to the woman icon.
				Drawable manIcon = getResources().getDrawable(R.drawable.man_icon);
				if (activityMember.getGender() == 1) {
					manIcon = getResources().getDrawable(R.drawable.man_icon);
				} else if (activityMember.getGender() == 0) {
					manIcon = getResources().getDrawable(R.drawable.woman_icon);
				}
				// setCompoundDrawables draws with the drawable's bounds, so they are set to its
				// intrinsic minimum size first.
				manIcon.setBounds(0, 0, manIcon.getMinimumWidth(), manIcon.getMinimumHeight());
				name.setCompoundDrawables(null, null, manIcon, null);
				// When the creator views the list, each non-creator member gets a reject icon, a
				// phone icon and a pay-state icon (none for pay type 1, one icon for type 2,
				// another for type 3).
				if (activity.getType() == 1) {

					if (activityMember.getType() != 1) {
						cancleLinearLayout.setVisibility(View.VISIBLE);
						cancleicon.setVisibility(View.VISIBLE);
						cancleicon.setOnClickListener(new RejectClickListener(this, activity, activityMember));

						// Rejecting is hidden once the activity is started, finished or cancelled.
						if (activity.getStatus().toString().equals(EActivity.Status.FINISHED.toString())
								|| activity.getStatus().toString().equals(EActivity.Status.CANCELED.toString())
								|| activity.getStatus().toString().equals(EActivity.Status.STARTED.toString())) {
							cancleLinearLayout.setVisibility(View.GONE);
							cancleicon.setVisibility(View.GONE);
						}
						telephoneicon.setVisibility(View.VISIBLE);
						paystate.setVisibility(View.VISIBLE);
						switch (activityMember.getPayType()) {
							case 1:
								paystate.setVisibility(View.GONE);
								break;
							case 2:
								Picasso.with(mContext).load(R.drawable.aa_xq_fufei).into(paystate);
								break;
							case 3:
								Picasso.with(mContext).load(R.drawable.aa_xq_jietiao).into(paystate);
								break;
							default:
								paystate.setVisibility(View.GONE);
								break;
						}
					} else {
						// 不显示
						cancleLinearLayout.setVisibility(View.GONE);
						cancleicon.setVisibility(View.GONE);
					}
				} else {
					cancleLinearLayout.setVisibility(View.GONE);
					cancleicon.setVisibility(View.GONE);
					telephoneicon.setVisibility(View.GONE);
					// Other viewers see no reject or phone icons, and a pay-state icon only on the
					// row whose token matches their own.
					if (activityMember.getYxbToken().equals(userToken)) {

						paystate.setVisibility(View.VISIBLE);
						switch (activityMember.getPayType()) {
							case 1:
								paystate.setVisibility(View.GONE);
								break;
							case 2:
								Picasso.with(mContext).load(R.drawable.aa_xq_fufei).into(paystate);
								break;
							case 3:
								Picasso.with(mContext).load(R.drawable.aa_xq_jietiao).into(paystate);
								break;
							default:
								paystate.setVisibility(View.GONE);
								break;
						}

					}
				}
				// Member type 4 shows the signed-in label with no click listener. Every other type
				// shows the waiting label and gets a NoOpClickListener.
				if (activityMember.getType().equals(4)) {
					isSign.setText("已签到");
					isSign.setOnClickListener(null);
				} else {
					isSign.setText("待签到");
					isSign.setOnClickListener(new NoOpClickListener(this));
				}

				telephoneicon.setOnClickListener(new DialMemberListener(this, activityMember));

				// Rows for members of type 1 are built but never added, so the creator does not
				// appear in the list.
				if (activityMember.getType() != 1) {
					actorListLayout.addView(view);
				}
			}
		}

		title_bar_right_iv.setImageResource(R.drawable.topdianb);
		// The title bar's right icon is rebound on every detail load, to a listener built with
		// this activity.
		title_bar_right_iv.setOnClickListener(new RefreshClickListener(this));

		// Share-panel icons follow the viewer type. The creator gets AA collect and refund once
		// the status is no longer 500, with no complaint icon. Types 2, 3, 4 and 7 get only the
		// complaint icon, and everyone else gets none of the three.
		if (activity.getType() == 1) {
			shareComplainIcon.setVisibility(View.INVISIBLE);
			if (activity.getStatus().equals(500)) {
				shareAskIcon.setVisibility(View.INVISIBLE);
				shareRefundIcon.setVisibility(View.INVISIBLE);
			}else {
				shareAskIcon.setVisibility(View.VISIBLE);
				shareRefundIcon.setVisibility(View.VISIBLE);
			}
		} else if (activity.getType() == 3||activity.getType() == 4||activity.getType() == 2||activity.getType() == 7) {
			shareComplainIcon.setVisibility(View.VISIBLE);
			shareAskIcon.setVisibility(View.INVISIBLE);
			shareRefundIcon.setVisibility(View.INVISIBLE);
		} else if (activity.getType() == 5 || activity.getType() == 6) {
			shareComplainIcon.setVisibility(View.INVISIBLE);
			shareAskIcon.setVisibility(View.INVISIBLE);
			shareRefundIcon.setVisibility(View.INVISIBLE);
		} else {
			shareComplainIcon.setVisibility(View.INVISIBLE);
			shareAskIcon.setVisibility(View.INVISIBLE);
			shareRefundIcon.setVisibility(View.INVISIBLE);
		}

		// The buttons are set last, after the activity field holds the new reply.
		updateButtons(activity);

	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// A pull reloads the detail with the same id and token that onResume uses.
		loadActivityDetail(activityId, userToken);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}

	@Override
	protected void findViewById() {
		/* id初始化 */
		complainView = (TextView) findViewById(R.id.iv_complain);
		// The complaint label and the pull-to-refresh layout report to this activity.
		complainView.setOnClickListener(this);
		mPullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		mPullToRefreshLayout.setOnRefreshListener(this);
		title_bar_back_btn = (ImageView) findViewById(R.id.title_bar_back_btn);

		contentRelativeLayout = (RelativeLayout) findViewById(R.id.viewgroup);
		viewGroupRoot = (RelativeLayout) findViewById(R.id.rl_view_group);
		titleText = (TextView) findViewById(R.id.tv_aaparty_title);
		genderIcon = (ImageView) findViewById(R.id.iv_aaparty_createname_gender);
		createPhoto = (ImageView) findViewById(R.id.tv_create_photo);
		telephoneButton = (ImageView) findViewById(R.id.iv_aaparty_createname_telephon);
		createNameText = (TextView) findViewById(R.id.tv_aaparty_createname);
		locationText = (TextView) findViewById(R.id.tv_aaparty_location);
		dateText = (TextView) findViewById(R.id.tv_aaparty_xq_date);
		weekText = (TextView) findViewById(R.id.tv_aaparty_xq_week);
		payMoneyText = (TextView) findViewById(R.id.tv_aaparty_paymoney);
		participantsCountText = (TextView) findViewById(R.id.tv_aaparty_xq_participantscount);
		capacityText = (TextView) findViewById(R.id.tv_aaparty_xq_capacity);
		locationPicView = (ImageView) findViewById(R.id.iv_location_pic);
		contentText = (TextView) findViewById(R.id.tv_aaparty_xq_content);
		viewPageLayout = (RelativeLayout) findViewById(R.id.ll_aaparty_xq_viewpage);
		picWallLayout = (LinearLayout) findViewById(R.id.ll_aaparty_xq_picwall);
		wallBackground = (ImageView) findViewById(R.id.iv_tpq);
		picWallIcon = (ImageView) findViewById(R.id.picwall_icon);
		untrustFriendFrame = (FrameLayout) findViewById(R.id.fl_untrust_friend);
		actorListLayout = (LinearLayout) findViewById(R.id.lv_aaparty_xq_actorlist);

		emptyBlankLayout = (LinearLayout) findViewById(R.id.aaparty_list_blank);
		emptyListText = (TextView) findViewById(R.id.tv_aaparty_list_content);
		/* 底部按钮初始化 */

		leftButton = (Button) findViewById(R.id.btn_choose_left);

		middleButton = (Button) findViewById(R.id.btn_choose_middle);

		rightButton = (Button) findViewById(R.id.btn_choose_right);

		// The buttons start hidden so that nothing shows until updateButtons runs on the first
		// loaded detail.
		leftButton.setVisibility(View.GONE);
		middleButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		/* 印章界面 */
		statusSealView = new AnimatedImageOverlay(viewGroupRoot, this);

		/* 分享 */
		shareWechatIcon = (ImageView) findViewById(R.id.iv_share_wechat);
		shareMomentsIcon = (ImageView) findViewById(R.id.iv_share_pyq);
		shareQqIcon = (ImageView) findViewById(R.id.iv_share_qq);
		shareQkjIcon = (ImageView) findViewById(R.id.iv_share_qkj);
		shareComplainIcon = (ImageView) findViewById(R.id.iv_share_ts);
		shareAskIcon = (ImageView) findViewById(R.id.iv_share_aask);
		shareRefundIcon = (ImageView) findViewById(R.id.iv_share_aatk);

		cancelShareText = (TextView) findViewById(R.id.tv_xq_cancle);
		shareLayout = (LinearLayout) findViewById(R.id.xq_share);
		// Shows the default avatar until the detail load supplies the creator's picture.
		Picasso.with(mContext).load(R.drawable.photo_default).fit().centerInside().into(createPhoto);

		// 创建动画
		initShareAnimations();

	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void loadViewLayout() {
		// Sets the layout and title, configures and starts the location client, starts the
		// navigation engine, and computes the wall cell sizes from the screen width.
		setContentView(R.layout.aaparty_list_xq);
		setTitleBarView(true, "AA活动详情页", true, false);
		/* 定位 */
		mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度模式
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
		option.setScanSpan(100); // 设置发起定位请求的间隔时间
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
		option.setOpenGps(true); // 打开GPS
		mLocationClient.setLocOption(option);
		mLocationClient.start();

		// The engine receives the external storage path, which is null when storage is not
		// mounted, together with the init listener and an AuthResultListener built with this
		// activity.
		BaiduNaviManager.getInstance().initEngine(this, getSdcardPath(), naviEngineListener, new AuthResultListener(this));

		int screenWidth = TalbeTixApplication.getInstance().screenWidth;
		// Worked sizes for a 1080 px screen where dip2px(5) returns 15: a third-width cell is 360
		// - 45 = 315 px and its height (int)(315 * 0.8666667f) = 273 px. A half-width cell is 540
		// - 30 = 510 px, and its image height is (int)(510 * 0.79285717f) = 404 px.
		thirdWallWidth = (screenWidth / 3) - DensityUtil.dip2px(mContext, 5) * 3;
		halfWallHeight = (int) ((thirdWallWidth) * (0.8666667f));

		halfWallWidth = (screenWidth / 2) - DensityUtil.dip2px(mContext, 5) * 2;
		halfWallImageHeight = (int) ((halfWallWidth) * (0.79285717f));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_bar_back_btn:
				// 返回事件
				AppFlags.listNeedsRefresh = true;
				finish();
				break;
			case R.id.iv_complain:
				// The complaint label ignores clicks until the first detail has loaded. A
				// cancelled activity takes no action.
				if (null == activity) {
					break;
				}
				if (activity.getStatus().toString().equals(EActivity.Status.REJECTED.toString()) || activity.getStatus().toString().equals(EActivity.Status.CHECKING.toString())
						|| activity.getStatus().toString().equals(EActivity.Status.PASSED.toString())) {
					showCancelActivityDialog();
				} else if (activity.getStatus().toString().equals(EActivity.Status.STARTED.toString()) || activity.getStatus().toString().equals(EActivity.Status.FINISHED.toString())) {
					DialogUtils.showComplaintList(mContext, activity.getComplaints());
				} else if (activity.getStatus().toString().equals(EActivity.Status.CANCELED.toString())) {

				}
				break;
			case R.id.iv_share_wechat:

				// Both WeChat shares send the topic and destination name. The link is built by
				// appending the activity id to aaOneUrl for friends and to aaOneShareUrl for
				// moments.
				ShareManager.getInstance(mContext).shareToPlatform(Wechat.NAME, activity.getTopic() + "", activity.getDestName(), (UrlConfig.aaOneUrl + activity.getT_id()), "",
						R.drawable.ic_launcher);
				break;
			case R.id.iv_share_pyq:

				ShareManager.getInstance(mContext).shareToPlatform(WechatMoments.NAME, activity.getTopic() + "", activity.getDestName(),
						(UrlConfig.aaOneShareUrl + activity.getT_id()), "", R.drawable.ic_launcher);
				break;
			case R.id.iv_share_qq:
				ToastUtil.showMessage(mContext, "pyq分享");
				break;
			case R.id.iv_share_qkj:
				break;
			case R.id.iv_share_ts:
				// Complaints are accepted only while the activity is in progress (600) and only
				// from a participant (type 3), who must first confirm the notice. Every other case
				// explains the refusal in a toast.
				switch (activity.getStatus()) {
					case 300://已结束
						Toast.makeText(mContext, "活动已结束，不能投诉", Toast.LENGTH_LONG).show();
						break;
					case 400://已取消
						Toast.makeText(mContext, "请在活动进行中使用此功能", Toast.LENGTH_LONG).show();
						break;
					case 500://未开始
						Toast.makeText(mContext, "请在活动进行中使用此功能", Toast.LENGTH_SHORT).show();
						break;
					case 600://进行中
						switch (activity.getType()) {

							case 0://游客
								Toast.makeText(mContext, "游客不能投诉", Toast.LENGTH_LONG).show();
								break;
							case 1:
								Toast.makeText(mContext, "不能投诉自己发起的活动", Toast.LENGTH_LONG).show();
								break;
							case 2:
								Toast.makeText(mContext, "受邀请不能投诉", Toast.LENGTH_LONG).show();
								break;
							case 3:// 参与者
								showConfirmDialog("投诉仅针对活动发起者未举行活动，其他问题暂不受理。若有虚假投诉，诚汇通一经核实将限制参与活动权限。");
								break;
							case 4:
								Toast.makeText(mContext, "您已签到，不能投诉", Toast.LENGTH_LONG).show();
								break;
							case 5:
								Toast.makeText(mContext, "已退出不能投诉", Toast.LENGTH_LONG).show();
								break;
							case 6:
								Toast.makeText(mContext, "被拒绝不能投诉", Toast.LENGTH_LONG).show();
								break;
							case 7:
								Toast.makeText(mContext, "您已投诉该活动，暂不能投诉", Toast.LENGTH_LONG).show();
								break;
							default:
								break;
						}
						break;
					default:
						break;
				}
				break;
			case R.id.iv_share_aask://发起AA收款
				if (activity.getType() == 1) {
					// AA collect needs the creator and a status of 600 or 300. The collect and
					// refund flags are set opposite to each other, and the participant list,
					// fromWhere 1 and the topic are stored in ValueStore before the picker opens.
					if (!activity.getStatus().equals(600) && !activity.getStatus().equals(300)) {
						Toast.makeText(mContext, "请在活动开始后使用此功能", Toast.LENGTH_LONG).show();
					} else {
						AppFlags.isAACollect = true;
						AppFlags.isAARefund = false;
						ValueStore.getInstance().put("ActivityMemberList", participants);
						intent = new Intent(this, FriendAACollectChooseFriendActivity.class);
						ValueStore.getInstance().put("fromWhere", 1);
						ValueStore.getInstance().put("title", activity.getTopic());
						startActivity(intent);
					}
				} else {
					Toast.makeText(mContext, "您不是发起者不能发起AA收款", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.iv_share_aatk://发起AA退款
				if (activity.getType() == 1) {
					if (!activity.getStatus().equals(600) && !activity.getStatus().equals(300)) {
						Toast.makeText(mContext, "请在活动开始后使用此功能", Toast.LENGTH_LONG).show();
					} else {
						// Refund follows the same checks as collect, sets the flags the other way,
						// stores fromWhere 2, and also stores the activity id.
						AppFlags.isAARefund = true;
						AppFlags.isAACollect = false;
						ValueStore.getInstance().put("ActivityMemberList", participants);
						ValueStore.getInstance().put("ActivityId", activityId);
						intent = new Intent(this, FriendAACollectChooseFriendActivity.class);
						ValueStore.getInstance().put("fromWhere", 2);
						ValueStore.getInstance().put("title", activity.getTopic());
						startActivity(intent);
					}
				} else {
					Toast.makeText(mContext, "您不是发起者不能发起AA退款", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.tv_xq_cancle:
				// Slides the panel down only if it is up. The flag is cleared at once, so another
				// tap during the animation does nothing.
				if (isShareLayerShown) {
					shareLayout.startAnimation(hideShareAnimation);
					isShareLayerShown = false;
				}
				break;
			default:
				// Anything not matched above, including the three bottom buttons, goes to the
				// bottom-button dispatcher.
				onButtonClickDispatch(view);
				break;
		}
	}

	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation aLocation) {
			// A null fix is ignored, so the last known coordinates stay in place.
			if (null != aLocation) {
				longitude = String.valueOf(aLocation.getLongitude());
				latitude = String.valueOf(aLocation.getLatitude());

				// The navigation start point is rebuilt from the same two strings.
				myLocationPoint = new BNaviPoint(Double.valueOf(longitude), Double.valueOf(latitude), "我的位置");
			}

		}

	}

	@Override
	protected void onDestroy() {
		// Stops and unregisters the location client and cancels both share animations before the
		// base class tears down.
		mLocationClient.stop();
		mLocationClient.unRegisterLocationListener(myListener);
		hideShareAnimation.cancel();
		showShareAnimation.cancel();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Nothing reloads while no user is set. Otherwise the user id is recorded, location
		// updates restart, and the detail is fetched again, so coming back to this screen
		// refreshes it.
		if (null != this.user) {
			userId = user.getT_id();
			if (mLocationClient != null) {
				mLocationClient.start();
			}
			loadActivityDetail(activityId, userToken);
		}
	}

	@Override
	protected void processLogic() {
		// Reads the activity id and token from the ValueStore keys that other screens fill. The
		// left button in the not-started creator case writes the same id key.
		activityId = ValueStore.getInstance().get("AAPartyAAActivityID",Integer.class);
		userToken = ValueStore.getInstance().get("AAPartyUserToken",String.class);
	}

	@Override
	protected void setListener() {
		// The picture wall opens through OpenPhotoWallListener. All share-panel icons and the
		// cancel text report to onClick.
		viewPageLayout.setOnClickListener(new OpenPhotoWallListener(this));
		shareWechatIcon.setOnClickListener(this);
		shareMomentsIcon.setOnClickListener(this);
		shareQqIcon.setOnClickListener(this);
		shareQkjIcon.setOnClickListener(this);
		shareComplainIcon.setOnClickListener(this);
		shareAskIcon.setOnClickListener(this);
		shareRefundIcon.setOnClickListener(this);
		cancelShareText.setOnClickListener(this);
	}

}
