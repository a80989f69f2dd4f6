/*
 * Lets the user send a payment reminder text built from a template. The launching intent supplies
 * a template item id and its description, which prefills the notes field and the character
 * counter; description is read in loadViewLayout and must be set before findViewById uses it. Each
 * resume fills the sender name and token from the logged-in user, and tapping the phone row opens
 * a friend picker whose returned phone fills the number field. Send validates the input and opens
 * a confirm dialog; sendMessage posts through SmilePromptManager and showSuccessDialog shows a
 * one-button notice.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.MiddleBaseActivity;
import com.talbetix.faith.activity.friends.FriendSecretaryFriendInviteActivity;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.SmilePromptManager;
import com.talbetix.faith.util.ToastUtil;

/**
 * 朋友-->催款小秘书界面
 */
public class FriendSecretaryMessageEditActivity extends MiddleBaseActivity {

    /**
     * Session token copied from the user in onResume; stays null while there is no user.
     */
    String yxbToken;
    /**
     * Template item id from the sMItemID extra, 0 when the extra is missing.
     */
    int itemId;
    /**
     * Template text from the sMDescript extra; findViewById and the reset click call length() on
     * it, so the launching intent must supply it.
     */
    private String description;
    EditText notesEdit;
    EditText telEdit;
    TextView countsText;
    CharSequence hint;
    /**
     * Upper bound shown after the slash in the counter text, set to 70 in findViewById.
     */
    int maxLength;
    Button sendButton;
    EditText nameEdit;
    /**
     * name, tel and notes hold the trimmed input captured by validateInput for the send that
     * follows the confirm dialog.
     */
    String name;
    String tel;
    String notes;
    RelativeLayout telLayout;
    ImageView editHymbImage;

