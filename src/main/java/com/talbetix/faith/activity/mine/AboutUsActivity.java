/*
 * Hub screen with three tappable rows: one opens the FAQ through WebPageLauncher, and the others
 * start AboutUsFeedBackActivity or the app description screen. BaseActivity's hooks build it:
 * loadViewLayout sets the layout and title bar, findViewById binds the rows, and setListener sends
 * their clicks to onClick.
 */
package com.talbetix.faith.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.util.WebPageLauncher;

public class AboutUsActivity extends BaseActivity {

  RelativeLayout oftenQuestionLayout, feedbackLayout, aboutTalbetixLayout;
  Intent intent;

  @Override protected void findViewById() {
    oftenQuestionLayout = (RelativeLayout) findViewById(R.id.rl_often_questen);
    feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
    aboutTalbetixLayout = (RelativeLayout) findViewById(R.id.rl_about_talbetix);
  }

  @Override protected void getDataAgain() {
  }

  @Override protected void loadViewLayout() {
    setContentView(R.layout.about_us_activity);
    setTitleBarView(true, getResources().getString(R.string.about_us_activity_title), true);
  }

  /**
   * BaseActivity.onClick runs first so its own views keep working. The rows are then told apart by
   * view id, and any other id falls through with no action.
   */
  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.rl_often_questen:
        WebPageLauncher.getInstance(mContext).openFaq();
        break;
      case R.id.rl_feedback:
        intent = new Intent(this, AboutUsFeedBackActivity.class);
        startActivity(intent);
        break;
      case R.id.rl_about_talbetix:
        intent = new Intent(this, AboutUsTalbetixActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override protected void processLogic() {
  }

  @Override protected void setListener() {
    oftenQuestionLayout.setOnClickListener(this);
    feedbackLayout.setOnClickListener(this);
    aboutTalbetixLayout.setOnClickListener(this);
  }
}
