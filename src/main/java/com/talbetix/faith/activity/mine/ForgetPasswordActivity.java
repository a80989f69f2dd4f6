/*
 * Password-reset screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password typed twice. onClick reads all four fields on every click,
 * validates them, encodes the password with PasswordEncoder and sends resetPwd through a Requester
 * proxy answered by ForgetPasswordVerifyListener. loginUser sends a login request answered by
 * ForgetPasswordLoginListener. The canSendCode flag blocks repeated code requests.
 */
package com.talbetix.faith.activity.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.UserManager;
import com.talbetix.faith.util.PasswordEncoder;
import com.talbetix.faith.util.ToastUtil;

import java.util.regex.Pattern;

public class ForgetPasswordActivity extends BaseActivity {
  private ClearEditText phoneEditText, codeEditText, newPasswordEditText,
      newPasswordAgainEditText;
  private Button codeButton, submitButton;
  private String phoneNumber;
  CodeCountDownTimer countDownTimer;
  /**
   * True while a new code may be requested. onClick clears it after sending a request, and in this
   * class only CodeCountDownTimer.onFinish sets it back to true.
   */
  private boolean canSendCode = true;

  //提交后台重设密码
  private void resetPassword(final String phone, final String code, final String password) {
    Requester.createProxyRequester(UserManager.class, new ForgetPasswordVerifyListener(this, phone, password))
            .resetPwd(phone, code, password);
  }

  private boolean isValidPhone(String phone) {
    boolean valid = false;
    // Accepts an optional +86- or 86- prefix, then 13x, 15x, 18x or 147 followed by eight more
    // digits, e.g. 13812345678 or 86-13812345678. Anything else shows a toast and returns false
    // without clearing the field.
    if (!TextUtils.isEmpty(phone) && phone.matches("^((\\+86-)|(86-))?(13[0-9]|15[0-9]|18[0-9]|147)\\d{8}$")) {
      valid = true;
    } else {
      ToastUtil.showToast(mContext, "请输入一个有效的手机号码！");
    }
    return valid;
  }

  /**
   * Checks the rules in order: phone format, non-empty code, password and confirmation, length 6
   * to 12, not all digits, then equality. Only the first failing rule shows a toast. A password
   * failure clears both password fields and a bad phone clears the phone field.
   */
  private boolean validateRegisterForm(final String phone, String password, String passwordAgain,
      String code) {
    boolean valid = false;
    if (!TextUtils.isEmpty(phone) && phone.matches("^((\\+86-)|(86-))?(13[0-9]|15[0-9]|18[0-9]|147)\\d{8}$")) {
      if (TextUtils.isEmpty(code)) {
        ToastUtil.showToast(mContext, "请输入验证码！");
      } else if (TextUtils.isEmpty(password)) {
        ToastUtil.showToast(mContext, "请输入密码。");
      } else if (TextUtils.isEmpty(passwordAgain)) {
        ToastUtil.showToast(mContext, "请输入验证密码。");
      } else if (password.length() < 6 || passwordAgain.length() < 6) {
        ToastUtil.showToast(mContext, "请设置一个6-16位的密码保障安全");
        newPasswordEditText.setText("");
        newPasswordAgainEditText.setText("");
      } else if (password.length() > 12 || passwordAgain.length() > 12) {
        ToastUtil.showToast(mContext, "请设置一个6-16位的密码保障安全");
        newPasswordEditText.setText("");
        newPasswordAgainEditText.setText("");
      } else if (isNumeric(password) || isNumeric(passwordAgain)) {
        ToastUtil.showToast(mContext, "请输入6-12位英文数字组成的密码！");
        newPasswordEditText.setText("");
        newPasswordAgainEditText.setText("");
      } else {
        if (!password.equals(passwordAgain)) {
          ToastUtil.showToast(mContext, "密码两次输入不一致。请重新输入密码！");
          newPasswordEditText.setText("");
          newPasswordAgainEditText.setText("");
        } else {
          valid = true;
        }
      }
    } else {
      ToastUtil.showToast(mContext, "请输入一个有效的手机号码！");
      phoneEditText.setText("");
    }
    return valid;
  }