    /**
     * Watcher on the notes field; it is detached whenever the field is filled from code, so
     * template text set programmatically does not reach it.
     */
    TextWatcher textWatcher = new EditTextWatcher(this);

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.friend_secretary_message_edit);
        setTitleBarView(true, "催款小秘书", true);
        itemId = getIntent().getIntExtra("sMItemID", 0);
        description = getIntent().getStringExtra("sMDescript");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts result code 0, the same value as Activity.RESULT_CANCELED; requestCode is not
        // checked.
        if (resultCode == 0) {
            if (data != null) {
                Bundle bundle = data != null ? data.getExtras() : null;
                bundle.getString("name");
                String phone = bundle.getString("phone");
                // Only the picked phone goes into the form; the name field keeps the sender's own
                // name.
                telEdit.setText(phone);
            }
        }
    }

    @Override
    protected void findViewById() {
        title_bar_back_btn = (ImageView) findViewById(R.id.title_bar_back_btn);
        title_bar_other_btn = (TextView) findViewById(R.id.title_bar_other_btn);
        editHymbImage = (ImageView) findViewById(R.id.iv_edit_hymb);
        notesEdit = (EditText) findViewById(R.id.et_send_message_notes);
        nameEdit = (EditText) findViewById(R.id.et_user_name);
        telEdit = (EditText) findViewById(R.id.et_send_message_tel);
        sendButton = (Button) findViewById(R.id.btn_send_message_go);
        telLayout = (RelativeLayout) findViewById(R.id.rl_send_message_tel);
        countsText = (TextView) findViewById(R.id.tv_send_message_counts);
        // Detach, set the template text, then reattach, so the initial fill is not handled as
        // typing.
        notesEdit.removeTextChangedListener(textWatcher);
        notesEdit.setText(description);
        notesEdit.addTextChangedListener(textWatcher);
        // The reset icon starts clickable; its click handler turns it off after restoring the
        // template.
        editHymbImage.setClickable(true);
        maxLength = 70;

        // The counter starts at the template length, e.g. a 25-character template shows 25/70.
        countsText.setText(description.length() + "/" + maxLength);

    }

    @Override
    protected void getDataAgain() {

    }

    @Override
    protected void setListener() {
        // All three clicks are routed to this activity's onClick and told apart by view id.
        editHymbImage.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        telLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_send_message_go:
                // Only a passing validation opens the confirm dialog; the message is sent from
                // that dialog, not here.
                boolean valicate = validateInput();
                if (valicate) {
                    showConfirmDialog(mContext, "是否确认发送？");
                }
                break;
            case R.id.rl_send_message_tel:
                Intent intent = new Intent(this, FriendSecretaryFriendInviteActivity.class);
                startActivityForResult(intent, 0);
                break;
            // Restores the template text and counter without firing the watcher, then greys out
            // the icon and disables it so further taps are ignored.
            case R.id.iv_edit_hymb:
                notesEdit.removeTextChangedListener(textWatcher);
                notesEdit.setText(description);
                notesEdit.addTextChangedListener(textWatcher);
                countsText.setText(description.length() + "/" + maxLength);
                editHymbImage.setImageResource(R.drawable.friend_secretary_edit_hymb_no);
                editHymbImage.setClickable(false);
                break;
        }

    }


    /**
     * Captures the trimmed fields into name, tel and notes, then returns false with a toast at the
     * first failing check in this order: empty name, empty number, number not matching the
     * pattern. Empty notes fall back to the template text instead of failing.
     */
    private boolean validateInput() {
        notes = notesEdit.getText().toString().trim();
        tel = telEdit.getText().toString().trim();
        name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(notes)) {
            notes = description;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(mContext, "请输入您的姓名");
            return false;
        }

        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showToast(mContext, "Ta的手机号不能为空！");
            return false;
        }
        // Accepts an optional +86- or 86- prefix, then 13x, 14x, 15x, 18x, 170, 176, 177 or 178,
        // then exactly 8 digits; e.g. 86-13812345678 passes, while 17112345678 fails on the 171
        // prefix.
        boolean matches = tel.matches("^((\\+86-)|(86-))?(13[0-9]|14[0-9]|15[0-9]|18[0-9]|170|176|177|178)\\d{8}$");
        if (!matches) {
            ToastUtil.showToast(mContext, "请输入正确的手机号!");
            return false;
        }
        return true;
    }

    /**
     * Builds a bottom-styled dialog from the shared exit layout with the button roles swapped:
     * bt_loan_cancle carries the confirm label and gets ConfirmSaveClickListener, while
     * bt_loan_sure carries the cancel label and gets DialogDismissClickListener.
     */
    private void showConfirmDialog(Context mContext, String title) {
        final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
        View view = View.inflate(mContext, R.layout.dialog_mine_exit_fw, null);
        Button sure = (Button) view.findViewById(R.id.bt_loan_sure);
        Button cancle = (Button) view.findViewById(R.id.bt_loan_cancle);
        TextView titleView = (TextView) view.findViewById(R.id.tv_mine_title);
        TextView title_content = (TextView) view.findViewById(R.id.tv_title_content);
        cancle.setText("确定");
        sure.setText("取消");
        titleView.setText("友情提示");
        title_content.setText(title);
        cancle.setOnClickListener(new ConfirmSaveClickListener(this, dialog));
        sure.setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * submitMessage receives the mobile number before the message content, unlike this method's
     * own parameter order, so keep the two aligned when editing either.
     */
    final void sendMessage(String yxbToken, int TempItemID, String PMessageContent, String TempMobile, String Note) {
        Requester.createProxyRequester(SmilePromptManager.class, new EmptyResultRequestListener(this)).submitMessage(yxbToken, TempItemID, TempMobile, PMessageContent, Note);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the sender name and token on every resume, so a name typed before opening the
        // friend picker is replaced on return; with no user both keep their old values.
        if (user != null) {
            nameEdit.setText(user.getNickname());
            yxbToken = user.getYxbToken();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Reuses the confirm layout with a single button: bt_loan_sure is hidden and bt_loan_cancle,
     * labelled OK, gets FinishDialogClickListener.
     */
    final void showSuccessDialog() {

        final Dialog dialog = new Dialog(mContext, R.style.MySelectPhotoDialogStyleBottom);
        View view = View.inflate(mContext, R.layout.dialog_mine_exit_fw, null);
        Button sure = (Button) view.findViewById(R.id.bt_loan_sure);
        Button cancle = (Button) view.findViewById(R.id.bt_loan_cancle);
        TextView titleView = (TextView) view.findViewById(R.id.tv_mine_title);
        TextView title_content = (TextView) view.findViewById(R.id.tv_title_content);
        cancle.setText("好的");
        sure.setVisibility(View.GONE);
        titleView.setText("您的催款短信已成功发送!");
        title_content.setText("接收时间受信号影响，若有延时，请耐心等待。");
        cancle.setOnClickListener(new FinishDialogClickListener(this, dialog));
        dialog.setContentView(view);
        dialog.show();
    }
}
