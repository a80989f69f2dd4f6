/*
 * Shows a paged list of dishonest-board records, 20 per page. processLogic requests the page held
 * in pageIndex, and DishonestRequestListener passes the reply to showBoardList, which fills or
 * appends to boardList. The refresh and load-more listeners share pageIndex with this class:
 * refresh sets it to 1, load-more adds one, and a failed later page steps it back.
 */
package com.talbetix.faith.activity.creditcenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.DishonestBoardAdapter;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TDishonestBoard;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TDishonestBoardManager;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public class CreditCenterDishonestActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The empty view is chosen only while no page has been kept, that is while boardList is null.
     * Once rows exist, an empty reply still shows the list. Page 1 clears the old rows so that a
     * refresh replaces them, and later pages append.
     */
    protected void showBoardList(TList<TDishonestBoard> list) {
        if (boardList == null) {
            if (list.getValue() == null || list.getValue().size() == 0) {
                listView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        if (boardList == null) {
            boardList = new ArrayList<TDishonestBoard>();
        }
        if (pageIndex == 1) {
            boardList.clear();
        }
        if (list.getValue() != null) {
            boardList.addAll(list.getValue());
        }
        // The adapter keeps the boardList reference it was given when created. Later pages change
        // that same list through addAll, so notifyDataSetChanged is enough.
        if (adapter == null) {
            adapter = new DishonestBoardAdapter(mContext);
            adapter.setBoards(boardList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (pageIndex == 1) {
            listView.finishRefresh(true);
        }

        // A page shorter than 20 rows is taken as the last one. With 15 rows, finishLoadMore(true)
        // is called and a toast is shown; a page of exactly 20 rows keeps load-more open.
        if (list.getValue() == null || list.getValue().size() < 20) {
            listView.finishLoadMore(true);
            ToastUtil.showToast(getApplicationContext(), "您已全部加载");
        } else {
            listView.finishLoadMore(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private ArrayList<TDishonestBoard> boardList;
    RelativeLayout emptyView;
    TalbetixListView listView;
    private DishonestBoardAdapter adapter;

    /**
     * The page number sent with each request starts at 1 and is changed by the refresh, load-more
     * and request listeners.
     */
    int pageIndex = 1;

    @Override
    protected void findViewById() {
        listView = (TalbetixListView) this.findViewById(R.id.lv_credit_center);
        emptyView = (RelativeLayout) findViewById(R.id.rl_credit_center_null_bj);
        listView.setCacheColorHint(android.R.color.transparent);
        listView.setSelector(android.R.color.transparent);
        listView.setOnDownRefreshListener(new DishonestRefreshListener(this));
        listView.setOnUpLoadDataListener(new DishonestLoadMoreListener(this));
    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        setContentView(R.layout.credit_center_list);
        setTitleBarView(true, "失信榜", false);
    }

    @Override
    protected void processLogic() {
        TDishonestBoardManager request = Requester.createProxyRequester(TDishonestBoardManager.class, new DishonestRequestListener(this));
        User user = TalbeTixApplication.getInstance().getUserOrLogin(mContext);
        // When getUserOrLogin returns null, the screen closes instead of sending a request.
        if (user == null) {
            finish();
        } else {
            request.getAllTDishonestBoardRecord(user.getYxbToken(), pageIndex);
        }
    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(this);
    }
}
