/*
 * Static about screen. processLogic fills one text view with the app version from RequestUtils,
 * prefixed with the label 版本号 (version number), and fills another with a fixed product
 * description.
 */
package com.talbetix.faith.activity.mine;

import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.util.RequestUtils;

public class AboutUsTalbetixActivity extends BaseActivity {
  private TextView versionTextView;
  private TextView descriptionTextView;

  @Override protected void findViewById() {
    versionTextView = (TextView) findViewById(R.id.tv_borroto_name);
    descriptionTextView = (TextView) findViewById(R.id.tv_payway);
  }

  @Override protected void getDataAgain() {
  }

  @Override protected void loadViewLayout() {
    setContentView(R.layout.about_us_talbetix_activity);
    setTitleBarView(true, getResources().getString(R.string.about_us_activity_title), true);
  }

  @Override protected void processLogic() {
    String version = RequestUtils.getAppVersion(AboutUsTalbetixActivity.this);
    // The version is concatenated as returned, so a null value would show as the text null.
    versionTextView.setText("版本号" + version);
    descriptionTextView.setText("     友信宝是全国首款电子借据的手机APP应用。要提供互联网社交金融的服务，服务内容包括1.好友之间的社交账务管理及电子借据认证。2.个人生活账务记录及到期提醒。3.AA聚会互动活动。4.个人友信宝信用查询");
  }

  @Override protected void setListener() {
  }
}
