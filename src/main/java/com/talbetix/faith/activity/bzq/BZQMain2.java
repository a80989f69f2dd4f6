/*
 * Shows one month of earnings together with the account-wide balance and interest rate, and lets
 * the user step between months. processLogic sizes the round panel, rebuilds the scroll listeners,
 * schedules DelayedScrollHandler and requests data with the logged-in user's token.
 * ProfitHomeListener stores the reply in homeData and calls showHomeData. The arrow clicks move
 * monthIndex and redraw from the cached homeData without a new request, while HomeRefreshListener
 * resets monthIndex to -1 and reruns processLogic. monthMoneyView, spareMoneyView, scrollView,
 * refreshLayout, homeData and monthIndex are package-private because these helper classes read or
 * write them.
 */
package com.talbetix.faith.activity.bzq;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.webview.CashValueWebView;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.ProfitDetailOfMonth;
import com.talbetix.faith.network.bean.ProfitHomeData;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.ProfitManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.ViewCapture;
import com.talbetix.faith.util.UrlConfig;
import com.talbetix.faith.util.WebPageLauncher;
import com.talbetix.faith.view.MagicScrollView;
import com.talbetix.faith.view.MagicTextView;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 生活宝,赚钱.
 *
 */
public class BZQMain2 extends BaseActivity {

    /**
     * Label for the month at monthIndex - 1; showHomeData hides it when that index falls outside
     * the month list.
     */
    private TextView datePreView;
    private TextView dateView;// 按月浏览,年-月
    /**
     * Label for the month at monthIndex + 1, hidden the same way when there is no later entry.
     */
    private TextView dateNextView;
    private LinearLayout roundBgLayout;
    private TextView monthDesView;// 用于描述例如赚取的
    /**
     * Package-private so DelayedScrollHandler can record its window position; processLogic
     * registers it with scrollView on every call.
     */
    MagicTextView monthMoneyView;// 本月赚取的钱，支持滚动效果
    private TextView monthMoneyAfterView;// 本月赚取的钱，单位元
    private TextView addDesView;// 本月转入的描述文字
    private TextView addMoneyView;// 本月转入的钱
    /**
     * Added as a scroll listener only when processLogic runs with monthIndex at -1.
     */
    MagicTextView spareMoneyView;// 本月目前剩余宝币(月份是当月时支持滚动效果)
    private TextView interestView;// 利率
    private TextView otherView;// 其他赚钱
    private ImageView calculatorIcon;
    private TextView rechargeView;// 转入

    MagicScrollView scrollView;// 上下滚动的scrollView
    /**
     * Reusable buffer for getLocationInWindow: index 0 receives x and index 1 receives y, which is
     * the value updateLocHeight keeps.
     */
    int[] location = new int[2];

    /**
     * Bound to this activity; processLogic posts message 0 to it with a 500 ms delay.
     */
    private Handler handler = new DelayedScrollHandler(this);

    PullToRefreshLayout refreshLayout;
    /**
     * Last successful response, set by ProfitHomeListener; it is null until the first request
     * succeeds, and the arrow clicks redraw from it.
     */
    ProfitHomeData homeData;
    /**
     * Example: with three months, showHomeData turns -1 into 2; the previous arrow then makes it
     * 1, and the next arrow is hidden because index 3 has no entry.
     */
    int monthIndex = -1;// 跳转的月份索引，-1代表目前正在浏览当前账单，否则为月份列表中的索引
    /**
     * Parsed from the response by showHomeData, 0 when the field is missing, and handed to
     * CalculateActivity as the rate extra.
     */
    double interestRate;// 利率
    /**
     * Static, so readers see the value written by the most recently created instance.
     */
    public static int screenHeight;// 屏幕可见区域高度

