/*
 * Lists six help categories with a plain ArrayAdapter and hands item taps to
 * QuestionItemClickListener. The titles are in the same order as questionId cases 0 to 5, which
 * AboutUsOftenQuestionDesActivity uses to set its title bar.
 */
package com.talbetix.faith.activity.mine;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;

public class AboutUsOftenQuestionActivity extends BaseActivity {
  Intent intent;
  private ListView questionListView;

  @Override protected void findViewById() {
    questionListView = (ListView) findViewById(R.id.lv_about_us_often_question);
  }

  @Override protected void getDataAgain() {
  }

  @Override protected void loadViewLayout() {
    setContentView(R.layout.about_us_often_question);
    setTitleBarView(true, getResources().getString(R.string.about_us_often_question_title), true);
  }

  @Override protected void processLogic() {
    String[] mQuestions = {
        "借入借出", "充值提现", "信用大厅", "AA活动","随手记", "友信宝"
    };
    // Each row inflates about_us_item_normal and shows its string in the tv_about_us_item_normal
    // view. The adapter is built with the application context.
    questionListView.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
        R.layout.about_us_item_normal, R.id.tv_about_us_item_normal, mQuestions));
  }

  @Override protected void setListener() {
    QuestionItemClickListener questionItemClickListener =
            new QuestionItemClickListener(this);
    questionListView.setOnItemClickListener(questionItemClickListener);
  }
}
