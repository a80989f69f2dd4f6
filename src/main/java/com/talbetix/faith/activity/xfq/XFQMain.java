/*
 * Builds a home screen from one home-page request: a seckill section with a countdown, a looping
 * banner pager with dots, four category images and a column of goods rows. onResume resumes the
 * banner, takes the shared CountdownManager, stops it and sends the request; showHomePage then
 * fills each section. onPause pauses the banner, and initTitleBar then stops scrolling and
 * detaches and drops the countdown. The countdown therefore runs only between resume and pause.
 * Taps open the order screen, the help page or XFQGoodsList with a category code, and
 * pull-to-refresh repeats the request.
 */
package com.talbetix.faith.activity.xfq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.ViewFinder;
import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.adapter.BannerAdapter3;
import com.talbetix.faith.network.bean.CommerceBanner;
import com.talbetix.faith.network.bean.CommerceHomePageData;
import com.talbetix.faith.network.bean.GoodsResume;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.CommerceManager;
import com.talbetix.faith.util.CountdownManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.LunBoViewPager;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class XFQMain extends XFQBaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

	/**
	 * showBanners rebuilds this for each banner list, with one dot per banner.
	 */
	DotIndicator						dotIndicator;
	private LinearLayout				secondsKillLayout;
	private ImageView					secondsKillImage;
	private TextView					secondsKillNextText;
	private TextView					hourText;
	private TextView					minuteText;
	private TextView					secondText;

	private LunBoViewPager				bannerPager;
	private LinearLayout				descDotsLayout;
	private LinearLayout				classifyLayout;
	private ImageView					classifyImage1;
	private ImageView					classifyImage2;
	private ImageView					classifyImage3;
	private ImageView					classifyImage4;
	private LinearLayout				renqiListLayout;

	private HashMap<Integer, Point> screenPoints = new HashMap<Integer, Point>();
	private BannerAdapter3		bannerAdapter;
	private LunBoViewPager.AdapterPagerAdapter	bannerLoopAdapter;
	private CommerceHomePageData				homePageData;

	/**
	 * These are set in setListener from the display width. columnWidth equals screenWidth, and
	 * bannerHeight sizes the category row.
	 */
	private int									screenWidth;
	private int									columnWidth;
	private int									bannerHeight;

	private ArrayList<ImageView>				classifyImages			= new ArrayList<ImageView>();
	Activity									activity;
	HashMap<Integer, Bitmap>					bitmapCache				= new HashMap<Integer, Bitmap>();

	/**
	 * Fallback drawables for the four category images, in the same order as classifyImages. Each
	 * is used as the placeholder, as the error image and as the image when the URL is empty.
	 */
	private ArrayList<Integer>					categoryIconIds			= new ArrayList<Integer>();

	User										user;

	PullToRefreshLayout							refreshLayout;

	/**
	 * Results go to a MainHomeRequestListener bound to this activity; token is empty when there is
	 * no session user.
	 */
	void requestHomePage(String token) {
		CommerceManager commerceManager = (CommerceManager) Requester.createProxyRequester(CommerceManager.class,
				new MainHomeRequestListener(this));
		commerceManager.getHomePageData(token);
	}

	private void showGoodsList(ArrayList<GoodsResume> goodsResumes) {
		// Cleared first so each response replaces the earlier rows instead of adding to them.
		renqiListLayout.removeAllViews();
		for (GoodsResume goodsResume : goodsResumes) {
			View baseview = View.inflate(context, R.layout.xfq_goods_detail_baseview, null);
			ImageView orderImg = (ImageView) baseview.findViewById(R.id.iv_xfq_my_order_img);
			TextView orderName = (TextView) baseview.findViewById(R.id.tv_xfq_my_order_name);
			TextView orderNameSecond = (TextView) baseview.findViewById(R.id.tv_xfq_my_order_name_second);
			TextView orderMoney = (TextView) baseview.findViewById(R.id.tv_xfq_my_order_money);
			TextView orderMonth = (TextView) baseview.findViewById(R.id.tv_xfq_my_order_month);
			ImageView freeCost = (ImageView) baseview.findViewById(R.id.iv_xfq_img_yh);

			// An empty image URL loads the placeholder drawable itself.
			if (!TextUtils.isEmpty(goodsResume.getImageUrl())) {
				Picasso.with(activity).load(goodsResume.getImageUrl()).placeholder(R.drawable.aaparty_picwall_empty_photo)
						.error(R.drawable.home_trust).fit().centerInside().into(orderImg);
			} else {
				Picasso.with(activity).load(R.drawable.aaparty_picwall_empty_photo).placeholder(R.drawable.aaparty_picwall_empty_photo)
						.error(R.drawable.home_trust).fit().centerInside().into(orderImg);
			}
			orderName.setText(goodsResume.getDescripe() + "");
			orderNameSecond.setText(goodsResume.getSubDescripe() + "");
			orderMoney.setText("￥" + goodsResume.getMoney() + "元");
			orderMonth.setText(" X" + goodsResume.getStage());
			// Only the exact string "1" shows the no-service-charge badge.
			if (goodsResume.getIsNoServiceCharge().equals("1")) {
				freeCost.setVisibility(View.VISIBLE);
			} else {
				freeCost.setVisibility(View.GONE);
			}
			renqiListLayout.addView(baseview);

			// A 1dp-high view after each row acts as a divider, so the layout holds two children
			// per goods item.
			RelativeLayout lineLayout = new RelativeLayout(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 1.0F));
			lineLayout.setLayoutParams(layoutParams);
			renqiListLayout.addView(lineLayout);

			View itemView = baseview.findViewById(R.id.xfq_renqi_list_item_ll);
			// The tap target is the inner row view, and its listener carries this row's goods
			// item.
			itemView.setOnClickListener(new GoodsResumeClickListener(this, goodsResume));
		}
	}

	private void showSeckill(CommerceHomePageData resultData) {

		// Same rule as the coupon flag in XFQGoodsList: "1" shows the section, "0" hides it, and
		// other values leave it unchanged.
		if (resultData.getHasSeckill().equals("1")) {
			secondsKillLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(resultData.getSeckillImageUrl())) {
				Picasso.with(activity).load(resultData.getSeckillImageUrl()).placeholder(R.drawable.xfq_seconds_kill_bg2).fit()
						.centerInside().error(R.drawable.xfq_seconds_kill_bg2).into(secondsKillImage);
			} else {
				Picasso.with(activity).load(R.drawable.xfq_seconds_kill_bg2).placeholder(R.drawable.xfq_seconds_kill_bg2).fit().centerInside()
						.error(R.drawable.xfq_seconds_kill_bg2).into(secondsKillImage);
			}

			secondsKillNextText.setText(resultData.getSeckillClockMsg() + "");
			// initTitleBar clears the listener on pause, so the listener is attached again here
			// before the new countdown starts.
			if (countDownHelper != null && countDownListener != null) {
				countDownHelper.stopCountdown();
				countDownHelper.setListener(countDownListener);
			}
			if (countDownHelper != null && resultData != null) {
				// The clock time is read as seconds and converted to milliseconds, with a 1000 ms
				// tick. For example, "90" starts a 90000 ms countdown that ticks once a second.
				countDownHelper.startCountdown(Long.valueOf(resultData.getSeckillClockTime()) * 1000, 1000);
			}
		} else if (resultData.getHasSeckill().equals("0")) {
			secondsKillLayout.setVisibility(View.GONE);
		}

	}

	private void showCategoryIcons(ArrayList<String> categoryImageUrl) {
		// Only indices 0 to 3 have an image view; extra URLs are ignored.
		for (int i = 0; i < categoryImageUrl.size(); i++) {
			if (i >= 0 && i < 4) {
				int ivWidth;
				switch (i) {
				case 0:
					ivWidth = columnWidth;
					break;
				case 1:
					ivWidth = screenWidth - columnWidth;
					break;
				case 2:
					ivWidth = (screenWidth - columnWidth) / 2;
					break;
				case 3:
					ivWidth = (screenWidth - columnWidth) / 2;
					break;
				default:
					break;
				}
				if (!TextUtils.isEmpty(categoryImageUrl.get(i))) {
					// homePageData was set to the same response in showHomePage, so this is the
					// same URL as categoryImageUrl.get(i).
					Picasso.with(activity).load(homePageData.getCategoryImageUrl().get(i))
							.placeholder(categoryIconIds.get(i)).error(categoryIconIds.get(i)).fit()
							.into(classifyImages.get(i));
				} else {
					Picasso.with(activity).load(categoryIconIds.get(i)).placeholder(categoryIconIds.get(i))
							.error(categoryIconIds.get(i)).fit().centerInside().into(classifyImages.get(i));
				}

			}
		}
	}

	private void showBanners(ArrayList<CommerceBanner> banners) {
		// With one banner or none, no dots are built and selectDot does nothing.
		dotIndicator = new DotIndicator(banners.size());
		// The adapter and the loop adapter are created once and reused; later calls only swap the
		// banner list.
		if (bannerAdapter == null) {
			bannerAdapter = new BannerAdapter3(this, banners);
		}
		bannerAdapter.setBanners(banners);
		if (bannerLoopAdapter == null) {
			bannerLoopAdapter = bannerPager.new AdapterPagerAdapter(bannerAdapter);
		}
		bannerPager.removeAllViews();
		bannerPager.setAdapter(bannerLoopAdapter);
		bannerPager.startAutoScroll();
		// A new page listener is bound to this banner list on each call.
		bannerPager.setOnScreenChangeListener(new MainBannerPageListener(this, banners));
		dotIndicator.selectDot(0);
	}

	// Requests the home page data, with the user's token when there is a user.
	private void startBackgroundAnimation() {
		user = TalbeTixApplication.getInstance().getSessionUser();
		if (user != null) {
			requestHomePage(user.getYxbToken());
		} else {
			requestHomePage("");
		}
	}

	// Stops the banner scrolling and releases the seckill countdown.
	private void initTitleBar() {
		if (bannerPager != null && bannerPager.isLooping()) {
			bannerPager.stopAutoScroll();
		}
		if (countDownHelper != null) {
			countDownHelper.setListener(null);
			countDownHelper.stopCountdown();
			countDownHelper = null;
		}
	}

	/**
	 * Created once per activity. showSeckill attaches it to the countdown each time a seckill is
	 * shown.
	 */
	private CountdownManager.CountdownListener countDownListener = new MainCountdownListener(this);
	/**
	 * Taken from CountdownManager.getInstance() in onResume and set to null in initTitleBar. The
	 * countdown null checks in showSeckill therefore skip the countdown after a pause.
	 */
	private CountdownManager	countDownHelper;

	int	currentPage;

	/**
	 * The current dot is marked only through its enabled state: exactly one dot is enabled and the
	 * rest are disabled.
	 */
	class DotIndicator {
		ArrayList<View>	dots	= null;

		@SuppressWarnings("deprecation")
		public DotIndicator(int count) {
			dots = new ArrayList<View>();

			// With a count of 1 or less, the dot layout keeps its old children and dots stays
			// empty.
			if (count > 1) {
				descDotsLayout.removeAllViews();
				dots = new ArrayList<View>();
				
				// Each dot is 8dp square with a weight of 1.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(activity, 8.0F),
						DensityUtil.dip2px(activity, 8.0F));
				params.weight = 1.0f;
				for(int i = 0; i < count; i++) {
					ImageView view = new ImageView(XFQMain.this);
					if(i != 0){
						params.setMargins(7, 0, 0, 0);
					}
					view.setLayoutParams(params);
					view.setBackgroundResource(R.drawable.point_bg);
					dots.add(view);
					descDotsLayout.addView(view);
				}

			}

		}

		/**
		 * If currentScreen is outside 0 to dots.size()-1, every dot is disabled.
		 */
		public void selectDot(int currentScreen) {
			for (int i = 0; i < dots.size(); i++) {
				if (i == currentScreen) {

					dots.get(i).setEnabled(true);
				} else {
					dots.get(i).setEnabled(false);
				}
			}
		}

	}

	/**
	 * Shows the first three entries of CountdownManager.splitDuration(diff) as hour, minute and
	 * second.
	 */
	public void updateCountDown(long diff) {
		String[] datas = CountdownManager.splitDuration(diff);
		hourText.setText(datas[0] + "");
		minuteText.setText(datas[1] + "");
		secondText.setText(datas[2] + "");
	}

	/**
	 * homePageData is set before the sections are drawn because showCategoryIcons reads it.
	 * showSeckill comes first so the countdown restarts with the new clock time.
	 */
	protected void showHomePage(CommerceHomePageData result) {
		homePageData = result;
		showSeckill(result);
		showBanners(result.getCommerceBannerList());
		showCategoryIcons(result.getCategoryImageUrl());
		showGoodsList(result.getGoodsResumeList());
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// A pull to refresh sends the whole home-page request again.
		startBackgroundAnimation();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.xfq_main);

		setTitleWithAction(true, "信·分期", "我的订单");
		activity = this;
		// The order must match classifyImages indices 0 to 3, since showCategoryIcons pairs the
		// two lists by index.
		categoryIconIds.add(R.drawable.xfq_main1);
		categoryIconIds.add(R.drawable.xfq_main3);
		categoryIconIds.add(R.drawable.xfq_main4);
		categoryIconIds.add(R.drawable.xfq_main2);
	}

	@Override
	protected void bindViews() {
		bannerPager = (LunBoViewPager) ViewFinder.find(activity, R.id.xfq_lun_bo_viewpager);
		descDotsLayout = (LinearLayout) ViewFinder.find(activity, R.id.xfq_ll_desc);
		secondsKillLayout = (LinearLayout) ViewFinder.find(activity, R.id.xfq_seconds_kill_ll);
		secondsKillImage = (ImageView) ViewFinder.find(activity, R.id.xfq_seconds_kill_iv);
		secondsKillNextText = (TextView) ViewFinder.find(activity, R.id.xfq_seconds_kill_next_tv);
		hourText = (TextView) ViewFinder.find(activity, R.id.xfq_seconds_kill_hour);
		minuteText = (TextView) ViewFinder.find(activity, R.id.xfq_seconds_kill_minute);
		secondText = (TextView) ViewFinder.find(activity, R.id.xfq_seconds_kill_seconds);
		classifyLayout = (LinearLayout) ViewFinder.find(activity, R.id.xfq_classify_ll);
		classifyImage1 = (ImageView) ViewFinder.find(activity, R.id.xfq_classify_iv1);
		classifyImages.add(classifyImage1);
		classifyImage2 = (ImageView) ViewFinder.find(activity, R.id.xfq_classify_iv2);
		classifyImages.add(classifyImage2);
		classifyImage3 = (ImageView) ViewFinder.find(activity, R.id.xfq_classify_iv3);
		classifyImages.add(classifyImage3);
		classifyImage4 = (ImageView) ViewFinder.find(activity, R.id.xfq_classify_iv4);
		classifyImages.add(classifyImage4);
		renqiListLayout = (LinearLayout) ViewFinder.find(activity, R.id.xfq_renqi_list);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void setListener() {
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		int titleHeight = DensityUtil.dip2px(context, 10.0F);
		int lvHeight = DensityUtil.dip2px(context, 6.0F);
		screenWidth = wm.getDefaultDisplay().getWidth();
		columnWidth = screenWidth;
		// The row height is the width scaled by (10dp + 1236) / (6dp + 1800). For example, a 1080
		// px width at density 3 gives 1080 * 1266 / 1818, which is about 752 px. This height and a
		// 10dp top margin are then applied to classifyLayout.
		bannerHeight = (int) ((float) columnWidth * (titleHeight + 1236) / (lvHeight + 1800));
		android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
		layoutParams.setMargins(0, DensityUtil.dip2px(context, 10.0F), 0, 0);
		classifyLayout.setLayoutParams(layoutParams);
		secondsKillLayout.setOnClickListener(XFQMain.this);
		classifyImage1.setOnClickListener(XFQMain.this);
		classifyImage2.setOnClickListener(XFQMain.this);
		classifyImage3.setOnClickListener(XFQMain.this);
		classifyImage4.setOnClickListener(XFQMain.this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// The right title-bar button opens the order list.
		case R.id.title_bar_right_btn:
			intent = new Intent(context, XFQMyOrderActivity.class);
			startActivity(intent);
			break;
		case R.id.xfq_seconds_kill_ll:
			WebPageLauncher.getInstance(activity).openHelpPage();
			break;
		// Each category image opens XFQGoodsList with its category code: images 1 to 4 send 1, 3,
		// 4 and 2.
		case R.id.xfq_classify_iv1:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 1);
			startActivity(intent);
			break;
		case R.id.xfq_classify_iv2:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 3);
			startActivity(intent);
			break;
		case R.id.xfq_classify_iv3:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 4);
			startActivity(intent);
			break;
		case R.id.xfq_classify_iv4:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 2);
			startActivity(intent);
			break;

		default:
			break;
		}

		// Every click also reaches the base class after the local handling.
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The banner is paused first. initTitleBar then stops it and releases the countdown before
		// the base onPause runs.
		if (bannerPager != null && bannerPager.isLooping()) {
			bannerPager.pauseAutoScroll();
		}
		initTitleBar();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (bannerPager != null) {
			bannerPager.resumeAutoScroll();
		}
		// The pause cleared countDownHelper, so the shared instance is fetched again and stopped.
		// The request that follows leads to showSeckill, which restarts the countdown with fresh
		// data.
		countDownHelper = CountdownManager.getInstance();
		countDownHelper.stopCountdown();
		startBackgroundAnimation();
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