    @Override
    protected void findViewById() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrl_bzq);
        datePreView = (TextView) findViewById(R.id.tv_bzq_date_pre);
        dateView = (TextView) findViewById(R.id.tv_bzq_date);
        dateNextView = (TextView) findViewById(R.id.tv_bzq_date_next);
        roundBgLayout = (LinearLayout) findViewById(R.id.ll_bzq_round_bg);
        monthDesView = (TextView) findViewById(R.id.tv_bzq_month_des);
        scrollView = (MagicScrollView) findViewById(R.id.magic_scroll);
        monthMoneyView = (MagicTextView) findViewById(R.id.tv_bzq_month_money);
        monthMoneyAfterView = (TextView) findViewById(R.id.tv_bzq_month_money_after);
        addDesView = (TextView) findViewById(R.id.tv_bzq_add_des);
        addMoneyView = (TextView) findViewById(R.id.tv_bzq_add_money);
        spareMoneyView = (MagicTextView) findViewById(R.id.tv_bzq_spare_money);
        interestView = (TextView) findViewById(R.id.tv_bzq_interest);
        otherView = (TextView) findViewById(R.id.tv_bzq_other);
        rechargeView = (TextView) findViewById(R.id.tv_bzq_recharge);
        calculatorIcon = (ImageView) findViewById(R.id.iv_bzq_calculator);
    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void loadViewLayout() {
        // Must run before findViewById, since the lookups search the content view set here.
        setContentView(R.layout.bzq_main2);
        setTitleBarView(true, "宝·赚钱", true, false);
        title_bar_right_iv.setImageResource(R.drawable.bzq_help);
        // 计算屏幕可见区域高度
        Rect outRect1 = new Rect();
        // The visible display frame leaves out system decorations such as the status bar, so its
        // height is the usable screen height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        screenHeight = outRect1.height();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_bzq_other:// 查看其他赚钱
                WebPageLauncher.getInstance(mContext).openOtherFinance();
                break;
            case R.id.iv_bzq_calculator:// 计算器
                intent = new Intent(this, CalculateActivity.class);
                // The calculator reads this with getDoubleExtra and falls back to 0.0001 only when
                // the extra is absent.
                intent.putExtra("rate", interestRate);
                this.startActivity(intent);
                break;
            case R.id.tv_bzq_recharge:
                intent = new Intent(this, CashValueWebView.class);
                intent.putExtra("url", UrlConfig.rechargeUrl);
                this.startActivity(intent);
                break;
            case R.id.tv_bzq_date_pre:// 按月查看上一个
                // Moves one entry toward the start of the month list and redraws from the cached
                // data, with no network request.
                monthIndex--;
                showHomeData(homeData);
                break;
            case R.id.tv_bzq_date_next:// 按月查看下一个
                // Moves one entry toward the end of the list; this arrow is shown only when
                // showHomeData found a later entry.
                monthIndex++;
                showHomeData(homeData);
                break;
            case R.id.ll_bzq_round_bg:// 查看详情
                intent = new Intent(this, BZQFundDetailCenterActivity.class);
                this.startActivity(intent);
                break;
            case R.id.title_bar_right_iv:
                WebPageLauncher.getInstance(mContext).openEarnHelp();
                break;
        }
    }

    @Override
    protected void processLogic() {
        final int screenWidth = ViewCapture.getScreenWidth(this);
        ViewGroup.LayoutParams llP = roundBgLayout.getLayoutParams();
        // Square at 80% of the screen width; for example, a width of 1080 px gives 864 by 864.
        llP.width = (int) (screenWidth * 0.8);
        llP.height = (int) (screenWidth * 0.8);
        roundBgLayout.setLayoutParams(llP);

        // 判断是当月还是查看历史月份,当月时剩余宝币也加入滚动监听
        scrollView.scrollListeners.clear();
        // Clearing first stops each pull-down refresh from registering the same views again.
        scrollView.addScrollListener(monthMoneyView);
        if (monthIndex == -1) {
            // 当月滚动监听
            scrollView.addScrollListener(spareMoneyView);
        }

        // The delay lets DelayedScrollHandler read the views' positions after they have had time
        // to be laid out.
        handler.sendEmptyMessageDelayed(0, 500);

        // Responses go to ProfitHomeListener, which fills homeData and ends the refresh animation.
        ProfitManager pHomeManager = Requester.createProxyRequester(
                ProfitManager.class, new ProfitHomeListener(this));
        User mUser = TalbeTixApplication.getInstance().getUserOrLogin(this);
        // Without a user the screen closes and no request is sent, so homeData stays unset.
        if (mUser == null) {
            finish();
        } else {
            pHomeManager.getProfitHomeData(mUser.getYxbToken());
        }
    }

    @Override
    protected void setListener() {
        title_bar_right_iv.setOnClickListener(this);
        datePreView.setOnClickListener(this);
        dateNextView.setOnClickListener(this);
        roundBgLayout.setOnClickListener(this);
        otherView.setOnClickListener(this);
        rechargeView.setOnClickListener(this);
        calculatorIcon.setOnClickListener(this);

        refreshLayout.setPullEnabled(true, false);
        // Pull-down reloads through HomeRefreshListener, which resets monthIndex so the latest
        // month is drawn again.
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    /**
     * Draws the month at monthIndex and the account-wide values. Nothing is drawn if the month
     * list is null or empty.
     */
    void showHomeData(ProfitHomeData data) {
        ArrayList<ProfitDetailOfMonth> datemap = data.getiProfitDetailOfMonth();
        if (datemap != null && !datemap.isEmpty()) {
            int count = datemap.size();
            if (monthIndex == -1) {
                // The first draw after a load or refresh selects the last entry; for example, 4
                // months gives index 3.
                monthIndex = count - 1;// 默认是最新的
            }
            // At the last entry, get(monthIndex + 1) throws and the catch hides the label; a null
            // brief text leaves the label's visibility and text as they were.
            try {
                String preMonth = datemap.get(monthIndex + 1).getBriefData();
                if (preMonth != null) {
                    dateNextView.setVisibility(View.VISIBLE);
                    dateNextView.setText(preMonth);
                }
            } catch (Exception e) {
                dateNextView.setVisibility(View.GONE);
            }

            // Likewise, get(monthIndex - 1) throws at index 0, which hides the other label.
            try {
                String nextMonth = datemap.get(monthIndex - 1).getBriefData();
                if (nextMonth != null) {
                    datePreView.setVisibility(View.VISIBLE);
                    datePreView.setText(nextMonth);
                }
            } catch (Exception e) {
                datePreView.setVisibility(View.GONE);
            }

            // 更多赚钱
            String otherProfit = data.getHasMoreProfit();
            if (otherProfit == null)
                otherProfit = "";
            // Only the exact string 1 shows the extra-earning link; null is turned into an empty
            // string first so that equals can be called.
            otherView.setVisibility(otherProfit.equals("1") ? View.VISIBLE : View.GONE);
            String interestRateS = data.getInterestRate();// 利率
            interestRate = Double.parseDouble(interestRateS == null ? "0" : interestRateS);
            // The rate is scaled by 10000 and truncated; for example, a rate string of 0.25
            // displays 2500, and a missing rate displays 0.
            int rate = (int) (interestRate * 10000);
            interestView.setText(rate + "");

            String hasNows = data.getMoneyOfAccount();// 当前账户目前拥有的宝币数
            // Null becomes empty, which rolls as 0 for the latest month and shows blank text for
            // older months.
            if (hasNows == null)
                hasNows = "";

            // 如果是当月,滚动显示剩余宝币,否则直接显示
            if (monthIndex == count - 1) {
                // 滚动数字
                spareMoneyView.setValue(Double.valueOf(hasNows.isEmpty() ? "0" : hasNows));
            } else {
                spareMoneyView.setText(hasNows);
            }

            // Reads the entry selected by monthIndex; its date, descriptions and amounts fill the
            // rest of the screen.
            ProfitDetailOfMonth currentDetail = datemap.get(monthIndex);
            String monthEarnMoney = null;// 当月赚钱

            String monthDatetmp = currentDetail.getData();
            String monthDate = monthDatetmp == null ? "" : monthDatetmp;
            dateView.setText(monthDate);

            String monthDesTemp = currentDetail.getDescript1();
            String monthDes = monthDesTemp == null ? "" : monthDesTemp;
            monthDesView.setText(monthDes);

            monthEarnMoney = currentDetail.getMoney1();
            // A missing amount is treated as 0.00, which for the latest month leads to the
            // placeholder branch below.
            if (monthEarnMoney == null)
                monthEarnMoney = "0.00";

            // 当月0赚钱时显示"暂无红包",并且不执行滚动文字
            if (monthIndex == datemap.size() - 1 && (monthEarnMoney == null
                    || monthEarnMoney.equals("0.00") || monthEarnMoney.equals("0"))) {
                // This removes every registered listener, spareMoneyView included, so neither view
                // receives scroll notifications while the placeholder is shown.
                scrollView.scrollListeners.clear();
                // The placeholder uses a fixed 18dp size, converted to pixels because the unit
                // passed is PX.
                monthMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getApplicationContext(), 18f));
                monthMoneyView.setMinTextSize(DensityUtil.dp2px(getApplicationContext(), 18f));
                monthMoneyView.setText("暂无红包");
                monthMoneyAfterView.setVisibility(View.GONE);
            } else {
                // 滚动数字
                monthMoneyAfterView.setVisibility(View.VISIBLE);
                monthMoneyView.setText("0.00");
                // Sized from the raw string length before the value is set; see adjustTextSize.
                adjustTextSize(monthMoneyView, monthEarnMoney);
                // Double.valueOf needs a numeric string such as 12.50; the placeholder branch
                // above handles only null, 0 and 0.00.
                monthMoneyView.setValue(Double.valueOf(monthEarnMoney));
            }

            String addMoneyDesTmp = currentDetail.getDescript2();
            String addMoneyDes = addMoneyDesTmp == null ? "" : addMoneyDesTmp;
            addDesView.setText(addMoneyDes);
            String addMoney = currentDetail.getMoney2();
            if (addMoney == null)
                addMoney = "";
            addMoneyView.setText(addMoney);
        }
    }

    /**
     * 更新控件位置信息
     */
    void updateLocHeight(MagicTextView textView) {
        // Saves the view's y offset within the window on the view through setLocHeight;
        // DelayedScrollHandler calls this for both rolling views.
        textView.getLocationInWindow(location);
        textView.setLocHeight(location[1]);
        Log.d("window y is ====>", location[1] + "");
    }

    public void adjustTextSize(MagicTextView textView, String moneyValue) {
        // Longer amounts get smaller text: up to 6 characters get 65dip, stepping down to 32dip at
        // 12. For example, 12345.67 is 8 characters and gets 50dip, while 13 or more characters,
        // or an empty string, fall to 25dip.
        int len = moneyValue.length();
        switch (len) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 65);
                break;
            case 7:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 55);
                break;
            case 8:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
                break;
            case 9:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
                break;
            case 10:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
                break;
            case 11:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
                break;
            case 12:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                break;
            default:
                textView.applyTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                break;

        }
    }
}
