/*
 * Opens the detail screen for a tapped question in the frequent-questions list, passing the row
 * position as the questionId extra.
 */
package com.talbetix.faith.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    final AboutUsOftenQuestionActivity activity;

    QuestionItemClickListener(AboutUsOftenQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.intent = new Intent(activity, AboutUsOftenQuestionDesActivity.class);
        // The position is zero-based, so tapping the first row sends 0.
        activity.intent.putExtra("questionId", position);
        activity.startActivity(activity.intent);
    }
}
