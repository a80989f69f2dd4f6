/*
 * Static checks of a user's verification states. Each returns true when the user may go on, and
 * otherwise prompts with a toast or a bottom dialog. The single-choice dialog offers a confirm
 * button that opens one settings activity, plus cancel. The two-choice dialog offers student and
 * white-collar verification, plus cancel. Every button dismisses its dialog after acting.
 */
package com.talbetix.faith;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbetix.faith.activity.settingcenter.SettingCardIdActivity;
import com.talbetix.faith.activity.settingcenter.SettingStudentIdActivity;
import com.talbetix.faith.activity.settingcenter.SettingWriteCollarActivity;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.ToastUtil;

public class VerifyDialogs {
    /**
     * The confirm button opens targetClass through LaunchActivityDismissListener, and the cancel
     * button only dismisses. The message goes into the title text view.
     */
    private static void showSingleChoiceDialog(String message, Context context, Class targetClass) {
        Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
        View view = View.inflate(context, R.layout.dialog_mine_exit_fw, null);
        Button btnOk = (Button) view.findViewById(R.id.bt_loan_sure);
        Button btnCancle = (Button) view.findViewById(R.id.bt_loan_cancle);
        btnOk.setText(R.string.user_register_first_ok);
        btnCancle.setText(R.string.cancel);
        TextView messageText = (TextView) view.findViewById(R.id.tv_mine_title);
        messageText.setText(message);
        btnOk.setOnClickListener(new LaunchActivityDismissListener(context, targetClass, dialog));
        btnCancle.setOnClickListener(new DismissOnlyListener(dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Like showSingleChoiceDialog but with a middle button: the first button opens targetClass and
     * the middle one opens whiteCollarClass, each then dismissing the dialog.
     */
    private static void showTwoChoiceDialog(String message, Context context, Class targetClass, Class whiteCollarClass) {
        Dialog dialog = new Dialog(context, R.style.MySelectPhotoDialogStyleBottom);
        View view = View.inflate(context, R.layout.dialog_userverify, null);
        Button btnOk = (Button) view.findViewById(R.id.bt_loan_sure);
        Button btnMiddle = (Button) view.findViewById(R.id.bt_loan_middle);
        Button btnCancle = (Button) view.findViewById(R.id.bt_loan_cancle);
        btnOk.setText("学生认证");
        btnMiddle.setText("白领认证");
        btnCancle.setText(R.string.cancel);
        TextView messageText = (TextView) view.findViewById(R.id.tv_mine_title);
        messageText.setText(message);
        btnOk.setOnClickListener(new StudentAuthLaunchListener(context, targetClass, dialog));
        btnMiddle.setOnClickListener(new WhiteCollarLaunchListener(context, whiteCollarClass, dialog));
        btnCancle.setOnClickListener(new DismissDialogListener(dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Student status 0 or 3 prompts to open the student ID screen, each with its own message.
     * Status 1 shows an under-review toast, and status 2 returns true. Any other value returns
     * false without a prompt.
     */
    public static boolean checkStudentStatus(Context context, User user) {
        boolean verified = false;
        switch (user.getStudentStatus()) {
            case 0: {
                showSingleChoiceDialog(context.getString(R.string.dialog_message9), context, SettingStudentIdActivity.class);
                break;
            }
            case 1: {
                ToastUtil.showToast(context, "身份认证需要一段时间审核，您可以逛逛其他功能");
                break;
            }
            case 2: {
                verified = true;
                break;
            }
            case 3: {
                showSingleChoiceDialog(context.getString(R.string.dialog_message10), context, SettingStudentIdActivity.class);
                break;
            }
        }
        return verified;
    }

    /**
     * Statuses 1 through 4 pass. Every other value returns false and prompts to open the card ID
     * screen.
     */
    public static boolean checkAccountStatus(User user, Context context) {
        boolean verified;
        switch (user.getAccountStatus()) {
            case 1:
            case 2:
            case 3:
            case 4: {
                verified = true;
                break;
            }
            default: {
                verified = false;
                showSingleChoiceDialog(context.getString(R.string.dialog_message), context, SettingCardIdActivity.class);
                break;
            }
        }
        return verified;
    }

    /**
     * Passes when either the student or the white-collar status is 2. Otherwise it returns false
     * after one prompt: a toast if either status is 1, else a retry dialog for a status of 3
     * (student checked first), else the two-choice dialog. For example, student 3 with
     * white-collar 1 gives the toast, because the check for 1 comes first.
     */
    public static boolean checkVerificationStatus(Context context, User user) {
        boolean verified = true;
        if (!(user.getStudentStatus() == 2 || user.getWhiteCollarStatus() == 2)) {
            if (user.getStudentStatus() == 1 || user.getWhiteCollarStatus() == 1) {
                ToastUtil.showToast(context, context.getString(R.string.dialog_message2));
            } else if (user.getStudentStatus() == 3) {
                showSingleChoiceDialog(context.getString(R.string.dialog_message10), context, SettingStudentIdActivity.class);
            } else if (user.getWhiteCollarStatus() == 3) {
                showSingleChoiceDialog(context.getString(R.string.dialog_message_whitecollar_fail), context, SettingWriteCollarActivity.class);
            } else {
                showTwoChoiceDialog(context.getString(R.string.dialog_message_image), context, SettingStudentIdActivity.class, SettingWriteCollarActivity.class);
            }
            verified = false;
        }
        return verified;
    }
}
