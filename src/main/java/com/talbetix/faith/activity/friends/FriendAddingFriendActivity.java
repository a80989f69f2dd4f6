/*
 * Shows one person's profile and acts on it according to the lookDetailsStatus extra. Status 2
 * gives a details screen whose buttons start the borrowing and quick-loan flows. Any other status
 * shows the add layout, where status 1 sends a friend request and status 3 accepts one.
 * findViewById loads the profile and binds it through bindInviteInfo, then processLogic picks the
 * layout. onSaveInstanceState and onRestoreInstanceState carry the profile across recreation.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.VerifyDialogs;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendBorrowingActivity;
import com.talbetix.faith.activity.friendborrowfriend.FriendQuickingLoanActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendInvideFriendValueInfo;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.BitmapUtils;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.StringUtil;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.CircularImage;

import java.io.Serializable;

//添加好友
public class FriendAddingFriendActivity extends MiddleBaseActivity {
    private CircularImage avatar;
    private TextView nicknameView;
    private TextView yxbIdView;

    private TextView noteView; //备注
    private EditText messageEdit;

    private FriendInvideFriendValueInfo inviteInfo;
    /**
     * Set only when the profile came from a FriendListItemInfo in ValueStore; the lend button
     * passes it on to FriendQuickingLoanActivity.
     */
    private FriendListItemInfo friendItem;
    private Button addButton;
    private Button lendButton;


    /**
     * Defaults to 0; the values 1, 2 and 3 pick the behaviour in processLogic and onClick.
     */
    private int detailsStatus = 0;

    private void bindInviteInfo(FriendInvideFriendValueInfo inviteInfo) {
        // A null profile leaves the views untouched.
        if (inviteInfo != null) {
            noteView.setText(inviteInfo.userNote);

            nicknameView.setText(inviteInfo.name);
            yxbIdView.setText(inviteInfo.yxbId);
            // Avatar order: an in-memory bitmap first, then a non-empty image URL loaded by
            // Picasso with the default photo as placeholder, otherwise the default photo decoded
            // from resources.
            if (inviteInfo.image == null) {
                if (StringUtil.isNotEmpty(inviteInfo.imageUrl) && !inviteInfo.imageUrl.equals("")) {
                    Picasso.with(mContext).load(inviteInfo.imageUrl).placeholder(R.drawable.photo_default).fit().centerInside().into(avatar);
                } else {
                    Bitmap bitmap = BitmapUtils.decodeResource(mContext, R.drawable.photo_default);
                    avatar.setImageBitmap(bitmap);
                }
            } else {
                avatar.setImageBitmap(inviteInfo.image);
            }
        }
    }

    @Override
    protected void findViewById() {
        avatar = (CircularImage) findViewById(R.id.iv_friend_photo);
        nicknameView = (TextView) findViewById(R.id.tv_friend_nickname);
        yxbIdView = (TextView) findViewById(R.id.tv_friend_yxbid);
        messageEdit = (EditText) findViewById(R.id.tv_message);
        addButton = (Button) findViewById(R.id.btn_add_submit);
        lendButton = (Button) findViewById(R.id.btn_borrow_out);
        findViewById(R.id.btn_put_black).setOnClickListener(this);

        noteView = (TextView) getView(R.id.tv_friend_note);

        //读取加好友数据
        try {
            // Any exception from this lookup is printed and leaves inviteInfo null, so loading
            // falls through to the intent.
            inviteInfo = ValueStore.getInstance().get("AddingContact", FriendInvideFriendValueInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        detailsStatus = intent.getIntExtra("lookDetailsStatus", 0);

        // Sources are tried in order: ValueStore as FriendInvideFriendValueInfo, then the intent
        // extra, then ValueStore as FriendListItemInfo. In the last case the friend user is copied
        // field by field: phone and userName both take the username, and userNote takes the
        // signature.
        if (inviteInfo == null) {
            Serializable value = intent.getSerializableExtra("AddingContact");
            if (value != null && value instanceof FriendInvideFriendValueInfo) {        //判断获取的数据是不是好友信息相关数据
                inviteInfo = (FriendInvideFriendValueInfo) value;
            } else {        //通讯录往数据模型转型
                friendItem = ValueStore.getInstance().get("AddingContact", FriendListItemInfo.class);    //详细信息时接收数据
                User fUser = friendItem.tFriendRelation.getFriendTUser();

                inviteInfo = new FriendInvideFriendValueInfo();
                inviteInfo.t_id = fUser.getT_id();
                inviteInfo.name = fUser.getNickname();
                inviteInfo.userName = fUser.getUsername();
                inviteInfo.yxbId = fUser.getYxbId();
                inviteInfo.phone = fUser.getUsername();
                inviteInfo.imageUrl = fUser.getIconAddr();
                inviteInfo.userNote = fUser.getSignature();
            }
        }
        // The entry is removed once read, so a later screen does not pick up this profile; the
        // lend button puts friendItem back under the same key.
        ValueStore.getInstance().remove("AddingContact");
        bindInviteInfo(inviteInfo);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.friend_add_or_borrow);
    }

    @Override
    protected void processLogic() {
        // Any status other than 2, including the default 0, gets the add layout, and only that
        // branch hides ll3.
        if (detailsStatus != 2) {
            setTitleBarView(true, getResources().getString(R.string.title_friend_context_adding), true);
            findViewById(R.id.ll1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll2).setVisibility(View.GONE);
            findViewById(R.id.ll3).setVisibility(View.GONE);
        } else {
            setTitleBarView(true, getResources().getString(R.string.xiangxi_xinxi), true);
            findViewById(R.id.ll1).setVisibility(View.GONE);
            findViewById(R.id.ll2).setVisibility(View.VISIBLE);
            addButton.setText(R.string.xiangta_jiekuan);
            lendButton.setText(R.string.kuaisu_fangkuan);
        }
    }

    @Override
    protected void setListener() {
        addButton.setOnClickListener(this);
        title_bar_back_btn.setOnClickListener(this);
        lendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btn_put_black uses this listener but has no case here, so it reaches only super.onClick,
        // which runs after the switch for every view.
        switch (v.getId()) {
            case R.id.btn_borrow_out: {   //借款
                user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);        //获取当前用户的信息
                // The loan screen opens only for a user who is returned here and passes
                // checkAccountStatus; it receives borrowType 4.
                if (user != null && VerifyDialogs.checkAccountStatus(user, mContext)) {
                    Intent intent = new Intent(this, FriendQuickingLoanActivity.class);
                    ValueStore.getInstance().put("AddingContact", friendItem);
                    intent.putExtra("borrowType", 4);
                    startActivity(intent);
                }
                break;
            }
            case R.id.btn_add_submit: {                                 //添加                                //批准        //向他借款
                // Status 3 accepts by the profile's t_id, and status 1 sends a request to its
                // username with the typed message; both use the inherited user field as it stands.
                // Status 2 fetches the user again and opens FriendBorrowingActivity with
                // borrowType 5. Status 0 does nothing.
                if (detailsStatus == 3) {           //批准
                    FriendActions.acceptFriendRequest(user, inviteInfo.t_id, mContext, null);
                } else if (detailsStatus == 1) {        //添加给给他发送请求
                    FriendActions.addFriendByMobile(user, inviteInfo.userName, messageEdit.getText().toString(), mContext);
                } else if (detailsStatus == 2) {        //向他借款
                    user = TalbeTixApplication.getInstance().getUserOrLoginForResult(mContext);        //获取当前用户的信息
                    if (user != null) {
                        Intent intent = new Intent(this, FriendBorrowingActivity.class);
                        intent.putExtra("borrowType", 5);
                        startActivity(intent);
                    }
                }
                break;
            }
        }
        super.onClick(v);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Redraws the profile saved by onSaveInstanceState, since the ValueStore entry was
            // removed on the first load; a null bundle leaves the current profile in place.
            inviteInfo = (FriendInvideFriendValueInfo) savedInstanceState.getSerializable("FriendInvideFriendValueInfo");

            bindInviteInfo(inviteInfo);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // inviteInfo is saved as a Serializable under the key that onRestoreInstanceState reads
        // back.
        outState.putSerializable("FriendInvideFriendValueInfo", inviteInfo);
    }
}
