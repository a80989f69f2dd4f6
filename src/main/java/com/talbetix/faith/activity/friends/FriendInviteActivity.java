/*
 * Lists the phone's contacts for inviting, sorted by pinyin, with name filtering. loadData stores
 * the session user and starts FriendInviteContactsThread. showContacts then installs the adapter,
 * touch listener, filter watcher and context menu. requestInviteRelations sends a phone string
 * with the username, and FriendInviteStatusListener receives the answer. When AppFlags.inviteSent
 * is set, a success dialog appears, closes itself after one second, and the flag is cleared.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.adapter.ContactInviteAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.PinyinComparator;
import com.talbetix.faith.util.friend.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

/**
 * 手机通讯录邀请.
 */
public class FriendInviteActivity extends BaseInviteActvity {


    /**
     * Session user, filled in loadData before contacts are read.
     */
    User user;


    InputMethodManager inputMethodManager;
    /**
     * Full contact list that filterContacts always searches, so each keyword filters from every
     * contact.
     */
    ArrayList<ContactEntity> contacts;
    ArrayList<TResultSet> results;
    ArrayList<String> phones;
    HashMap<String, TResultSet> phoneMap;
    ContactInviteAdapter adapter;


    EditText filterEdit;

    /**
     * Builds the adapter, sorts its friend list with PinyinComparator, and attaches touch,
     * text-change and context-menu handling, so it must run once the views exist.
     */
    void showContacts(ArrayList<ContactEntity> contacts) {
        adapter = new ContactInviteAdapter(this, contacts);
        this.friendItems = adapter.getFriends();
        Collections.sort(friendItems, new PinyinComparator());
        listView.setAdapter(adapter);
        listView.setOnTouchListener(new FriendInviteTouchListener(this));

        filterEditText.addTextChangedListener(new InviteFilterTextWatcher(this));

        registerForContextMenu(findViewById(R.id.frame_view));
    }

    private void bindViews() {
        new FriendInviteContactsThread(this).start();
    }

    String keyword = "";

    Handler delayHandler = new FriendInviteHandler(this);

    // 发送成功提示 Dialog
    private void showSuccessDialog() {
        // A bottom-styled dialog with a fixed success text; the timer task gets both the dialog
        // and the timer.
        final Dialog dialog = new Dialog(this, R.style.MySelectPhotoDialogStyleBottom);
        View view = getLayoutInflater().inflate(R.layout.dialog_success, null);
        TextView title = (TextView) view.findViewById(R.id.tv_success_content);
        title.setText("发送成功");
        dialog.setContentView(view);
        dialog.show();
        Timer timer = new Timer();
        // closes the dialog after one second
        timer.schedule(new FriendInviteDismissTask(this, dialog, timer), 1000L);
    }

    @Override
    protected void loadData() {
        // The user must be set before the contact thread starts, since later requests read its
        // username.
        user = TalbeTixApplication.getInstance().getSessionUser();
        bindViews();
    }

    /**
     * Sends the user's username with the given phone string to the phone-book relation query.
     */
    protected void requestInviteRelations(User user, String phone) {
        TFriendRelationManager proxy = Requester.createProxyRequester(TFriendRelationManager.class, new FriendInviteStatusListener(this));
        proxy.getTFriendRelationByPhoneBook(user.getUsername(), phone);
    }

    /**
     * A contact matches if the keyword occurs anywhere in its name, or if the name's pinyin starts
     * with it; an empty keyword restores the full list.
     */
    protected void filterContacts(String keywords) {
        ArrayList<ContactEntity> values = new ArrayList<ContactEntity>();
        if (!TextUtils.isEmpty(keywords)) {
            values.clear();
            for (ContactEntity item : contacts) {
                String t_name = item.getName();
                if (t_name.indexOf(keywords.toString()) != -1 || PinyinUtil.toPinyin(t_name).startsWith(keywords.toString())) {
                    values.add(item);
                }
            }
        } else {
            values = contacts;
        }
        adapter.setFriends(values);
    }

    @Override
    protected void getDataAgain() {
    }


    @Override
    protected void loadViewLayout() {
        showLoadDataAnim();
        setContentView(R.layout.friend_contact_invite);
        setTitleBarView(true, getResources().getString(R.string.title_friend_invite), true);
        // Slides this screen in from the right while the previous one stays in place.
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
        filterEdit = (EditText) getView(R.id.filter_edit);
        // Input method manager, likely used to raise the keyboard for filterEdit.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and setListener both check the flag, and each clears it after showing the
        // dialog, so one sent invite shows the dialog only once.
        if (AppFlags.inviteSent) {
            showSuccessDialog();
            AppFlags.inviteSent = false;
        }
        // Posted 400 ms later on filterEdit's queue instead of running at once.
        filterEdit.postDelayed(new FriendInviteShowKeyboard(this), 400L);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new FriendInviteItemClickListener(this));
        if (AppFlags.inviteSent) {
            showSuccessDialog();
            AppFlags.inviteSent = false;
        }
    }

}
