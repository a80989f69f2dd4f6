/*
 * Offers three ways to add friends. The contacts row opens FriendInviteActivity, the search row
 * opens FriendAddSearchActivity, and the title-bar share button calls ShareHelper.configure.
 * loadViewLayout finds and labels the share button before setListener wires both rows and that
 * button to onClick.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.util.ShareHelper;

public class FriendAddContactsOrSearchOrShare extends MiddleBaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.friend_add_css_activity);
        setTitleBarView(true, getResources().getString(R.string.title_friend_context_adding), true);
        title_bar_other_btn = (TextView) findViewById(R.id.title_bar_other_btn);
        title_bar_other_btn.setText(R.string.share);
    }

    @Override
    public void onClick(View v) {
        // The inherited handler runs first; the switch then picks the target by view ID, and any
        // other ID does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_add_contacts:
                //添加通讯录好友
                startActivity(new Intent(FriendAddContactsOrSearchOrShare.this, FriendInviteActivity.class));
                break;
            case R.id.ll_add_search:
                //搜索添加好友
                startActivity(new Intent(FriendAddContactsOrSearchOrShare.this, FriendAddSearchActivity.class));
                break;
            case R.id.title_bar_other_btn:
                //share
                ShareHelper.configure(this, "dddd", null, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        (findViewById(R.id.ll_add_search)).setOnClickListener(this);
        (findViewById(R.id.ll_add_contacts)).setOnClickListener(this);
        title_bar_other_btn.setOnClickListener(this);
    }

}
