/*
 * Drives the home screen: a sliding left menu showing the signed-in user's profile, balances and
 * credit icons, an auto-scrolling banner with page dots, and a grid of icons that open other
 * screens. Setup runs through the base-class hooks loadViewLayout, findViewById, setListener and
 * processLogic. The layout weights computed in loadViewLayout must be in place before findViewById
 * applies them, and setListener starts the first home-data request. Replies from the network
 * arrive through listener objects built with this activity and end in onMainInfoLoaded, which
 * rebuilds the page dots and banner. currentUser is re-read on resume and in many click branches
 * and gates login-only actions, while onResume also replays stored credentials and may play a
 * welcome banner.
 */
package com.talbetix.faith;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.common.util.ViewFinder;
import com.squareup.picasso.Picasso;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.aaparty.AApartyActivity;
import com.talbetix.faith.activity.aaparty.AApartyCreateActivity;
import com.talbetix.faith.activity.bzq.BZQMain;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowCenterActivity1;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowFriendActivity;
import com.talbetix.faith.activity.friends.FriendHomeActivity;
import com.talbetix.faith.activity.mine.SelectPicPopupWindow;
import com.talbetix.faith.activity.recharge.SelectRechargeWayActivity;
import com.talbetix.faith.activity.settingcenter.FundDetailCenterActivity;
import com.talbetix.faith.activity.settingcenter.MessageCenterActivity;
import com.talbetix.faith.activity.settingcenter.SettingActivity;
import com.talbetix.faith.activity.view.BinarySlidingMenu;
import com.talbetix.faith.activity.view.BubbleView;
import com.talbetix.faith.activity.xfq.XFQMainActivity;
import com.talbetix.faith.activity.xfq.XFQMyOrderActivity;
import com.talbetix.faith.adapter.BannerAdapter;
import com.talbetix.faith.adapter.LeftMenuAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.LunBoPicInfos;
import com.talbetix.faith.bean.MainActivityAAInfos;
import com.talbetix.faith.bean.MainActivityInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.BitmapUtils;
import com.talbetix.faith.util.DateUtil;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.ImageUploader;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.MobileIndexUrl;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.RequestUtils;
import com.talbetix.faith.util.ThreadLauncher;
import com.talbetix.faith.util.UrlBuilder;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.util.AppUpdateHelper;
import com.talbetix.faith.util.BackExitHandler;
import com.talbetix.faith.util.BroadcastNotifier;
import com.talbetix.faith.util.rong.RongHelper;
import com.talbetix.faith.util.rong.config.RongConfig;
import com.talbetix.faith.util.volley.NetworkUtil;
import com.talbetix.faith.util.zxing.MyQRActivity;
import com.talbetix.faith.view.CircularImage;
import com.talbetix.faith.view.InvitePopupWindow;
import com.talbetix.faith.view.LunBoViewPager;
import com.talbetix.faith.view.animation.sequence.AnimationSequence;
import com.talbetix.faith.view.animation.sequence.action.property.PropertyAction;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity2 extends BaseActivity implements View.OnClickListener {
  
    /**
     * Welcome-banner caption: hidden in findViewById, given a greeting in onResume, and set to an
     * updating notice by reloginWithSavedAccount.
     */
    TextView welcomeText;

    /**
     * Periodic refresh helper holding a Timer and a RefreshHandler; reloadRemoteContent forwards
     * to the outer activity's loadRemoteContent.
     */
    class AutoRefresher {
        /**
         * A Handler built without a Looper argument binds to the thread that constructs this
         * AutoRefresher, so that thread needs a Looper, normally the main thread.
         */
        Handler handler = new RefreshHandler(this);
        Timer timer;
        TimerTask timerTask;
        boolean isRunning;

        public AutoRefresher() {
        }

        /**
         * Each call creates a fresh Timer and RefreshTimerTask wrapping this refresher and
         * replaces the previous references in the fields.
         */
        public void startTimer() {
            timer = new Timer();
            timerTask = new RefreshTimerTask(this);
            // Delay 0 runs the task at once; the period is 10*60*1000 = 600000 ms, so it repeats
            // every ten minutes on the Timer's own background thread.
            timer.schedule(timerTask, 0, 10*60*1000);
        }

        final void reloadRemoteContent() {
            loadRemoteContent();
        }
    }

    /**
     * Row of dot views under the banner, one per banner page, whose enabled state marks the
     * current page.
     */
    class PageIndicator {

        ArrayList<View> dotViews = null;

        /**
         * With size 0 or 1 the list stays empty and dotsContainer keeps whatever dots it already
         * held, so selectDot then changes nothing. With size 3 the container is cleared and three
         * 8dp-square ImageViews are added.
         */
        public PageIndicator(int size) {
            dotViews = new ArrayList<View>();
            if (size > 1) {
                dotsContainer.removeAllViews();
                dotViews = new ArrayList<View>();

                // Every dot receives this one LayoutParams object; from the second dot on, the
                // shared object also carries a 7-pixel left margin in raw pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 8), DensityUtil.dip2px(
                        context, 8));
                params.weight = 1;
                for (int i = 0; i < size; i++) {
                    ImageView point = new ImageView(MainActivity2.this);
                    if (i != 0) {
                        params.setMargins(7, 0, 0, 0);
                    }
                    point.setLayoutParams(params);
                    point.setBackgroundResource(R.drawable.point_bg);
                    dotViews.add(point);
                    dotsContainer.addView(point);
                }

            }
        }

        /**
         * Enables only the dot at pos and disables every other one; a pos outside 0..size-1 leaves
         * all dots disabled. Example: pos 1 with three dots gives disabled, enabled, disabled.
         */
        public void selectDot(int pos) {
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == pos) {
                    dotViews.get(i).setEnabled(true);
                } else {
                    dotViews.get(i).setEnabled(false);
                }
            }
        }
    }

    private BinarySlidingMenu slidingMenu;
    private RelativeLayout userTitleLayout;
    private CircularImage avatarView;
    private TextView nicknameView;
    private TextView signNameView;
    TextView totalMoneyView;
    private TextView remainMoneyView;
    private TextView redbagView;
    // 个人信用相关
    private ImageView classIconView;
    private ImageView lendMoneyLevelIcon;
    private ImageView friendInviteLevelIcon;
    private ImageView participateLevelIcon;
    private ImageView lendTimesLevelIcon;
    private ImageView friendsSumLevelIcon;
    // 左侧菜单项
    LeftMenuAdapter menuAdapter;
    private ListView leftMenuList;
    private Button rechargeButton;
    private Button withdrawButton;
    Bitmap avatarBitmap;
    /**
     * Cached signed-in user, re-read from the application in loadViewLayout, onResume and several
     * click branches; null when signed out, which hides the badge and blocks user-only actions.
     */
    User currentUser;
    TalbeTixApplication app;
    Context context;

    private View lunBoContainer;
    private View buttonContainer;
    /**
     * Layout weights for the banner and the button area; computed in computeLayoutWeights and
     * applied in findViewById, and 0 until computed.
     */
    private float lunBoWeight;
    private float buttonWeight;
    RelativeLayout rootLayout;
    InvitePopupWindow popupWindow;
    /**
     * Taken from the launching intent; onMainInfoLoaded shows the invite popup once and then
     * clears this flag, so later data reloads do not show it again.
     */
    private boolean showPopWindow;
    private BackExitHandler backKeyHandler;
    private LinearLayout dotsContainer;
    private ImageView nav1Icon;
    private ImageView nav2Icon;
    private ImageView nav3Icon;
    private ImageView aaIcon1;
    private ImageView aaIcon2;
    private ImageView aaIcon3;
    private ImageView xydtIcon;
    private ImageView myIcon;
    ImageView friendIcon;
    private ImageView bottomCaIcon;
    private ImageView bottomWbIcon;
    private ImageView bottomGaIcon;
    private ImageView bottomKxIcon;
    private TextView messageBadge;
    /**
     * Both lists are replaced wholesale with the response lists in onMainInfoLoaded.
     */
    private ArrayList<LunBoPicInfos> lunBoPicList = new ArrayList<LunBoPicInfos>();
    private ArrayList<MainActivityAAInfos> aaInfoList = new ArrayList<MainActivityAAInfos>();
    private LunBoViewPager lunBoPager;
    private BannerAdapter lunBoAdapter;
    private LunBoViewPager.AdapterPagerAdapter pagerAdapter;
    PageIndicator pageIndicator;
    int pageIndex;
    AutoRefresher autoRefresher;

    RelativeLayout welcomeLayout;
    CircularImage welcomeAvatar;
    /**
     * Measured size of main2_ll; when both are still 0 in onResume they are read from preferences
     * before the welcome layout is applied.
     */
    protected int mainLayoutWidth;
    protected int mainLayoutHeight;
    LinearLayout main2_ll;
    LinearLayout topContainer;
    /**
     * Top margin in dp for topContainer; findViewById sets it to the same 44 again and converts it
     * to pixels.
     */
    int topMarginDp = 44;
    ScrollView scrollView;

    // 按屏幕尺寸计算轮播图与按钮区域的权重，两者之和为 23
    private void computeLayoutWeights() {
        // Banner height is screen width / 2.13; the space it may take is (screen height minus
        // 69dp) times 0.5897436; the banner weight is their ratio scaled to 23. Example: a
        // 1080x1920 screen where 69dp converts to 207 px gives 507.04 / 1010.23 × 23 ≈ 11.54.
        float 美图高度 = (float) ((float) TalbeTixApplication.getInstance().screenWidth / 2.13);
        float 屏幕除去其他高度屏幕可以放下美图的高度 = (float) ((TalbeTixApplication.getInstance().screenHeight - DensityUtil
                .dip2px(this, 69)) * 0.5897436f);
        lunBoWeight = 美图高度 / 屏幕除去其他高度屏幕可以放下美图的高度 * 23;
        LogUtil.d("LHF", "lunboWeight:" + lunBoWeight);

        // Continuing the example, buttonWeight ≈ 11.46. When the banner needs more than the
        // available height, lunBoWeight exceeds 23 and buttonWeight goes negative.
        buttonWeight = 23 - lunBoWeight;
        LogUtil.d("LHF", "buttonWeight:" + buttonWeight);
    }

    BubbleView overlayView;

    /**
     * Makes shadowLayout visible and adds a new BubbleView anchored at screen point (x, y), sized
     * to the full display. The bubbles are measured and initialised before the animation plays.
     * shadowLayout is bound in findViewById, so that must have run first, and the close listener
     * is built with this activity.
     */
    private void showOverlay(int x, int y) {
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlayView = new BubbleView(this, x, y);
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(m
                .getDefaultDisplay().getWidth(), m.getDefaultDisplay().getHeight());
        shadowLayout.setVisibility(View.VISIBLE);
        shadowLayout.addView(overlayView, params);
        overlayView.measureBubbles();
        overlayView.initBubbles();
        overlayView.playAnimation();
        overlayView.setListener(new SlidingPanelCloseListener(this));

    }

    /**
     * Positions 0 to 5 match, in order, the six titles given to LeftMenuAdapter in processLogic;
     * any other position does nothing. Each branch that starts an activity also stores its intent
     * in launchIntent.
     */
    protected void onMenuClick(int position) {
        switch (position) {
            case 0:
                Intent fundDetailAct = new Intent(MainActivity2.this,
                        FundDetailCenterActivity.class);
                launchIntent = fundDetailAct;
                startActivity(fundDetailAct);
                break;
            case 1:
                // Position 1 needs a user from getUserOrLoginForResult whose account passes
                // VerifyDialogs.checkAccountStatus; when the user is null or the check fails,
                // nothing opens.
                currentUser = TalbeTixApplication.getInstance().getUserOrLoginForResult(
                        mContext);
                if (currentUser != null) {
                    if (VerifyDialogs.checkAccountStatus(currentUser,
                            mContext)) {
                        launchIntent = new Intent(MainActivity2.this,
                                FriendBorrowCenterActivity1.class);
                        startActivity(launchIntent);
                    }
                }
                break;
            case 2:
                launchIntent = new Intent(mContext, XFQMyOrderActivity.class);
                startActivity(launchIntent);
                break;
            case 3:
                launchIntent = new Intent(MainActivity2.this,
                        FriendHomeActivity.class);
                startActivity(launchIntent);
                break;
            case 4:
                WebPageLauncher.getInstance(context).openTermsPage();
                break;
            case 5:
                WebPageLauncher.getInstance(context).openHomePage();
                break;
        }
    }

    /**
     * Shows the updating text in the welcome caption, then replays the username and password
     * stored under key_last_login_usrnm and key_last_login_pswd; the reply is handled by
     * UserInfoListener through loginWithCredentials.
     */
    void reloginWithSavedAccount(Context context) {
        welcomeText.setText("正在更新...");
        loginWithCredentials(context, PrefsHelper.getStringPref(context,
                "key_last_login_usrnm"), PrefsHelper.getStringPref(context,
                        "key_last_login_pswd"));
    }

    /**
     * Keeps the bitmap in avatarBitmap and shows it in both the menu avatar and the welcome avatar
     * so the two stay in step.
     */
    private void setAvatarBitmap(Bitmap bitmap) {
        avatarBitmap = bitmap;
        avatarView.setImageBitmap(bitmap);
        welcomeAvatar.setImageBitmap(bitmap);
    }

    /**
     * Most recent intent started from onMenuClick; it starts as an empty Intent, so it is never
     * null.
     */
    Intent launchIntent = new Intent();

    /**
     * Slides topBlackView in from 131dp to the right over 1500 ms with deceleration.
     * HideViewsRunnable is posted with the same 1500 ms delay, so it runs as the slide ends, on
     * the calling thread's Looper.
     */
    void animateViewIn(View topBlackView, View welcomeLayout,
            View welcomeAvatar) {
        PropertyAction action = PropertyAction
                .newBuilder(topBlackView)
                .setStartTranslationX((float) DensityUtil.dip2px(context, 131))
                .setDuration(1500)
                .setInterpolator(new DecelerateInterpolator())
                .setStartTranslationY(0.5f).build();
        AnimationSequence.create().addAction(action).start();

        new Handler().postDelayed(new HideViewsRunnable(this), 1500);
    }

    /**
     * Wraps the context in a SoftReference and sends the login only if the referent is still
     * present. UserInfoListener receives the reference rather than the context itself, and the
     * login reply goes to that listener, not back to this method.
     */
    protected void loginWithCredentials(Context context, String username, String password) {
        SoftReference<Context> reference = new SoftReference<Context>(context);
        Context ctask = reference.get();
        if (ctask != null) {
            UserManager manager = Requester.createProxyRequester(UserManager.class,
                    new UserInfoListener(this, reference));
            manager.userLogin(username, password);
        }
    }

    /**
     * Fills the menu header from user. The avatar loads via Picasso, falling back to the default
     * photo when the icon address is empty. Nickname, signature and three money amounts formatted
     * by DateUtil.formatMoney follow, then the credit icons, and finally user is handed to
     * setLoginUser.
     */
    void bindUserInfo(User user) {
        // 加载头像
        if (!TextUtils.isEmpty(user.getIconAddr())) {
            Picasso.with(context).load(user.getIconAddr()).placeholder(R.drawable.photo_default).fit().into(avatarView);
        } else {
            Picasso.with(context).load(R.drawable.photo_default).placeholder(R.drawable.photo_default).fit().into(avatarView);
        }
        setClassIcon(user.getComprehensiveLevel());
        nicknameView.setText(user.getNickname());
        signNameView.setText(user.getSignature());
        totalMoneyView.setText(DateUtil.formatMoney(user.getTotalMoney()));
        remainMoneyView.setText(DateUtil.formatMoney(user.getRemainMoney()));
        redbagView.setText(DateUtil.formatMoney(user.getRedbag()));

        updateCreditIcons(user);

        setLoginUser(user);
    }

    private void setClassIcon(Integer comprehensiveLevel) {
        int classInt = comprehensiveLevel;
        classIconView.setImageResource(R.drawable.class_icon1);

    }

    /**
     * Binds the avatar and signature views and registers the avatar click only on the first call;
     * later calls do nothing because avatarView is already set.
     */
    final void initAvatarView() {
        if (avatarView == null) {
            // 头像和签名控件
            avatarView = (CircularImage) getView(R.id.iv_photo);
            avatarView.setOnClickListener(this);
            signNameView = (TextView) getView(R.id.tv_signname);
        }

    }

    /**
     * Resets the menu header to the default photo and empty text; the class and credit icons keep
     * their current images.
     */
    final void clearUserViews() {
        Picasso.with(context).load(R.drawable.photo_default).fit().into(avatarView);
        nicknameView.setText("");
        signNameView.setText("");
        totalMoneyView.setText("");
        remainMoneyView.setText("");
        redbagView.setText("");
    }

    /**
     * Reads the unread count stored as a string under isMessageHasNewNumber, where empty means 0.
     * The badge is hidden when the count is 0 or no user is signed in; otherwise it shows the
     * number, so a stored "3" with a user shows 3. A non-numeric stored value makes
     * Integer.valueOf throw NumberFormatException.
     */
    final void updateMessageBadge() {
        String isMessageHasNewNumber = PrefsHelper.getStringPref(mContext,
                "isMessageHasNewNumber");
        int messageCount = 0;
        if (!TextUtils.isEmpty(isMessageHasNewNumber))
            messageCount = Integer.valueOf(isMessageHasNewNumber);
        if (messageCount == 0 || currentUser == null)
            messageBadge.setVisibility(View.GONE);
        else {
            LogUtil.d("centernumber", messageCount + "=--=");
            messageBadge.setText(messageCount + "");
            messageBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the image at path for username through a UserManager proxy; the outcome arrives at
     * AvatarListener.
     */
    final void uploadAvatar(String username, String path) {
        UserManager manager = Requester.createProxyRequester(UserManager.class,
                new AvatarListener(this));
        manager.uploadIconByUsername(username, path);
    }

    /**
     * Shows the invite popup centred over rootLayout, with button clicks routed to clickListener,
     * so rootLayout must already be bound.
     */
    private void showPopupWindow() {
        popupWindow = new InvitePopupWindow(this, clickListener);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * The field initialiser runs when the activity is constructed, before any lifecycle hook, so
     * showPopupWindow always receives a listener.
     */
    private View.OnClickListener clickListener = new PopJoinClickListener(
            this);

    /**
     * Hands a MainInfoCallback to ThreadLauncher.startCallbackThread; setListener reaches this
     * through refreshData during setup.
     */
    private void requestHomeData() {
        ThreadLauncher.startCallbackThread(new MainInfoCallback(this));
    }

    private void loadRemoteContent() {
        // Builds the index URL with pt=android, userToken (the user's token, or empty when signed
        // out) and v set to the app version. For a signed-out user this gives
        // ...?pt=android&userToken=&v=<version>. The URL is trimmed before the request; success
        // goes to MainInfoResponseListener and failure to ErrorResponseListener.
        String url = MobileIndexUrl.indexUrl;
        String token = currentUser != null ? currentUser.getYxbToken()
                : "";
        url = url + "?pt=android&userToken=" + token + "&v="
                + RequestUtils.getAppVersion(mContext);
        NetworkUtil networkUtil = new NetworkUtil(this);
        networkUtil.request(url.trim(), null, new MainInfoResponseListener(
                this), new ErrorResponseListener(this));
    }

    /**
     * Stops a running banner before its data is replaced. The new PageIndicator must exist before
     * setupBanner runs, because setupBanner calls selectDot(0) on it.
     */
    protected void onMainInfoLoaded(MainActivityInfo info) {
        stopBannerIfPlaying();
        if (showPopWindow) {
            showPopupWindow();
            showPopWindow = false;
        }
        lunBoPicList = info.getPicVal();
        aaInfoList = info.getAaVal();
        pageIndicator = new PageIndicator(lunBoPicList.size());
        setupBanner(lunBoPicList);
    }

    /**
     * Both adapters are created on the first call and reused after that, so later calls only swap
     * the banner list. Old pager children are removed before the adapter is set again and
     * auto-scroll restarts. A new BannerPageListener bound to this list replaces the previous one,
     * and then the first dot is selected.
     */
    private void setupBanner(ArrayList<LunBoPicInfos> picList) {
        if (lunBoAdapter == null) {
            lunBoAdapter = new BannerAdapter(this, picList);
        }
        lunBoAdapter.setBanners(picList);
        if (pagerAdapter == null) {
            pagerAdapter = lunBoPager.new AdapterPagerAdapter(lunBoAdapter);
        }
        lunBoPager.removeAllViews();
        lunBoPager.setAdapter(pagerAdapter);
        lunBoPager.startAutoScroll();

        lunBoPager.setOnScreenChangeListener(new BannerPageListener(this, picList));
        pageIndicator.selectDot(0);

    }

    /**
     * Stops auto-scroll only while the pager exists and is looping, so a call with no pager or a
     * stopped pager does nothing.
     */
    private void stopBannerIfPlaying() {
        if (lunBoPager != null && lunBoPager.isLooping()) {
            lunBoPager.stopAutoScroll();
        }

    }

    private void refreshData() {
        requestHomeData();
    }

    /**
     * Each of the five credit descriptions selects the gray icon when it is "0" or empty and the
     * golden icon otherwise. For example, a lend-money description of "0" shows the gray icon,
     * while "2" shows the golden one.
     */
    private void updateCreditIcons(User u) {
        String LendMoneyLevelDesc = u.getLendMoneyLevelDesc();
        String FriendInviteLevelDesc = u.getFriendInviteLevelDesc();
        String LendTimesLevelDesc = u.getLendTimesLevelDesc();
        String ParticipateLevelDesc = u.getParticipateLevelDesc();
        String FriendsSumLevelDesc = u.getFriendsSumLevelDesc();
        if(LendMoneyLevelDesc.equals("0")||LendMoneyLevelDesc.equals(""))
        {

            lendMoneyLevelIcon.setImageResource(R.drawable.credit_center_tuhao_gray);
        }else
        {
            lendMoneyLevelIcon.setImageResource(R.drawable.credit_center_tuhao_golden);
        }
        if(FriendInviteLevelDesc.equals("0")||FriendInviteLevelDesc.equals(""))
        {
            friendInviteLevelIcon.setImageResource(R.drawable.credit_center_shehui_gray);
        }else
        {
            friendInviteLevelIcon.setImageResource(R.drawable.credit_center_shehui_golden);
        }
        if(ParticipateLevelDesc.equals("0")||ParticipateLevelDesc.equals(""))
        {
            participateLevelIcon.setImageResource(R.drawable.credit_center_huoyuedu_gray);
        }else
        {
            participateLevelIcon.setImageResource(R.drawable.credit_center_huoyuedu_golden);
        }
        if(LendTimesLevelDesc.equals("0")||LendTimesLevelDesc.equals(""))
        {
            lendTimesLevelIcon.setImageResource(R.drawable.credit_center_yiqi_gray);
        }else
        {
            lendTimesLevelIcon.setImageResource(R.drawable.credit_center_yiqi_golden);
        }
        if(FriendsSumLevelDesc.equals("0")||FriendsSumLevelDesc.equals(""))
        {
            friendsSumLevelIcon.setImageResource(R.drawable.credit_center_renmai_gray);
        }else
        {
            friendsSumLevelIcon.setImageResource(R.drawable.credit_center_renmai_golden);
        }
    }

    /**
     * Reuses the caller's intent and points it at AApartyActivity. The aaType extra is added only
     * when non-empty, so main2_aa1 passes "6" while main2_aa3 passes an empty string and sends no
     * extra.
     */
    private void openAAParty(String aaType, Intent intent) {
        intent.setClass(context, AApartyActivity.class);
        if (!TextUtils.isEmpty(aaType)) {
            intent.putExtra("aaType", aaType);
        }
        startActivity(intent);

    }

    /**
     * Logs in with the given credentials; LoginListener is constructed with the same username and
     * password along with this activity.
     */
    private void loginRequest(String uname, String pswd) {
        UserManager manager = Requester.createProxyRequester(UserManager.class,
                new LoginListener(this, uname, pswd));
        manager.userLogin(uname, pswd);

    }

    /**
     * A null or empty url decodes the default photo and goes through setAvatarBitmap, which also
     * updates avatarBitmap. A real url loads into both avatar views via Picasso and leaves
     * avatarBitmap unchanged.
     */
    public void loadAvatar(String url) {
        if (url == null || url.equals("")) {
            Bitmap bitmap = BitmapUtils.decodeResource(mContext,
                    R.drawable.photo_default);
            setAvatarBitmap(bitmap);
        } else {
            Picasso.with(mContext).load(url).into(avatarView);
            Picasso.with(mContext).load(url).into(welcomeAvatar);
        }
    }

    @Override
    protected void findViewById() {

        // The QR icon gets its click listener here rather than in setListener.
        this.findViewById(R.id.iv_my_rq).setOnClickListener(this);

        scrollView= (ScrollView) getView(R.id.scrollview);
        slidingMenu = (BinarySlidingMenu) findViewById(R.id.mRoot);
        userTitleLayout = (RelativeLayout) findViewById(R.id.rl_usertitle);
        leftMenuList = (ListView) findViewById(R.id.lv_left_menu_itme);
        rechargeButton = (Button) findViewById(R.id.bt_recharge);
        withdrawButton = (Button) findViewById(R.id.bt_withdraw);
        rootLayout = (RelativeLayout) findViewById(R.id.main2);
        lunBoContainer = ViewFinder.find(this, R.id.main2_asvp);
        // Height 0 with a weight makes the banner and the button area split the parent's remaining
        // height in the ratio lunBoWeight to buttonWeight. computeLayoutWeights must therefore run
        // first, or both weights are 0.
        lunBoContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, lunBoWeight));
        buttonContainer = ViewFinder.find(this, R.id.button_ll);
        buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, buttonWeight));

        nav1Icon = (ImageView) ViewFinder.find(this, R.id.index_nav1_iv);
        nav2Icon = (ImageView) ViewFinder.find(this, R.id.index_nav2_iv);
        nav3Icon = (ImageView) ViewFinder.find(this, R.id.index_nav3_iv);
        lunBoPager = (LunBoViewPager) ViewFinder.find(this, R.id.main2_lun_bo_viewpager);
        main2_ll = (LinearLayout) ViewFinder.find(this, R.id.main2_ll);
        // SizeChangeListener is called on every global layout pass of main2_ll.
        main2_ll.getViewTreeObserver().addOnGlobalLayoutListener(new SizeChangeListener(this));

        dotsContainer = (LinearLayout) ViewFinder.find(this, R.id.main2_ll_desc);
        aaIcon1 = (ImageView) ViewFinder.find(this, R.id.main2_aa1);
        aaIcon2 = (ImageView) ViewFinder.find(this, R.id.main2_aa2);
        aaIcon3 = (ImageView) ViewFinder.find(this, R.id.main2_aa3);
        xydtIcon = (ImageView) ViewFinder.find(this, R.id.main2_xydt);
        myIcon = (ImageView) ViewFinder.find(this, R.id.main2_wode);
        friendIcon = (ImageView) ViewFinder.find(this, R.id.main2_friend);
        bottomCaIcon = (ImageView) ViewFinder.find(this, R.id.main2_bottom_ca_iv);
        bottomWbIcon = (ImageView) ViewFinder.find(this, R.id.main2_bottom_wb_iv);
        bottomGaIcon = (ImageView) ViewFinder.find(this, R.id.main2_bottom_ga_iv);

        bottomKxIcon = (ImageView) ViewFinder.find(this, R.id.main2_bottom_kx_iv);
        messageBadge = (TextView) ViewFinder.find(this, R.id.main2_bottom_ga_iv_number);

        // 个人信用相关
        nicknameView = (TextView) getView(R.id.tv_daren);
        totalMoneyView = (TextView) getView(R.id.tv_allmoney);
        classIconView = (ImageView) getView(R.id.iv_class_icon);
        remainMoneyView = (TextView) getView(R.id.tv_now_money);
        redbagView = (TextView) getView(R.id.tv_butie_money);
        lendMoneyLevelIcon = (ImageView) getView(R.id.iv_left_credit1);
        friendInviteLevelIcon = (ImageView) getView(R.id.iv_left_credit2);
        participateLevelIcon = (ImageView) getView(R.id.iv_left_credit3);
        lendTimesLevelIcon = (ImageView) getView(R.id.iv_left_credit4);
        friendsSumLevelIcon = (ImageView) getView(R.id.iv_left_credit5);

        topContainer = (LinearLayout) this.findViewById(R.id.ll1);
        welcomeLayout = (RelativeLayout) this.findViewById(R.id.rl1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 130));
        params2.setMargins(0, DensityUtil.dip2px(mContext, -130), 0, 0);
        welcomeLayout.setLayoutParams(params2);
        welcomeAvatar = (CircularImage) this.findViewById(R.id.iv1);
        welcomeAvatar.setVisibility(View.GONE);
        welcomeText = (TextView) this.findViewById(R.id.tv1);
        welcomeText.setVisibility(View.GONE);
        // Host for the bubble overlay that showOverlay adds.
        shadowLayout = (RelativeLayout) this.findViewById(R.id.iv_shadow);
        topMarginDp = 44;
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The 44dp are converted to pixels and push topContainer down from the top of its parent.
        params3.setMargins(0, DensityUtil.dip2px(context, topMarginDp), 0, 0);
        topContainer.setLayoutParams(params3);

    }
    RelativeLayout shadowLayout;
    @Override
    protected void getDataAgain() {

    }

    @Override
    protected void loadViewLayout() {
        // requestWindowFeature must come before setContentView, since Android rejects feature
        // requests once content is set. context, app and currentUser are assigned here, and the
        // layout weights are computed for the view binding that follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menumain);
        context = this;
        app = (TalbeTixApplication) getApplication();
        currentUser = app.getSessionUser();

        ShareSDK.initSDK(this);
        computeLayoutWeights();
        setTitleBarCircleView("示例应用");
        title_bar_back_btn_circle.setImageResource(R.drawable.index_user_icon);
        title_bar_right_iv.setImageResource(R.drawable.index_notice_icon);
        // Defaults to false when the launching intent lacks the extra.
        showPopWindow = getIntent().getBooleanExtra("isPopWindow", false);
    }

    /**
     * Request code for the photo picker started from the avatar click, matched in
     * onActivityResult.
     */
    private final int pickPhotoRequestCode = 100;

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {

        // A fresh intent is made for each click and reused by the simple launches; branches that
        // need a user call getUserOrLogin and proceed only when it yields one.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_photo:
                startActivityForResult(new Intent(mContext, SelectPicPopupWindow.class),
                        pickPhotoRequestCode);
                break;

            // 二维码
            case R.id.iv_my_rq:
                intent.setClass(context, MyQRActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_recharge:
                startActivity(new Intent(mContext, SelectRechargeWayActivity.class));
                break;
            case R.id.bt_withdraw:
                WebPageLauncher.getInstance(mContext).openWithdrawPage(
                        UrlBuilder.appendParams(UrlConfig.withdrawUrl, ""));

                break;
            case R.id.index_nav1_iv:
                intent.setClass(context, FriendBorrowFriendActivity.class);
                startActivity(intent);
                break;

            case R.id.index_nav3_iv:
                intent.setClass(context, BZQMain.class);
                startActivity(intent);
                break;

            case R.id.index_nav2_iv:
                intent.setClass(context, XFQMainActivity.class);
                startActivity(intent);
                break;

            case R.id.main2_aa1:
                openAAParty("6", intent);
                break;
            case R.id.main2_aa2:
                User user3 = TalbeTixApplication.getInstance().getUserOrLogin(
                        mContext);
                if (user3 != null) {
                    Intent aa = new Intent(MainActivity2.this,
                            AApartyCreateActivity.class);
                    // The create-party screen is opened for a result with request code 101.
                    startActivityForResult(aa, 101);
                }

                break;
            case R.id.main2_aa3:
                openAAParty("", intent);
                break;

            case R.id.main2_xydt:
                WebPageLauncher.getInstance(mContext).openWebPageNoCookie(false);
                break;
            case R.id.main2_wode:
                currentUser = app.getUserOrLogin(context);
                if (currentUser != null) {
                    intent.setClass(context, SettingActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.main2_friend:
                currentUser = app.getUserOrLogin(context);
                if (currentUser != null) {
                    intent.setClass(context, FriendHomeActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.main2_bottom_ca_iv:
                // Anchors the bubble overlay at the icon's right edge and top: an icon at screen
                // (40, 1700) that is 120 px wide gives the overlay (160, 1700).
                int[] location = new int[2];
                bottomCaIcon.getLocationOnScreen(location);
                showOverlay(location[0] + bottomCaIcon.getWidth(), location[1]);
                break;
            case R.id.main2_bottom_wb_iv:
                currentUser = app.getUserOrLogin(context);
                if (currentUser != null) {
                    // With the menu closed, a fresh login with saved credentials runs before
                    // opening; with the menu open, the cached user is bound again before it
                    // closes. The toggle runs after either branch.
                    if (!slidingMenu.isMenuOpen())
                        reloginWithSavedAccount(context);
                    else
                        bindUserInfo(currentUser);
                    slidingMenu.toggleMenu();
                }
                break;
            case R.id.main2_bottom_ga_iv:
                currentUser = app.getUserOrLogin(context);
                if (currentUser != null) {
                    startActivity(new Intent(MainActivity2.this, MessageCenterActivity.class));
                }

                break;
            case R.id.main2_bottom_kx_iv:
                WebPageLauncher.getInstance(context).openNewsPage();
                break;

            case R.id.title_bar_back_btn_rl:
                currentUser = app.getUserOrLogin(context);
                if (currentUser != null) {
                    // Same flow as the main2_bottom_wb_iv branch.
                    if (!slidingMenu.isMenuOpen())
                        reloginWithSavedAccount(context);
                    else
                        bindUserInfo(currentUser);
                    slidingMenu.toggleMenu();
                }
                break;
            case R.id.title_bar_right_iv:
                WebPageLauncher.getInstance(context).openNewsPage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case pickPhotoRequestCode:
                // 200 is the picker result code this branch accepts; any other result code skips
                // the upload.
                if (data != null && resultCode == 200) {

                    ArrayList<Bitmap> images = new ArrayList<Bitmap>();
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        Bitmap image = null;
                        String[] pid = {
                                "1"
                        };
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPurgeable = true;
                        options.inInputShareable = true;

                        // A file path under SettingCardIdPhotoActivityOnly takes precedence;
                        // otherwise the bitmap comes from the data extra. If neither yields an
                        // image, upload is still called with an empty list.
                        String mCurrentPhotoPath = data
                                .getStringExtra("SettingCardIdPhotoActivityOnly");
                        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                            image = BitmapFactory.decodeFile(mCurrentPhotoPath, options);
                        } else if (extras != null) {
                            image = extras.getParcelable("data");
                        }
                        if (image != null) {
                            images.add(image);
                        }
                        ImageUploader uploader = new ImageUploader(mContext);
                        uploader.setUploadListener(uploadCallback);
                        // Needs currentUser to be non-null; pid holds one id, "1", for the single
                        // image.
                        uploader.upload(images, currentUser.getUsername(),
                                pid);
                    }
                }
                break;
            // Request codes 2001 and 2002 with result 2003 both trigger a relogin with the saved
            // credentials.
            case 2001:
                if (resultCode == 2003) {
                    reloginWithSavedAccount(context);
                }
                break;
            case 2002:
                if (resultCode == 2003) {
                    reloginWithSavedAccount(context);
                }
                break;
        }

    }

    /**
     * Receives the outcome of the avatar upload started in onActivityResult.
     */
    ImageUploader.UploadListener uploadCallback = new UploadCallbackListener(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back press is delegated to backKeyHandler, created in setListener, whose
            // return value decides whether the event is consumed; other keys get the default
            // handling.
            return backKeyHandler.handleBackKey(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a looping banner is paused, while onResume resumes it whenever the pager exists.
        if (lunBoPager != null && lunBoPager.isLooping())
            lunBoPager.pauseAutoScroll();
    }

    @Override
    protected void onResume() {
        // A new friend-change listener is registered on every resume.
        BroadcastNotifier.registerFriendListener(new DataChangeListener(this));
        // The new-friend and new-message flags only go from false to true here: once a flag is
        // true in AppFlags, its stored preference is not read again.
        if (!AppFlags.isFriendHasNew)
            AppFlags.isFriendHasNew = PrefsHelper.getBooleanPref(mContext,
                    "isFriendHasNew");
        if (!AppFlags.isMessageHasNew) {
            AppFlags.isMessageHasNew = PrefsHelper.getBooleanPref(mContext,
                    "isMessageHasNew");
        }
        if (AppFlags.showNavDang)
            nav1Icon.setImageResource(R.drawable.index_nav_dang);
        else
            nav1Icon.setImageResource(R.drawable.index_nav1);
        if (AppFlags.isFriendHasNew) {
            friendIcon.setImageResource(R.drawable.index_nav6_has_friend_new);
        } else {
            friendIcon.setImageResource(R.drawable.index_nav6_new);
        }

        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        // The welcome banner plays only when a session user with a non-null icon address exists
        // and AppFlags.showWelcome is set.
        if (app.getSessionUser() != null && app.getSessionUser().getIconAddr() != null && AppFlags.showWelcome) {

            // If both size fields are still 0, the size saved under main2_ll_width and
            // main2_ll_heigth is used, with the keys spelled as stored.
            if (mainLayoutWidth == 0 && mainLayoutHeight == 0) {
                mainLayoutWidth = PrefsHelper.getIntPref(mContext,
                        "main2_ll_width");
                mainLayoutHeight = PrefsHelper.getIntPref(mContext,
                        "main2_ll_heigth");
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mainLayoutWidth,
                    mainLayoutHeight);
            LogUtil.d("LHF", "main2_ll.getWidth():" + mainLayoutWidth + ",main2_ll.getHeight():"
                    + mainLayoutHeight);
            main2_ll.setLayoutParams(params);
            // Same height as in findViewById but with margin 0, which moves the welcome layout
            // back into view.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 130));
            params2.setMargins(0, 0, 0, 0);
            welcomeAvatar.setVisibility(View.VISIBLE);
            welcomeText.setVisibility(View.VISIBLE);
            welcomeLayout.setVisibility(View.VISIBLE);
            welcomeLayout.setBackgroundResource(R.drawable.welcomebg);
            welcomeLayout.setLayoutParams(params2);
            if (!TextUtils.isEmpty(app.getSessionUser().getIconAddr())) {
                Picasso.with(context).load(app.getSessionUser().getIconAddr()).placeholder(R.drawable.photo_default)
                        .fit()
                        .error(R.drawable.photo_default).into(welcomeAvatar);
            } else {
                Picasso.with(context).load(R.drawable.photo_default).placeholder(R.drawable.photo_default).fit()
                        .error(R.drawable.photo_default)
                        .into(welcomeAvatar);
            }
            welcomeText.setText("欢迎回来" + app.getSessionUser().getNickname());

            // LayoutUpdateRunnable runs 750 ms later on this thread's Looper.
            new Handler().postDelayed(new LayoutUpdateRunnable(this), 750);

        }
        // The title-bar avatar shows the user's icon, or the default photo when the icon address
        // is empty.
        if (app.getSessionUser() != null && app.getSessionUser().getIconAddr() != null) {
            title_bar_back_btn_circle_out.setVisibility(View.VISIBLE);
            title_bar_back_btn_circle_out
                    .setBackgroundResource(R.drawable.main_left_top_bg_shape);

            if (!TextUtils.isEmpty(app.getSessionUser().getIconAddr())) {
                Picasso.with(context).load(app.getSessionUser().getIconAddr())
                        .placeholder(R.drawable.photo_default).fit()
                        .error(R.drawable.photo_default)
                        .into(title_bar_back_btn_circle);
            } else {
                Picasso.with(context).load(R.drawable.photo_default).placeholder(R.drawable.photo_default).fit()
                .error(R.drawable.photo_default).into(title_bar_back_btn_circle);
            }
        }

        if (lunBoPager != null)
            lunBoPager.resumeAutoScroll();
        // currentUser is refreshed from the session; when a user exists and both saved credentials
        // are non-empty, a background login runs through loginRequest.
        currentUser = app.getSessionUser();
        if (currentUser != null) {
            String username = PrefsHelper.getStringPref(mContext,
                    "key_last_login_usrnm");
            String password = PrefsHelper.getStringPref(mContext,
                    "key_last_login_pswd");
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password))
                loginRequest(username, password);
        }
        // Makes sure the menu is closed when the screen returns to the foreground.
        if (slidingMenu.isMenuOpen()) {
            slidingMenu.toggleMenu();
        }
        if (currentUser == null) {
            title_bar_back_btn_circle_out.setVisibility(View.INVISIBLE);
            title_bar_back_btn_circle.setImageResource(R.drawable.index_user_icon);
        }
        // RongHelper connects only when the configured current user has a non-empty token.
        if (RongConfig.getInstance().getCurrentUser() != null
                && !TextUtils.isEmpty(RongConfig.getInstance().getCurrentUser().getRyToken())) {
            LogUtil.d("LHF", "setLoginUser.loginUser.getRyToken():"
                    + RongConfig.getInstance().getCurrentUser().getRyToken());
            RongHelper.getInstance().connect(mContext);
        }

        // The badge is updated after currentUser is refreshed, since a null user hides it.
        updateMessageBadge();

        super.onResume();

        // The update check runs last, after super.onResume.
        AppUpdateHelper.checkForUpdate(mContext);
    }

    @Override
    protected void setListener() {
        // The message listener is registered once here, unlike the friend listener, which onResume
        // registers on each resume.
        leftMenuList.setOnItemClickListener(new ItemClickListener(this));

        BroadcastNotifier.registerMessageListener(new UnreadRefreshListener(this));

        userTitleLayout.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        slidingMenu.setOnMenuOpenListener(new MenuStateListener(this));
        nav1Icon.setOnClickListener(this);
        nav2Icon.setOnClickListener(this);
        nav3Icon.setOnClickListener(this);
        lunBoPager.setOnClickListener(this);
        dotsContainer.setOnClickListener(this);
        aaIcon1.setOnClickListener(this);
        aaIcon2.setOnClickListener(this);
        aaIcon3.setOnClickListener(this);
        xydtIcon.setOnClickListener(this);
        myIcon.setOnClickListener(this);
        friendIcon.setOnClickListener(this);
        bottomCaIcon.setOnClickListener(this);
        bottomWbIcon.setOnClickListener(this);
        bottomGaIcon.setOnClickListener(this);
        bottomKxIcon.setOnClickListener(this);
        messageBadge.setOnClickListener(this);
        // refreshData starts the first home-data request, and backKeyHandler is created here, so
        // onKeyDown depends on setListener having run.
        refreshData();
        backKeyHandler = new BackExitHandler(this);
    }

    @Override
    protected void processLogic() {

        // The six titles are in the order that onMenuClick's positions 0 to 5 expect.
        String[] subTitles = {
                "资金明细", "我的借据", "我的订单", "好友管理", "我的优惠券", "任务中心"
        };
        menuAdapter = new LeftMenuAdapter(getApplicationContext(), subTitles);
        leftMenuList.setAdapter(menuAdapter);
        // Footer TextView, 250dp wide, centred, with 5dp padding on every side, added below the
        // menu items.
        TextView telTextView = new TextView(mContext);
        telTextView.setText("客服电话:400-0000-000");
        telTextView.setTextColor(0xff6b6b6b);// 6b6b6b
        telTextView
                .setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dip2px(mContext, 250),
                        AbsListView.LayoutParams.WRAP_CONTENT));
        telTextView.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 5);
        telTextView.setPadding(padding, padding, padding, padding);
        leftMenuList.addFooterView(telTextView);

    }

    @Override
    protected void onStop() {
        // Stops the banner before super.onStop, whereas onPause only paused it.
        stopBannerIfPlaying();
        super.onStop();
    }


}
