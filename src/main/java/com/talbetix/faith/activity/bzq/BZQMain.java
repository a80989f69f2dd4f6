/*
 * Builds the profit home screen: a rate header, a three-card carousel, an auto-scrolling banner
 * list and a red-packet total, with links to other finance pages, recharge, a calculator and help.
 * processLogic sizes the carousel, inflates the red, blue and yellow cards and attaches them. It
 * then calls loadHomeData, which sends the home-data request with the session token, or closes the
 * screen when no user is returned. bindHomeData fills the header, cards, banner list and total
 * from the reply and keeps the rate for the calculator. The banner list's scrolling is paused in
 * onPause when it is running and resumed in onResume.
 */
package com.talbetix.faith.activity.bzq;

import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.bzq.carousel.CarouselAdapter;
import com.talbetix.faith.activity.bzq.carousel.CarouselView;
import com.talbetix.faith.activity.recharge.SelectRechargeWayActivity;
import com.talbetix.faith.adapter.ProfitBannerAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.ProfitBannerData;
import com.talbetix.faith.network.bean.ProfitNewHomeData;
import com.talbetix.faith.network.bean.ProfitRoundData;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.ProfitManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.SpanBuilder;
import com.talbetix.faith.util.SpanUtil;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.MyAutoCycleRollingListView;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BZQMain extends BaseActivity {

    PullToRefreshLayout refreshLayout;
    private TextView headDesText;
    CarouselView carousel;
    private MyAutoCycleRollingListView rollingListView;
    private TextView sumMoneyText;
    private TextView otherText;
    private TextView rechargeText;
    private TextView calculatorText;
    private List<View> carouselItems;
    private View currentItemView;
    /**
     * Daily rate from the last bound reply, passed to the calculator as the rate extra; 0 before
     * any reply arrives, or when the reply has no rate.
     */
    private double interestRate;

    /**
     * Hands SpanBuilder the range from the decimal point to the end of the amount, at the given dp
     * size. Example: "12.34" gives the range 2 to 5, covering ".34"; "15" has no dot and gives the
     * empty range 2 to 2; null is treated as "" and gives 0 to 0.
     */
    private SpannableStringBuilder buildSizedAmount(String amount, int sizeDP) {
        if (amount == null) amount = "";

        int dotIndex = amount.indexOf(".");
        int zeroSize = 0;
        if (dotIndex == -1) {
            zeroSize = amount.length();
        } else {
            zeroSize = dotIndex;
        }
        return SpanBuilder.buildSizedSpan(mContext, amount, zeroSize, amount.length(), sizeDP);

    }


    final void loadHomeData() {

        ProfitManager manager = Requester.createProxyRequester(ProfitManager.class,
                new ProfitNewHomeListener(BZQMain.this));
        // The requester is created before the user check, but the request is sent only when
        // getUserOrLogin returns a user; otherwise this screen finishes.
        User user = TalbeTixApplication.getInstance().getUserOrLogin(this);
        if (user == null) {
            finish();
            return;
        }
        manager.getProfitNewHomeData(user.getYxbToken());
    }

    final void bindHomeData(ProfitNewHomeData result) {

        //头部说明
        String rateText = result.getInterestRate();
        interestRate = Double.parseDouble(rateText == null ? "0" : rateText);
        DecimalFormat format = new DecimalFormat("#0.00");
        // The rate is shown as earnings per ten thousand yuan per day. Example: a rate of
        // "0.00012" becomes 1.2 and is formatted as "1.20"; a null rate shows "0.00".
        String descr = format.format(interestRate * 10000);
        LinkedHashMap<String, Integer> colorfulMap = new LinkedHashMap<String, Integer>();
        colorfulMap.put("每万元每天收益", 0xffA8A7AA);
        colorfulMap.put(descr, 0xffff0000);
        colorfulMap.put("元", 0xffB7B8BC);
        SpannableString SS = SpanUtil.buildColoredText(colorfulMap);
        headDesText.setText(SS);

        //除了头部外的滚动栏目  
        ArrayList<ProfitRoundData> roundList = result.getiProfitRoundDataArray();

        // Expects at least three round entries and shows only the first three; with fewer, get
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            ProfitRoundData itemData = roundList.get(i);
            // Entries are mapped out of list order: entry 0 goes to card 1 (blue), entry 1 to card
            // 0 (red), entry 2 to card 2 (yellow), matching the colours set in processLogic.
            if (i == 0) {
                currentItemView = carouselItems.get(1);// 蓝的
            } else if (i == 1) {
                currentItemView = carouselItems.get(0);// 红的
            } else {
                currentItemView = carouselItems.get(2);// 黄的
            }

            TextView textDes1 = (TextView) currentItemView.findViewById(R.id.tv_bzq_des1);
            TextView textYesterdayMoney = (TextView) currentItemView.findViewById(R.id.tv_bzq_yesterday_money);
            TextView textDes2 = (TextView) currentItemView.findViewById(R.id.tv_bzq_des2);
            TextView textHistoryMoney = (TextView) currentItemView.findViewById(R.id.tv_bzq_history_money);

            textDes1.setText(itemData.getStr1());
            // Only the yesterday amount gets the sized decimal part; the other three strings are
            // set as plain text.
            textYesterdayMoney.setText(buildSizedAmount(itemData.getStr2(), 20));
            textDes2.setText(itemData.getStr3());
            textHistoryMoney.setText(itemData.getStr4());
        }

        //中间rollingGrid
        ArrayList<ProfitBannerData> profitBannerDatas = result.getiProfitBannerData();
        ProfitBannerAdapter bannerAdapter = new ProfitBannerAdapter(mContext, profitBannerDatas);
        rollingListView.setAdapter(bannerAdapter);
        rollingListView.startAutoScroll();
        rollingListView.setEnabled(false);

        //红包总额
        ArrayList<SpanUtil.SpanItem> spanItemList = new ArrayList<SpanUtil.SpanItem>();
        // Label and unit are built at size 12 in grey and the amount at 16 in red, in the order
        // they are added.
        spanItemList.add(new SpanUtil.SpanItem("宝·赚钱累计发放红包", 12, 0xff787777));
        spanItemList.add(new SpanUtil.SpanItem(result.getMoneyOfYXB(), 16, 0xffDB2C2C));
        spanItemList.add(new SpanUtil.SpanItem("元", 12, 0xff787777));
        SpannableString sumMoneySS = SpanUtil.buildSizedText(spanItemList);
        sumMoneyText.setText(sumMoneySS);
    }


    @Override
    protected void findViewById() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrl_bzq);
        headDesText = (TextView) findViewById(R.id.tv_bzq_main_head_des);
        carousel = (CarouselView) findViewById(R.id.cv_bzq_main_carousel);
        rollingListView = (MyAutoCycleRollingListView) findViewById(R.id.roll_listView_bzq_main);
        sumMoneyText = (TextView) findViewById(R.id.tv_bzq_sum_money);
        otherText = (TextView) findViewById(R.id.tv_bzq_other);
        rechargeText = (TextView) findViewById(R.id.tv_bzq_recharge);
        calculatorText = (TextView) findViewById(R.id.tv_bzq_calculator);

    }

    @Override
    protected void getDataAgain() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.bzq_main);
        setTitleBarView(true, "宝·赚钱", true, false);
        title_bar_right_iv.setImageResource(R.drawable.bzq_help);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_bzq_other:
                WebPageLauncher.getInstance(mContext).openOtherFinance();
                break;

            // 充值
            case R.id.tv_bzq_recharge:
                startActivity(new Intent(mContext, SelectRechargeWayActivity.class));// 选择支付方式
                break;

            // 计算器
            case R.id.tv_bzq_calculator:
                Intent intent = new Intent(BZQMain.this, CalculateActivity.class);
                // The rate is whatever the last bindHomeData stored, or 0 if no reply has been
                // bound yet.
                intent.putExtra("rate", interestRate);
                startActivity(intent);
                break;

            // 赚钱帮助
            case R.id.title_bar_right_iv:
                WebPageLauncher.getInstance(mContext)
                        .openEarnHelp();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rollingListView != null) {
            // Pauses only while the list is actually scrolling; onResume resumes without that
            // check.
            if (rollingListView.isScrolling()) {
                rollingListView.pauseAutoScroll();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rollingListView != null) {
            rollingListView.resumeAutoScroll();
        }
    }

    int carouselIndex;

    @Override
    protected void processLogic() {

        // 180dp converted to pixels. The carousel gets twice that height and a top margin of minus
        // that amount, so it is shifted up by 180dp into the space above it.
        int targetDP = DensityUtil.toPx(this, 180.0F);
        LinearLayout.LayoutParams carouselParams = (LinearLayout.LayoutParams) carousel.getLayoutParams();
        carouselParams.height = targetDP * 2;
        carouselParams.topMargin = -targetDP * 1;
        carousel.setLayoutParams(carouselParams);


        // Cards are built in list order red, blue, yellow; bindHomeData looks them up by these
        // indices.
        carouselItems = new ArrayList<View>();
        for (int i = 1; i <= 3; i++) {
            View bzqItem = View.inflate(this, R.layout.bzq_main_carousel_item, null);
            LinearLayout llBzqRoundBg = (LinearLayout) bzqItem.findViewById(R.id.ll_bzq_round_bg);
            View vBzqMainLine = bzqItem.findViewById(R.id.v_bzq_main_line);

            switch (i) {
                case 1://第一个是红色的
                    llBzqRoundBg.setBackgroundResource(R.drawable.bzq_main_red);
                    vBzqMainLine.setBackgroundResource(R.drawable.bzq_main_red_line);
                    break;

                case 2://第二个是蓝色的
                    llBzqRoundBg.setBackgroundResource(R.drawable.bzq_main_blue);
                    vBzqMainLine.setBackgroundResource(R.drawable.bzq_main_blue_line);
                    break;

                case 3://第三个是黄色的
                    llBzqRoundBg.setBackgroundResource(R.drawable.bzq_main_yellow);
                    vBzqMainLine.setBackgroundResource(R.drawable.bzq_main_yellow_line);
                    break;
            }

            carouselItems.add(bzqItem);
        }

        CarouselAdapter adapter = new CarouselAdapter(this, carouselItems, false);

        carousel.setAdapter(adapter);

        // The cards are attached before the request is sent, because bindHomeData reads
        // carouselItems by index when it fills them.
        loadHomeData();
    }

    @Override
    protected void setListener() {
        // All four links are handled in onClick, which first passes the view to BaseActivity.
        title_bar_right_iv.setOnClickListener(this);
        otherText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        calculatorText.setOnClickListener(this);
        refreshLayout.setPullEnabled(true, false);
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        carousel.setOnItemClickListener(new CarouselItemClickListener(this));
        carousel.setOnItemSelectedListener(new CarouselSelectionListener(this));
    }

}