  private boolean isNumeric(String str) {
    Pattern pattern = Pattern.compile("[0-9]*");
    return pattern.matcher(str).matches();
  }

  //向服务器请求获取验证码
  private void requestVerifyCode(String phone) {
    Requester.createProxyRequester(UserManager.class, new SendCodeListener(this)).getVerifyCode(phone, 2);
  }

  //请求后台重新登录
  protected void loginUser(String phoneNumber, String encodePassword) {
    Requester.createProxyRequester(UserManager.class, new ForgetPasswordLoginListener(this)).userLogin(phoneNumber, encodePassword);
  }

  /**
   * Each tick shows whole seconds left on codeButton, e.g. 59999 ms gives 59. onFinish restores
   * the button label and allows another code request.
   */
  class CodeCountDownTimer extends CountDownTimer {

    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override public void onFinish() {
      canSendCode = true;
      codeButton.setText("获取验证码");
    }

    @Override public void onTick(long millisUntilFinished) {
      codeButton.setText(String.valueOf(millisUntilFinished / 1000) + "秒后再次获取");
    }
  }

  @Override protected void findViewById() {
    phoneEditText = (ClearEditText) findViewById(R.id.et_phone_number);
    codeEditText = (ClearEditText) findViewById(R.id.et_enter_code);
    newPasswordEditText = (ClearEditText) findViewById(R.id.et_new_password);
    newPasswordAgainEditText = (ClearEditText) findViewById(R.id.et_new_password_again);
    codeButton = (Button) findViewById(R.id.btn_enter_code);
    submitButton = (Button) findViewById(R.id.btn_register_submit);
  }

  @Override protected void getDataAgain() {
  }

  @Override protected void loadViewLayout() {
    setContentView(R.layout.user_forget_password);
    setTitleBarView(true, getResources().getString(R.string.title_user_password_forget), true);
  }

  /**
   * The fields are read before the switch so every branch sees the current trimmed text. The
   * back-button branch sets RESULT_CANCELED before finishing.
   */
  @Override public void onClick(View v) {
    phoneNumber = phoneEditText.getText().toString().trim();
    String code = codeEditText.getText().toString().trim();
    String password = newPasswordEditText.getText().toString().trim();
    String passwordAgain = newPasswordAgainEditText.getText().toString().trim();
    switch (v.getId()) {
      case R.id.title_bar_back_btn:
        //返回上一个页面，并标记取消,
        this.setResult(RESULT_CANCELED);
        finish();
        break;
      case R.id.btn_register_submit:
        // The phone, the raw password and the resetting flag go into AppFlags before validation,
        // so they are set even when the form is rejected. Only the encoded password is sent to
        // resetPwd.
        AppFlags.savedPhoneNumber = phoneNumber;
        AppFlags.savedPassword = password;
        AppFlags.isResetting = true;
        if (validateRegisterForm(phoneNumber, password, passwordAgain, code)) {
          String encode = PasswordEncoder.encode(password);
          resetPassword(phoneNumber, code, encode);
        }
        break;
      case R.id.btn_enter_code:
        // The phone check comes first, so an invalid number neither sends a request nor clears
        // canSendCode.
        boolean validPhone = isValidPhone(phoneNumber);
        if (!validPhone) return;
        if (canSendCode) {
          requestVerifyCode(phoneNumber);
          canSendCode = false;
        } else {
          Toast.makeText(mContext, "请稍等...", Toast.LENGTH_LONG).show();
        }
        break;
      default:
        break;
    }
  }

  @Override protected void processLogic() {
  }

  @Override protected void setListener() {
    submitButton.setOnClickListener(this);
    codeButton.setOnClickListener(this);
  }
}
