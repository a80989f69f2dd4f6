/*
 * Shows the questions of one help category, chosen by the int extra questionId, in a list with
 * section headings. processLogic builds the string array and the positions of its heading rows,
 * sets the title bar, and passes both to AboutUsAdapter.
 */
package com.talbetix.faith.activity.mine;

import android.widget.ListView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.AboutUsAdapter;

import java.util.ArrayList;
import java.util.List;

public class AboutUsOftenQuestionDesActivity extends BaseActivity {
  private ListView questionListView;

  @Override protected void findViewById() {
    questionListView = (ListView) findViewById(R.id.about_us_borrow_loan_lv);
  }

  @Override protected void getDataAgain() {
  }

  @Override protected void loadViewLayout() {
    setContentView(R.layout.about_us_borrow_loan);
  }

  @Override protected void processLogic() {
    String mQuestions[] = null;
    // Indices into mQuestions of the rows that are section headings. For case 0 these are 0 and 7,
    // the two rows that begin with 关于 (about); for case 1 they are 0 and 3.
    List<Integer> mQuestionsWithTitleID = new ArrayList<Integer>();
    mQuestionsWithTitleID.clear();
    // A missing extra defaults to 0, so the borrowing and lending category is shown.
    int questionID = getIntent().getIntExtra("questionId", 0);
    switch (questionID) {
      case 0:
        mQuestions = new String[] {
            "关于借入", "如何向好友借款?", "借款利息怎么算?", "如何加快借款进度?", "如何还钱?", "逾期不还会怎么样?", "是否可以延期还款?"
            , "关于借出", "如何借钱给好友?", "好友借钱不还怎么办?", "如何收款?",
        };
        mQuestionsWithTitleID.add(0);
        mQuestionsWithTitleID.add(7);
        setTitleBarView(true, "借入借出", true);
        break;
      case 1:
        mQuestions = new String[] {
            "关于充值", "充值限额是多少?", "充值需要付费吗?", "关于提现", "提现限额是多少?", "提现需要付费吗?",
        };
        mQuestionsWithTitleID.add(0);
        mQuestionsWithTitleID.add(3);
        setTitleBarView(true, "充值提现", true);
        break;
      case 2:
        setTitleBarView(true, "信用大厅", true);
        break;
      case 3:
        setTitleBarView(true, "AA活动", true);
        break;
      case 4:
        setTitleBarView(true, "随手记", true);
        break;
      case 5:
        setTitleBarView(true, "友信宝", true);
        break;
      default:
        break;
    }
    // Cases 2 to 5 only set a title and leave mQuestions null, so no adapter is set and the list
    // stays empty. An unknown id sets neither a title bar nor an adapter.
    if (mQuestions != null) {
      questionListView.setAdapter(new AboutUsAdapter(getApplicationContext(), mQuestions,mQuestionsWithTitleID));
    }
  }

  @Override protected void setListener() {
  }
}
