/*
 * Shows the shopping home screen: a pull-to-refresh page with an auto-scrolling banner pager and
 * its dot indicator, an optional ad image, a flash-sale block of up to three items, four
 * navigation buttons and four goods category cells. Each onResume and each pull-down refresh goes
 * through startBackgroundAnimation, which requests the index data with the session user's token.
 * onIndexDataLoaded receives the loaded data, stores it in indexData and rebuilds every section
 * from it. bindViews depends on the activity field that loadViewLayout assigns. Banner auto-scroll
 * is paused and stopped in onPause and resumed in onResume.
 */
package com.talbetix.faith.activity.xfq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowFriendActivity;
import com.talbetix.faith.network.bean.CommerceBanner;
import com.talbetix.faith.network.bean.CommerceIndexPageData;
import com.talbetix.faith.network.bean.GoodsResume;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.CommerceManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.GoodsViewHelper;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.LunBoViewPager;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;

public class XFQMainActivity extends XFQBaseActivity implements
		View.OnClickListener,PullToRefreshLayout.OnRefreshListener {
	/**
	 * 顶部广告首页图片
	 */
	private ImageView adBanner;
	/**
	 * 广告轮播图
	 */
	private LunBoViewPager bannerPager;
	/**
	 * 小白点容器
	 */
	private LinearLayout pointContainer;
	/**
	 * 轮播图适配器
	 */
	private BannerAdapter3 bannerAdapter;
	/**
	 * 热门推荐容器
	 */
	private LinearLayout renqiContainer;
	/**
	 * 轮播图当前页面位置
	 */
	int pageIndex;
	/**
	 * 轮播图pager适配器
	 */
	private LunBoViewPager.AdapterPagerAdapter bannerPagerAdapter;
	/**
	 * Rebuilt by showBanners on every data load, so its dots match the size of the latest banner
	 * list.
	 */
	PointIndicator pointIndicator;
	/**
	 * 当前用户
	 */
	User user;
	Intent intent;
	/**
	 * Assigned in loadViewLayout and used as the context for ViewFinder lookups, the dot
	 * ImageViews and the Picasso loads in showSeckill.
	 */
	Activity activity;
	PullToRefreshLayout refreshLayout;
	/**
	 * 首页数据
	 */
	private CommerceIndexPageData indexData;
	LinearLayout seckillLayout;
	/**
	 * 秒杀时间
	 */
	private TextView seckillTime;
	/**
	 * Views for the three flash-sale slots; slot n shows entry n-1 of the flash-sale list and is
	 * filled by showSeckill.
	 */
	private ImageView saleImage1;
	private TextView sale1Title;
	private TextView sale1Price;
	private TextView sale1OldPrice;
	private ImageView saleImage2;
	private TextView sale2Title;
	private TextView sale2Price;
	private TextView sale2OldPrice;
	private ImageView saleImage3;
	private TextView sale3Title;
	private TextView sale3Price;
	private TextView sale3OldPrice;
	private RelativeLayout sale1Layout;
	/**
	 * 限时抢购
	 */
	private RelativeLayout sale2Layout;
	private RelativeLayout sale3Layout;

	@Override
	protected void loadViewLayout() {
		// startLoading runs before setContentView; the title bar gets a right-hand action whose
		// clicks reach onClick as title_bar_right_btn and open XFQMyOrderActivity.
		startLoading();
		setContentView(R.layout.xfq_main_activity);
		setTitleWithAction(true, "信·分期", "我的订单");
		// Must be set here, because bindViews passes this field to ViewFinder and it would still
		// be null otherwise.
		activity = XFQMainActivity.this;
	}

	/**
	 * 通过id绑定控件
	 */
	@Override
	protected void bindViews() {
		bannerPager = (LunBoViewPager) ViewFinder.find(activity,
				R.id.xfq_lun_bo_viewpager);
		pointContainer = (LinearLayout) ViewFinder.find(activity,
				R.id.xfq_ll_desc);
		renqiContainer = (LinearLayout) ViewFinder.find(activity,
				R.id.xfq_renqi_list);
		// The activity itself handles pull-down through onRefresh, which reloads all index data.
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
		seckillLayout = (LinearLayout)findViewById(R.id.ll_xfq_goods_limite_special);
		//广告
		adBanner = (ImageView) findView(R.id.iv_xfq_billboards);
		seckillTime = (TextView) findViewById(R.id.rl_xfq_goods_limite_times);

		sale1Layout = (RelativeLayout)findViewById(R.id.rl_1);
		saleImage1 = (ImageView) findViewById(R.id.xfq_classify_iv2);
		sale1Title = (TextView) findViewById(R.id.xfq_classify_tv2);
		sale1Price = (TextView) findViewById(R.id.xfq_classify_tv22);
		sale1OldPrice = (TextView) findViewById(R.id.xfq_classify_tv23);
		// setFlags replaces the paint's whole flag set, so anti-aliasing is listed next to
		// strike-through to keep it on.
		sale1OldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);   //设置删除线
		sale2Layout = (RelativeLayout)findViewById(R.id.rl_2);
		saleImage2 = (ImageView) findViewById(R.id.xfq_classify_iv3);
		sale2Title = (TextView) findViewById(R.id.xfq_classify_tv3);
		sale2Price = (TextView) findViewById(R.id.xfq_classify_tv32);
		sale2OldPrice = (TextView) findViewById(R.id.xfq_classify_tv33);
		sale2OldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);   //设置删除线
		sale3Layout = (RelativeLayout)findViewById(R.id.rl_3);
		saleImage3 = (ImageView) findViewById(R.id.xfq_classify_iv4);
		sale3Title = (TextView) findViewById(R.id.xfq_classify_tv4);
		sale3Price = (TextView) findViewById(R.id.xfq_classify_tv42);
		sale3OldPrice = (TextView) findViewById(R.id.xfq_classify_tv43);
		sale3OldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);   //设置删除线
	}

	/**
	 * 设置监听器方法
	 */
	@Override
	protected void setListener() {

		WindowManager wm = (WindowManager) this.getBaseContext()
				.getSystemService(Context.WINDOW_SERVICE);
		
		// All three flash-sale slots route to onClick, which opens the same help page for each of
		// them.
		sale1Layout.setOnClickListener(this);
		sale2Layout.setOnClickListener(this);
		sale3Layout.setOnClickListener(this);
	}

	/**
	 * 小白点
	 */
	class PointIndicator {
		/**
		 * Stays an empty list when the count is 1 or less, so setSelectedDot then loops over
		 * nothing.
		 */
		ArrayList<View> dots = null;

		/**
		 * Builds one 8dp dot per banner inside pointContainer. With a count of 0 or 1, no dots are
		 * built and the container is cleared, so setSelectedDot does nothing. All dots
		 * share one LayoutParams instance.
		 */
		public PointIndicator(int count) {
			dots = new ArrayList<View>();
			pointContainer.removeAllViews();
			if (count <= 1) {
				return;
			}

			dots = new ArrayList<View>();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.dp2px(activity, 8.0F),
					DensityUtil.dp2px(activity, 8.0F));// 这里需要两个参数
			layoutParams.weight = 1;

			for (int i = 0; i < count; i++) {
				ImageView imageView = new ImageView(XFQMainActivity.this);
				// setMargins takes pixels, so this 7 is not density-scaled like the 8dp dot size.
				if (i != 0)
					layoutParams.setMargins(7, 0, 0, 0);
				imageView.setLayoutParams(layoutParams);
				imageView.setBackgroundResource(R.drawable.point_bg);
				dots.add(imageView);
				pointContainer.addView(imageView);
			}

		}

		/**
		 * Enables only the dot at dotIndex and disables the rest; an index outside 0..size-1
		 * disables every dot. For 3 dots and index 1: dot 0 off, dot 1 on, dot 2 off.
		 */
		public void setSelectedDot(int dotIndex) {
			for (int i = 0; i < dots.size(); i++) {
				if (i == dotIndex) {
					dots.get(i).setEnabled(true);
				} else {
					dots.get(i).setEnabled(false);
				}
			}
		}
	}

	private void loadIndexData(String yxbToken) {
		// The request goes through a proxy built for CommerceManager; the result is not returned
		// here but handed to a MainIndexRequestListener that holds this activity.
		CommerceManager manager = Requester.createProxyRequester(CommerceManager.class, new MainIndexRequestListener(this));
		manager.getCommerceIndexPageData(yxbToken);

	}

	/**
	 * Visibility follows the hasAD flag of the stored indexData field: "1" shows a bundled
	 * drawable and makes the image clickable, any other value hides it. onIndexDataLoaded must
	 * assign indexData before calling this.
	 */
	private void updateAdBanner(String hasAD, String adImageUrl) {
		//更新广告
		if (indexData.getHasAD().equals("1")) {
			adBanner.setVisibility(View.VISIBLE);
			Picasso.with(context).load(R.drawable.xfqnavimg).fit().into(adBanner);
			adBanner.setOnClickListener(this);
		} else if (indexData.getHasAD().equals("0")) {
			adBanner.setVisibility(View.GONE);
		} else {
			adBanner.setVisibility(View.GONE);
		}
	}

	private void showBanners(ArrayList<CommerceBanner> banners) {
		// A new indicator is built on every call and clears the old dots, so a refreshed banner
		// list of a different size gets the right number of dots.
		pointIndicator = new PointIndicator(banners.size());

		// The adapter and the pager adapter are created once and reused; later calls only swap in
		// the new list through setBanners.
		if (bannerAdapter == null) {
			bannerAdapter = new BannerAdapter3(this, banners);
		}
		bannerAdapter.setBanners(banners);

		if (bannerPagerAdapter == null) {
			bannerPagerAdapter = bannerPager.new AdapterPagerAdapter(
					bannerAdapter);
		}
		// Old pages are removed before the adapter is set again, so a refresh leaves no earlier
		// banner views in the pager.
		bannerPager.removeAllViews();
		bannerPager.setAdapter(bannerPagerAdapter);

		bannerPager.startAutoScroll();
		// A fresh page-change listener is attached with this call's list, and dot 0 is selected to
		// match the first page.
		bannerPager.setOnScreenChangeListener(new BannerPageChangeListener(
				this, banners));
		pointIndicator.setSelectedDot(0);
	}

	/**
	 * Fills one slot of a category cell from goodsList at index currentLayer: the image, the
	 * money-and-stage text into titleText, and the description into descView.
	 */
	private void bindClassifyItem(ArrayList<GoodsResume> goodsList,
			TextView titleText, ImageView imgView, TextView descView,
			int currentLayer) {

		GoodsViewHelper.loadGoodsImage(context, goodsList, currentLayer,
				imgView);
		// 设置金额
		GoodsViewHelper
				.setMoneyAndStage(goodsList, currentLayer, titleText);

		// 设置描述
		GoodsViewHelper.setDescription(goodsList, currentLayer, descView);
	}

	/**
	 * 创建分类 CreateClassifyCell
	 */
	private View createClassifyCell(ArrayList<GoodsResume> goodsList, int type) {
		// Inflated fresh with no parent on each call; showClassifyGrid adds the returned view to
		// renqiContainer.
		View rootView = View.inflate(context, R.layout.xfq_goods_classify_cell,
				null);

		ImageView nameIcon = (ImageView) rootView
				.findViewById(R.id.iv_goods_classify_name);
		ImageView portraitImgView1 = (ImageView) rootView
				.findViewById(R.id.xfq_classify_iv1);

		ImageView portraitImgView2 = (ImageView) rootView
				.findViewById(R.id.xfq_classify_iv2);

		ImageView portraitImgView3 = (ImageView) rootView
				.findViewById(R.id.xfq_classify_iv3);

		ImageView portraitImgView4 = (ImageView) rootView
				.findViewById(R.id.xfq_classify_iv4);
		// Looks up the same first-slot image as portraitImgView1; the first slot is bound through
		// this variable.
		ImageView portraitImgView = (ImageView) rootView
				.findViewById(R.id.xfq_classify_iv1);
		RelativeLayout offset0GoodsLayout = (RelativeLayout) rootView
				.findViewById(R.id.xfq_classify_rl1);

		RelativeLayout offset25GoodsLayout = (RelativeLayout) rootView
				.findViewById(R.id.xfq_classify_rl2);
		RelativeLayout offset50GoodsLayout3 = (RelativeLayout) rootView
				.findViewById(R.id.xfq_classify_rl3);
		RelativeLayout offset75GoodsLayout3 = (RelativeLayout) rootView
				.findViewById(R.id.xfq_classify_rl4);

		// 两行描述文字
		TextView goodsDescriptionTextView1 = (TextView) rootView
				.findViewById(R.id.xfq_classify_note_tv1);
		TextView goodsDescriptionTextView2 = (TextView) rootView
				.findViewById(R.id.xfq_classify_note_tv2);
		TextView goodsDescriptionTextView3 = (TextView) rootView
				.findViewById(R.id.xfq_classify_note_tv3);
		TextView goodsDescriptionTextView4 = (TextView) rootView
				.findViewById(R.id.xfq_classify_note_tv4);

		// 图片下的第一行文字
		TextView goodsNameTextView1 = (TextView) rootView
				.findViewById(R.id.xfq_classify_tv1);
		TextView goodsNameTextView2 = (TextView) rootView
				.findViewById(R.id.xfq_classify_tv2);
		TextView goodsNameTextView3 = (TextView) rootView
				.findViewById(R.id.xfq_classify_tv3);
		TextView goodsNameTextView4 = (TextView) rootView
				.findViewById(R.id.xfq_classify_tv4);

		// clampLevel turns the goods count into a level, while setVisibleLayers gets the raw
		// count. Case n binds slots 1..n to list items 0..n-1: at level 2, slots 1 and 2 show
		// items 0 and 1 and slots 3 and 4 keep their inflated content. A level outside 0 to 4
		// falls to default, where no visibility is set and nothing is bound.
		int goodsCount = goodsList.size();
		int layerCount = GoodsViewHelper.clampLevel(goodsCount);
		switch (layerCount) {
		case 0:
			// 没有
			GoodsViewHelper.setVisibleLayers(goodsCount, offset0GoodsLayout,
					offset25GoodsLayout, offset50GoodsLayout3,
					offset75GoodsLayout3);
			break;
		case 1:
			GoodsViewHelper.setVisibleLayers(goodsCount, offset0GoodsLayout,
					offset25GoodsLayout, offset50GoodsLayout3,
					offset75GoodsLayout3);
			// 一个
			bindClassifyItem(goodsList, goodsNameTextView1, portraitImgView,
					goodsDescriptionTextView1, 0);
			break;
		case 2:// 显示前两个
			GoodsViewHelper.setVisibleLayers(goodsCount, offset0GoodsLayout,
					offset25GoodsLayout, offset50GoodsLayout3,
					offset75GoodsLayout3);

			bindClassifyItem(goodsList, goodsNameTextView1, portraitImgView,
					goodsDescriptionTextView1, 0);
			bindClassifyItem(goodsList, goodsNameTextView2, portraitImgView2,
					goodsDescriptionTextView2, 1);
			break;
		case 3:
			GoodsViewHelper.setVisibleLayers(goodsCount, offset0GoodsLayout,
					offset25GoodsLayout, offset50GoodsLayout3,
					offset75GoodsLayout3);
			bindClassifyItem(goodsList, goodsNameTextView1, portraitImgView,
					goodsDescriptionTextView1, 0);
			bindClassifyItem(goodsList, goodsNameTextView2, portraitImgView2,
					goodsDescriptionTextView2, 1);
			bindClassifyItem(goodsList, goodsNameTextView3, portraitImgView3,
					goodsDescriptionTextView3, 2);
			break;
		case 4:
			GoodsViewHelper.setVisibleLayers(goodsCount, offset0GoodsLayout,
					offset25GoodsLayout, offset50GoodsLayout3,
					offset75GoodsLayout3);
			bindClassifyItem(goodsList, goodsNameTextView1, portraitImgView,
					goodsDescriptionTextView1, 0);
			bindClassifyItem(goodsList, goodsNameTextView2, portraitImgView2,
					goodsDescriptionTextView2, 1);
			bindClassifyItem(goodsList, goodsNameTextView3, portraitImgView3,
					goodsDescriptionTextView3, 2);
			bindClassifyItem(goodsList, goodsNameTextView4, portraitImgView4,
					goodsDescriptionTextView4, 3);
			break;
		default:
			break;
		}

		// type picks the name icon's background; showClassifyGrid passes 1 to 4, one per category.
		GoodsViewHelper.setBackgroundForType(nameIcon, type);
		return rootView;
	}

	private void bindClassifyClicks(View view, int classifyID,
			ArrayList<GoodsResume> goodsList) {

		// The whole cell gets a category listener; each of the four image slots gets its own
		// listener carrying the same category ID and list.
		View cellRoot = view
				.findViewById(R.id.rl_xfq_goods_classify_cell);
		// 分类单元点击事件
		cellRoot.setOnClickListener(new CategoryClickListener(this,
				classifyID));

		view.findViewById(R.id.xfq_classify_iv1).setOnClickListener(
				new GoodsResumeListClickListener(this, classifyID, goodsList));

		view.findViewById(R.id.xfq_classify_iv2).setOnClickListener(
				new ResumeItemClickListener1(this, classifyID, goodsList));

		view.findViewById(R.id.xfq_classify_iv3).setOnClickListener(
				new ResumeItemClickListener2(this, classifyID, goodsList));

		view.findViewById(R.id.xfq_classify_iv4).setOnClickListener(
				new ResumeItemClickListener3(this, classifyID, goodsList));
	}

	/**
	 * 显示分类网格
	 */
	private void showClassifyGrid(ArrayList<GoodsResume> relatedGoods,
			ArrayList<GoodsResume> datingGoods,
			ArrayList<GoodsResume> clubGoods, ArrayList<GoodsResume> comanyGoods) {
		// Cleared first because every data load calls this again; without it the cells would pile
		// up on each refresh.
		renqiContainer.removeAllViews();

		// Cells are built and added in order 1 to 4, and bindClassifyClicks later uses the same
		// IDs, so a cell's type and its click category agree.
		View classifyCell1 = createClassifyCell(relatedGoods, 1);
		View classifyCell2 = createClassifyCell(datingGoods, 2);
		View classifyCell3 = createClassifyCell(clubGoods, 3);
		View classifyCell4 = createClassifyCell(comanyGoods, 4);
		renqiContainer.addView(classifyCell1);
		renqiContainer.addView(classifyCell2);
		renqiContainer.addView(classifyCell3);
		renqiContainer.addView(classifyCell4);

		// 绑定分类点击事件
		bindClassifyClicks(classifyCell1, 1, relatedGoods);
		bindClassifyClicks(classifyCell2, 2, datingGoods);
		bindClassifyClicks(classifyCell3, 3, clubGoods);
		bindClassifyClicks(classifyCell4, 4, comanyGoods);

	}

	protected void onIndexDataLoaded(CommerceIndexPageData indexData) {
		// Stored first, because updateAdBanner reads the ad flag from this field.
		this.indexData = indexData;
		showSeckill(indexData);
		ArrayList<CommerceBanner> bannerList = indexData
				.getCommerceBannerList();
		showBanners(bannerList);
		updateAdBanner(indexData.getHasAD(),indexData.getAdImageUrl());

		// Set again on each load; setOnClickListener replaces the earlier listener, so clicks are
		// not handled twice.
		findView(R.id.index_nav1_iv).setOnClickListener(this);
		findView(R.id.index_nav2_iv).setOnClickListener(this);
		findView(R.id.index_nav3_iv).setOnClickListener(this);
		findView(R.id.index_nav4_iv).setOnClickListener(this);

		// 为每个分类添加数据
		showClassifyGrid(indexData.getElectronicsList(),
				indexData.getTrainingList(), indexData.getFashionList(),
				indexData.getBeautyList());
	}


	/**
	 * Shows the flash-sale block when hasSeckill is "1", hides it with GONE when it is "0", and
	 * leaves it unchanged for any other value.
	 */
	private void showSeckill(CommerceIndexPageData indexData) {
		if (indexData.getHasSeckill().equals("1")) {
			seckillLayout.setVisibility(View.VISIBLE);
			seckillTime.setText(indexData.getSeckillTimeDosplay());
			// Slot n is shown only if the list exists, has at least n entries and entry n-1 is
			// non-null; otherwise it becomes INVISIBLE and keeps its space. With two entries,
			// slots 1 and 2 are filled and slot 3 is invisible.
			if (indexData.getFlashSaleList() != null && indexData.getFlashSaleList().size()>=1 && indexData.getFlashSaleList().get(0) != null) {
				sale1Layout.setVisibility(View.VISIBLE);
				sale1Title.setText(indexData.getFlashSaleList().get(0).getDescript());
				sale1Price.setText(indexData.getFlashSaleList().get(0).getActivityMoney());
				sale1OldPrice.setText(indexData.getFlashSaleList().get(0).getOldMoney());
				// An empty image URL loads the placeholder drawable instead, so the slot does not
				// keep an image from an earlier load.
				if (!TextUtils.isEmpty(indexData.getFlashSaleList().get(0).getImageUrl())){
					Picasso.with(activity).load(indexData.getFlashSaleList().get(0).getImageUrl())
							.placeholder(R.drawable.aaparty_picwall_empty_photo).error(R.drawable.home_trust)
							.fit().centerInside().into(saleImage1);
				}else {
					Picasso.with(activity).load(R.drawable.aaparty_picwall_empty_photo).placeholder(R.drawable.aaparty_picwall_empty_photo).error(R.drawable.home_trust).fit().centerInside().into(saleImage1);
				}
			}else {
				sale1Layout.setVisibility(View.INVISIBLE);
			}
			if (indexData.getFlashSaleList() != null && indexData.getFlashSaleList().size()>=2 && indexData.getFlashSaleList().get(1) != null) {
				sale2Layout.setVisibility(View.VISIBLE);
				sale2Title.setText(indexData.getFlashSaleList().get(1).getDescript());
				sale2Price.setText(indexData.getFlashSaleList().get(1).getActivityMoney());
				sale2OldPrice.setText(indexData.getFlashSaleList().get(1).getOldMoney());
				if (!TextUtils.isEmpty(indexData.getFlashSaleList().get(1).getImageUrl())){

					Picasso.with(activity).load(indexData.getFlashSaleList().get(1).getImageUrl())
							.placeholder(R.drawable.aaparty_picwall_empty_photo).error(R.drawable.home_trust)
							.fit().centerInside().into(saleImage2);
				}else {
					Picasso.with(activity).load(R.drawable.aaparty_picwall_empty_photo).placeholder(R.drawable.aaparty_picwall_empty_photo).error(R.drawable.home_trust).fit().centerInside().into(saleImage2);
				}
			}else {
				sale2Layout.setVisibility(View.INVISIBLE);
			}
			if (indexData.getFlashSaleList() != null && indexData.getFlashSaleList().size()>=3 && indexData.getFlashSaleList().get(2) != null) {
				sale3Layout.setVisibility(View.VISIBLE);
				sale3Title.setText(indexData.getFlashSaleList().get(2).getDescript());
				sale3Price.setText(indexData.getFlashSaleList().get(2).getActivityMoney());
				sale3OldPrice.setText(indexData.getFlashSaleList().get(2).getOldMoney());
				if (!TextUtils.isEmpty(indexData.getFlashSaleList().get(2).getImageUrl())){

					Picasso.with(activity).load(indexData.getFlashSaleList().get(2).getImageUrl())
							.placeholder(R.drawable.aaparty_picwall_empty_photo).error(R.drawable.home_trust)
							.fit().centerInside().into(saleImage3);
				}else {
					Picasso.with(activity).load(R.drawable.aaparty_picwall_empty_photo).placeholder(R.drawable.aaparty_picwall_empty_photo).error(R.drawable.home_trust).fit().centerInside().into(saleImage3);
				}
			}else {
				sale3Layout.setVisibility(View.INVISIBLE);
			}

		}else if (indexData.getHasSeckill().equals("0")){
			seckillLayout.setVisibility(View.GONE);
		}
	}

	private void startBackgroundAnimation() {
		// Loads index data for the current session user, or with an empty token when nobody is
		// signed in; onResume and pull-down refresh both come through here.
		user = TalbeTixApplication.getInstance().getSessionUser();
		if (null!=user) {
			loadIndexData(user.getYxbToken());
		}else {
			loadIndexData("");
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_xfq_billboards:
			intent = new Intent(context, FriendBorrowFriendActivity.class);
			startActivity(intent);
			break;
		case R.id.index_nav1_iv:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 1);
			startActivity(intent);
			break;
		case R.id.index_nav2_iv:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 2);
			startActivity(intent);
			break;
		case R.id.index_nav3_iv:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 3);
			startActivity(intent);
			break;
		case R.id.index_nav4_iv:
			intent = new Intent(context, XFQGoodsList.class);
			intent.putExtra("commerceCategory", 4);
			startActivity(intent);
			break;
			case R.id.rl_1:
				WebPageLauncher.getInstance(activity).openHelpPage();
				break;
			case R.id.rl_2:
				WebPageLauncher.getInstance(activity).openHelpPage();
				break;
			case R.id.rl_3:
				WebPageLauncher.getInstance(activity).openHelpPage();
				break;
		case R.id.title_bar_right_btn:
			intent = new Intent(context, XFQMyOrderActivity.class);
			startActivity(intent);
			break;
		}
		// Runs after every case, so the base class also sees each click, including the title bar
		// button handled above.
		super.onClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initTitleBar() {
		// Stops auto-scroll only while the pager still reports looping; onPause calls this right
		// after pausing.
		if (bannerPager != null && bannerPager.isLooping()) {
			bannerPager.stopAutoScroll();
		}

	}

	@Override
	protected void onPause() {

		// Paused before super.onPause; the initTitleBar call then stops scrolling if the pager is
		// still looping.
		if (bannerPager != null && bannerPager.isLooping()) {
			bannerPager.pauseAutoScroll();

		}

		initTitleBar();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resumed before the reload; once the new data is shown, showBanners calls startAutoScroll
		// again.
		if (bannerPager != null) {
			bannerPager.resumeAutoScroll();
		}

		startBackgroundAnimation();

		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 刷新监听
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		//刷新数据
		startBackgroundAnimation();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}
}
