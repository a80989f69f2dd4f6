/*
 * Shows one credit ranking, chosen by the "category" extra in the Intent. loadViewLayout reads
 * that extra and uses it as the title, and processLogic maps it to a numeric categoryIndex and
 * requests the rank list for the session user. CreditListRequestListener then calls showRankList
 * with the reply. Pull-down refresh reruns processLogic, and tapping a row opens a
 * CreditCenterDialog for that entry.
 */
package com.talbetix.faith.activity.creditcenter;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.CreditCenterAdapter;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TCreditCenterManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.view.CreditCenterDialog;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public class CreditCenterListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * A new listener and a new proxy requester are built on each call, so each refresh sends a
     * fresh request.
     */
    private void requestRankList(Integer userId, Integer categoryId) {
        TCreditCenterManager request = Requester.createProxyRequester(TCreditCenterManager.class, new CreditListRequestListener(this));
        request.getTCreditCenterRankListByCategory(userId, categoryId);
    }

    private TCreditCenter.CreditRankCategory category;

    private ArrayList<TCreditCenter> rankList;

    private CreditCenterAdapter adapter;

    TalbetixListView listView;
    /**
     * This numeric ranking code goes to the server, the adapter and the dialog. If the category
     * matches no case in processLogic, it keeps its previous value, which is 0 at first.
     */
    private int categoryIndex = 0;

    /**
     * Replaces rather than appends: rankList is pointed at the reply's list and the adapter is
     * given that list, so only the latest ranking is shown.
     */
    protected void showRankList(TList<TCreditCenter> list) {
        if (rankList == null) {
            rankList = new ArrayList<TCreditCenter>();
        }
        rankList.clear();
        rankList = list.getValue();
        if (adapter == null) {
            adapter = new CreditCenterAdapter(mContext, categoryIndex);
            adapter.setItems(rankList);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(rankList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void findViewById() {
        listView = (TalbetixListView) this.findViewById(R.id.lv_credit_center);
        listView.setDivider(null);
        listView.setDividerHeight(DensityUtil.dip2px(mContext, 5.0F));
        listView.setCacheColorHint(android.R.color.transparent);
        listView.setSelector(android.R.color.transparent);
    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        setContentView(R.layout.credit_center_list);
        // The extra is cast to CreditRankCategory, so callers must put an enum value under
        // "category". Its toString becomes the title.
        category = (TCreditCenter.CreditRankCategory) this.getIntent().getSerializableExtra("category");
        setTitleBarView(true, category.toString(), false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 1 is not clickable; list items start at position 2
        if (position == 1) {
            view.setEnabled(false);
        } else {
            // Rows are offset by two from list positions. For example, position 2 opens rankList
            // entry 0 and position 5 opens entry 3.
            TCreditCenter creditCenter = rankList.get(position - 2);
            CreditCenterDialog dialog = new CreditCenterDialog(mContext, creditCenter, categoryIndex);
            dialog.show();
        }
    }

    @Override
    protected void processLogic() {
        User user = TalbeTixApplication.getInstance().getSessionUser();
        // Maps each category to a code: LEND_MONEY_RANK 0, FRIENDS_SUM_RANK 1, FRIEND_INVITE_RANK
        // 2, LEND_TIMES_RANK 3, PARTICIPATE_RANK 4. Any other value keeps the last code.
        switch (category) {
            case LEND_MONEY_RANK:
                categoryIndex = 0;
                break;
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
            default:
                break;
        }
        // With no session user, no request is sent and the list stays as it was.
        if (user != null) {
            requestRankList(user.getT_id(), categoryIndex);
        }
    }

    @Override
    protected void setListener() {
        listView.setOnDownRefreshListener(new CreditListRefreshListener(this));
        listView.setOnItemClickListener(this);
    }

}
