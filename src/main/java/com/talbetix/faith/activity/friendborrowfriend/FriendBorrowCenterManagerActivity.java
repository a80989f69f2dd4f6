/*
 * Shows one AA loan's detail: the title, amount, member count and paid count, plus a row for each
 * member with photo, nickname, time and repayment state. The loan id arrives as the string extra
 * "loanID" and is parsed in loadViewLayout. onResume and pull-to-refresh both call loadDetail with
 * the user token and that id, and the reply goes to ManagerLoanDetailListener, which is given this
 * activity. showDetail fills the header, and renderActors rebuilds the member rows.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.network.bean.AALoanDetail;
import com.talbetix.faith.network.bean.AALoanUserMemberInfo;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.AAManager;
import com.talbetix.faith.view.CircularImage;
import com.talbetix.faith.view.DashedLine;
import com.talbetix.faith.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;

public class FriendBorrowCenterManagerActivity extends MiddleBaseActivity implements PullToRefreshLayout.OnRefreshListener {
    LinearLayout actorContainer;
    TextView titleText;
    TextView moneyText;
    TextView sumPeopleText;
    TextView payPeopleText;
    DashedLine dashedLine;
    PullToRefreshLayout refreshLayout;
    /**
     * Parsed from the "loanID" extra. Integer.valueOf throws NumberFormatException if the extra is
     * missing or not a whole number.
     */
    private Integer loanIdNumber;
    private ArrayList<AALoanUserMemberInfo> actors;
    /**
     * User token set in onResume and reused by onRefresh. It stays null when onResume finds no
     * user.
     */
    String loanId;
    ImageView backButton;
    /**
     * Builds a new request proxy on every call, with a listener given this activity.
     */
    private void loadDetail(String loanId, int loanIdNumber) {
        AAManager aaManager = Requester.createProxyRequester(AAManager.class, new ManagerLoanDetailListener(this));
        aaManager.getAALoanDetail(loanId, loanIdNumber);
    }

    private void renderActors(AALoanDetail detail) {
        // Clears the old rows first, so a reload or refresh replaces the member rows instead of
        // adding a second set.
        actorContainer.removeAllViews();
        actors = detail.getiAALoanUserMemberInfo();
        for (AALoanUserMemberInfo actor : actors) {
            View actorItem = View.inflate(mContext, R.layout.friend_borrow_center_manager_actor_list_item, null);
            LinearLayout actorLayout = (LinearLayout) actorItem.findViewById(R.id.ll_actor_item);
            actorLayout.setOnClickListener(new ManagerMemberClickListener(this,actor));
            CircularImage photo = (CircularImage) actorItem.findViewById(R.id.iv_aaparty_actor_photo);
            TextView name = (TextView) actorItem.findViewById(R.id.tv_aaparty_actor_name);
            TextView station = (TextView) actorItem.findViewById(R.id.tv_aaparty_actor_station);
            TextView time = (TextView) actorItem.findViewById(R.id.tv_aaparty_actor_time);
            String imageUrl = actor.getImageUrl();
            // A non-empty URL is loaded through Picasso with placeholder and error drawables. A
            // null or empty URL falls back to a bundled drawable.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(mContext).load(imageUrl).placeholder(R.drawable.aaparty_picwall_empty_photo).fit()
                        .centerInside().error(R.drawable.home_trust).into(photo);
            } else {
                Picasso.with(mContext).load(R.drawable.phone1).placeholder(R.drawable.phone1).fit().centerInside().error(R.drawable.phone1)
                        .into(photo);
            }
            name.setText(actor.getNickName());
            time.setText(actor.getTime());
            // Only states 1, 2 and 5 set the label text and colour. Any other value leaves the
            // station view as it was inflated.
            switch (actor.getStateOfAmount()) {
                case 1:
                    station.setText("已还款");
                    station.setTextColor(getResources().getColor(R.color.friend_borrow_center_manager_yhk));
                    break;
                case 2:
                    station.setText("未还款");
                    station.setTextColor(getResources().getColor(R.color.friend_borrow_center_manager_whk));
                    break;
                case 5:
                    station.setText("已关闭");
                    station.setTextColor(getResources().getColor(R.color.friend_borrow_center_manager_ygb));
                    break;
                default:
                    break;
            }
            actorContainer.addView(actorItem);
        }
    }

    protected void showDetail(AALoanDetail detail) {
        titleText.setText(detail.getTitle());
        moneyText.setText(detail.getMoney());
        // A total of 5, for example, shows as "共5人".
        sumPeopleText.setText("共" + detail.getSumPeople() + "人");
        payPeopleText.setText(detail.getAlreadyPayPeople() + "已还款");
        renderActors(detail);
    }

    @Override
    protected void findViewById() {
        backButton = (ImageView) findViewById(R.id.title_bar_back_btn);
        actorContainer = (LinearLayout) findViewById(R.id.ll_friend_borrow_center_manager_actor);
        dashedLine = (DashedLine) findViewById(R.id.aa_item_dl);
        titleText = (TextView) findViewById(R.id.tv_topic);
        moneyText = (TextView) findViewById(R.id.tv_money);
        sumPeopleText = (TextView) findViewById(R.id.tv_sumpeople);
        payPeopleText = (TextView) findViewById(R.id.tv_paypeople);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        setContentView(R.layout.friend_borrow_center_manager_activity);
        setTitleBarView(true, "借条管理", true);
        loanIdNumber = Integer.valueOf(getIntent().getStringExtra("loanID"));

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        // Reloads every time the screen resumes, including on return from a member's screen.
        // Without a user, no request is sent.
        super.onResume();
        if (user != null) {
            loanId = user.getYxbToken();
            loadDetail(loanId, loanIdNumber);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Reuses the token that onResume stored, rather than reading the user again.
        loadDetail(loanId, loanIdNumber);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }
}
