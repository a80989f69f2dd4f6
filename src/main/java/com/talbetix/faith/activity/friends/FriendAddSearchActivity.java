/*
 * Searches for one user by the text typed into the filter box. Tapping the search text clears
 * earlier results and calls searchUser, which sends UserManager.searchFriend with
 * AddSearchUserListener and shows a progress dialog. showSearchResult then shows either a one-row
 * list or the empty view. findViewById installs the adapter with an empty list, so the list has an
 * adapter before any search.
 */
package com.talbetix.faith.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.adapter.FriendNewAdapter;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.ToastUtil;

import java.util.ArrayList;

public class FriendAddSearchActivity extends MiddleBaseActivity {

    EditText searchEdit;
    TextView searchButton;
    private ListView resultList;
    private View emptyView;
    private FriendNewAdapter adapter;

    void showSearchResult(User user) {
        // Success means a non-null user with error code 0. A null user shows the empty view
        // without a toast, while a non-zero code also shows the user's error string.
        if (user != null && user.getErrCode() == 0) {
            showResultList(true);
            ArrayList<User> users = new ArrayList<>();
            users.add(user);
            adapter.setUsers(users);
        } else {
            showResultList(false);
            if (user != null) {
                ToastUtil.showError(mContext, user.getErrString());
            }
        }
    }

    private void showResultList(boolean show) {
        resultList.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    protected void searchUser(String captial) {
        AddSearchUserListener listener = new AddSearchUserListener(this);
        Requester.createProxyRequester(UserManager.class, listener).searchFriend(captial);
        showProgressDialog();
    }

    @Override
    protected void findViewById() {
        resultList = (ListView) getView(R.id.listview);
        emptyView = findViewById(R.id.my_borrow_and_load_blank);

        searchButton = (TextView) getView(R.id.tv_search);
        searchButton.setOnClickListener(this);
        searchEdit = (EditText) getView(R.id.filter_edit);

        adapter = new FriendNewAdapter(new ArrayList<>(), mContext);
        resultList.setAdapter(adapter);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.friend_add_search_activity);
        setTitleBarView(true, getResources().getString(R.string.title_friend_context_adding), true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_search:
                // Cleared first, so an earlier result is not shown while the new request is
                // pending. The query is trimmed, so " abc " is sent as "abc".
                adapter.setUsers(new ArrayList<User>());
                searchUser(searchEdit.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on the search field to run ShowSoftInputTask 400 ms after each resume.
        searchEdit.postDelayed(new ShowSoftInputTask(this), 400);
    }
}
