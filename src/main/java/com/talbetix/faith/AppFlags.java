/*
 * Process-wide static flags, sizes and strings that screens set and read to share state without
 * passing it through intents. Every field is public and mutable. Each starts at its Java default
 * (false, 0 or null) until some screen assigns it. Nothing here resets or synchronizes the fields,
 * so a value set by one screen stays until another screen overwrites it or the process ends.
 */
package com.talbetix.faith;

import android.content.SharedPreferences;

/**
 * 全局状态标志（静态字段，进程内共享）
 */
public class AppFlags {

	/** 有新好友 / 有新消息 */
	public static boolean isFriendHasNew;
	public static boolean isMessageHasNew;

	/** 登录状态 */
	public static boolean isLogin;
	public static boolean loggedIn;
	public static boolean justLoggedIn;
	public static boolean loginPending;
	public static boolean loginResultPending;
	public static boolean loginStateChanged;
	public static boolean needRefreshUser;
	public static boolean returnAfterLogin;
	public static boolean leaveAfterLogin;
	public static boolean passwordReset;
	public static boolean isResetting;
	public static boolean exitConfirmed;

	/** 用户数据是否已加载 */
	public static boolean hasLoadedUserInfo;
	public static boolean hasLoadedAccount;
	public static boolean hasLoadedAssets;
	public static boolean hasLoadedBankCards;
	public static boolean hasLoadedOrders;
	public static boolean hasLoadedMessages;

	/** 首页 */
	public static boolean showNavDang;
	public static boolean showWelcome;
	public static boolean layoutPending;

	/** 列表刷新 */
	public static boolean needRefresh;
	public static boolean needsRefresh;
	public static boolean listNeedsRefresh;

	/** AA活动 */
	public static boolean aaFlowActive;
	public static boolean inviteFromAAParty;
	public static boolean isAACollect;
	public static boolean isAARefund;
	public static boolean showAAPartyDialog;
	public static boolean am;
	public static boolean an;
	public static boolean ao;
	public static boolean ap;

	/** 好友借款 */
	public static boolean shortLoanPeriod;
	public static boolean borrowCenterNewFlag;
	public static boolean myJiejuRedDot;
	public static boolean fromFriend;
	public static boolean inviteSent;
	public static boolean showInviteSuccess;
	public static boolean showEmptyStub;
	public static boolean showFriendBorrowDialog;
	public static boolean loanDialogCanceled;
	public static boolean loanDialogDismissed;

	/** 身份证照片上传 */
	public static boolean cardIdUploaded;
	public static boolean cardIdPhotoSettingExited;
	public static boolean skipUploadMessage;

	/** 商品图片尺寸 */
	public static int imageWidth;
	public static int imageHeight;

	/** 注册、登录、找回密码时暂存的账号 */
	public static String userName;
	public static String password;
	public static String registerPhone;
	public static String registerPassword;
	public static String savedPhoneNumber;
	public static String savedPassword;
	/**
	 * A SharedPreferences handle kept statically; it is null until assigned, so readers depend on
	 * some screen having set it first.
	 */
	public static SharedPreferences userPrefs;
}
