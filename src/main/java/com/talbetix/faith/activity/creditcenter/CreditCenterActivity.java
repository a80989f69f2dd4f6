/*
 * Shows a hub screen of six buttons, each of which opens a credit ranking screen. The activity
 * itself is the click listener for every button: setListener wires them, and onClick builds one
 * Intent aimed at CreditCenterListActivity with a "category" extra that names the ranking. The
 * dishonest-times button is the exception; it retargets that Intent to
 * CreditCenterDishonestActivity and sends no extra. The lookups in findViewById only find the
 * buttons once loadViewLayout has set the layout.
 */
package com.talbetix.faith.activity.creditcenter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.network.bean.TCreditCenter;

public class CreditCenterActivity extends BaseActivity implements
        android.view.View.OnClickListener {
    /**
     * Each of these buttons is matched to one case in onClick by its view id. A new button needs a
     * listener in setListener and a case there, or clicking it opens nothing.
     */
    private Button lendMoneyRankButton;
    private Button friendsSunRankButton;
    private Button participateRankButton;
    private Button dishonestTimesListButton;
    private Button friendInviteRankButton;
    private Button lendTimesRankButton;

    @Override
    protected void findViewById() {
        lendMoneyRankButton = (Button) findViewById(R.id.btn_lend_money_rank);
        friendsSunRankButton = (Button) findViewById(R.id.btn_friends_sun_rank);
        participateRankButton = (Button) findViewById(R.id.btn_participate_rank);
        dishonestTimesListButton = (Button) findViewById(R.id.btn_dishonest_times_list);
        friendInviteRankButton = (Button) findViewById(R.id.btn_friend_invite_rank);
        lendTimesRankButton = (Button) findViewById(R.id.btn_lend_times_rank);
    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.tcredit_center);
        setTitleBarView(true, "信用大厅", false);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first, then the switch. An id that is not in the
        // switch builds an Intent that is never started.
        super.onClick(v);
        Intent intent = new Intent();
        intent.setClass(this, CreditCenterListActivity.class);
        switch (v.getId()) {

            case R.id.btn_participate_rank:
                // CreditCenterListActivity reads this key with getSerializableExtra and casts the
                // value to CreditRankCategory, so both the key and the enum type must match.
                intent.putExtra("category", TCreditCenter.CreditRankCategory.PARTICIPATE_RANK);
                startActivity(intent);
                break;

            case R.id.btn_friend_invite_rank:
                intent.putExtra("category", TCreditCenter.CreditRankCategory.FRIEND_INVITE_RANK);
                startActivity(intent);
                break;

            case R.id.btn_lend_money_rank:
                intent.putExtra("category", TCreditCenter.CreditRankCategory.LEND_MONEY_RANK);
                startActivity(intent);
                break;

            case R.id.btn_friends_sun_rank:
                intent.putExtra("category", TCreditCenter.CreditRankCategory.FRIENDS_SUM_RANK);
                startActivity(intent);
                break;

            case R.id.btn_lend_times_rank:
                intent.putExtra("category", TCreditCenter.CreditRankCategory.LEND_TIMES_RANK);
                startActivity(intent);
                break;

            case R.id.btn_dishonest_times_list:
                // Replaces the target set above, so this click opens the dishonest board instead,
                // with no category extra.
                intent.setClass(this, CreditCenterDishonestActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
        lendMoneyRankButton.setOnClickListener(this);
        friendsSunRankButton.setOnClickListener(this);
        participateRankButton.setOnClickListener(this);
        dishonestTimesListButton.setOnClickListener(this);
        friendInviteRankButton.setOnClickListener(this);
        lendTimesRankButton.setOnClickListener(this);
    }

}
