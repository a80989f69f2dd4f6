/*
 * Shows one credit ranking in a pull-to-refresh list, picked by the "category" Intent extra.
 * processLogic turns the category into a numeric code and requests the list for the session user.
 * LendMoneyRequestListener passes the reply to showRankList, which swaps in the new rows, and a
 * pull-down refresh reruns processLogic through LendMoneyRefreshListener.
 */
package com.talbetix.faith.activity.creditcenter;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.RankListAdapter;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TCreditCenterManager;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public class LendMoneyRankActivity extends BaseActivity {

    private void requestRankList(Integer userId, Integer categoryId) {
        TCreditCenterManager request = Requester.createProxyRequester(TCreditCenterManager.class, new LendMoneyRequestListener(this));
        request.getTCreditCenterRankListByCategory(userId, categoryId);
    }

    private TCreditCenter.CreditRankCategory category;

    /**
     * Starts as an empty list so that the first showRankList can call clear(). After that it holds
     * whatever list the last reply carried.
     */
    public ArrayList<TCreditCenter> rankList = new ArrayList<TCreditCenter>();
    RankListAdapter adapter;
    public TalbetixListView listView;

    /**
     * Each reply replaces the shown rows: the adapter receives the reply's list and the view is
     * redrawn.
     */
    protected void showRankList(TList<TCreditCenter> list) {
        rankList.clear();
        rankList = list.getValue();
        if (adapter == null) {
            adapter = new RankListAdapter(mContext);
            adapter.setRankList(rankList);
            listView.setAdapter(adapter);
        } else {
            adapter.setRankList(rankList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void findViewById() {
        listView = (TalbetixListView) this.findViewById(R.id.lend_money_rank_listview);
        listView.setOnDownRefreshListener(new LendMoneyRefreshListener(this));
    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.tcredit_centerlend_lend_money_rank);
        // The extra is cast to the enum, and its toString becomes the title.
        category = (TCreditCenter.CreditRankCategory) this.getIntent().getSerializableExtra("category");
        setTitleBarView(true, category.toString(), false);
    }

    @Override
    protected void processLogic() {
        // LEND_MONEY_RANK falls to the default case and keeps 0. DISHONEST_TIMES_LIST maps to 5,
        // so a dishonest category sends code 5.
        int categoryIndex = 0;
        User user = TalbeTixApplication.getInstance().getSessionUser();
        switch (category) {
            case FRIENDS_SUM_RANK:
                categoryIndex = 1;
                break;
            case FRIEND_INVITE_RANK:
                categoryIndex = 2;
                break;
            case LEND_TIMES_RANK:
                categoryIndex = 3;
                break;
            case PARTICIPATE_RANK:
                categoryIndex = 4;
                break;
            case DISHONEST_TIMES_LIST:
                categoryIndex = 5;
                break;
            default:
                break;
        }
        // Without a session user, no request is made.
        if (user != null) {
            requestRankList(user.getT_id(), categoryIndex);
        }
    }

    @Override
    protected void setListener() {
    }

}
