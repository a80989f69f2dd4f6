/*
 * Shows one ranking entry at full screen width, with name, rank title and picture. onCreate
 * removes the title bar, sets the layout and widens the window to the screen width, then looks up
 * the views and fills them. The entry does not come in the Intent: bindData reads it from
 * ValueStore under the key "TCreditCenter", so a caller must store it there before starting this
 * screen.
 */
package com.talbetix.faith.activity.creditcenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.ValueStore;

public class LendMoneyRankDetailActivity extends Activity {
    TextView realNameView;
    TextView rankTitleView;
    TextView detailInfoView;
    TextView listInfoView;
    Button addFriendButton;
    ImageView userPictureView;
    private TCreditCenter creditCenter;

    /**
     * 填充数据
     */
    private void bindData() {
        creditCenter = ValueStore.getInstance().get("TCreditCenter", TCreditCenter.class);
        // A null entry leaves the layout's default text in place and the add-friend button without
        // a listener.
        if (creditCenter == null) {
            LogUtil.d("LHF", "显示失败");
            return;
        }
        realNameView.setText(creditCenter.getRealName() + " —— ");
        rankTitleView.setText("\u273f " + creditCenter.getRankTitle() + "\u273f");
        // Picasso loads only a non-empty icon address. The same drawable serves as placeholder and
        // error image, and fit() sizes the image to the view.
        if (!TextUtils.isEmpty(creditCenter.getIconAddr())) {
            Picasso.with(this).load(creditCenter.getIconAddr())
                    .placeholder(R.drawable.aaparty_picwall_empty_photo)
                    .error(R.drawable.aaparty_picwall_empty_photo).fit().centerInside()
                    .into(userPictureView);
        }
        addFriendButton.setOnClickListener(new LendMoneyAddFriendListener(this));
    }

    /**
     * 查找控件
     */
    private void initViews() {
        userPictureView = (ImageView) findViewById(R.id.lendMoneyRankuserpicture);
        realNameView = (TextView) findViewById(R.id.realName1);
        rankTitleView = (TextView) findViewById(R.id.rankTitle1);
        detailInfoView = (TextView) findViewById(R.id.detailInfo);
        listInfoView = (TextView) findViewById(R.id.listInfo1);
        addFriendButton = (Button) findViewById(R.id.addFriends);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects it once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.tcredit_centerlend_money_rank_listview_detail);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels; // 窗口宽度

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Only the width is set; the height keeps the value from the window's current attributes.
        lp.width = w;
        this.getWindow().setAttributes(lp);
        // initViews must run before bindData, which writes into these views.
        initViews();
        bindData();
    }

}
