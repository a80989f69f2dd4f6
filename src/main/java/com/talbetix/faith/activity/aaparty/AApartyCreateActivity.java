/*
 * Shows a grid of party category tiles and starts the first creation step for the tile tapped.
 * Tile sizes come from the screen width: half of it for the large tiles and a quarter for the
 * small ones. The chosen category code is stored in ValueStore under "CATEGORY" before
 * AApartyCreateOneActivity starts with request code 101. When that step returns result 101, this
 * screen sets the same result and finishes, so AApartyActivity receives 101 and switches to the
 * tab it names.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.ValueStore;

public class AApartyCreateActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    ImageView chImage, runningImage, ktvImage, friendImage,
            studyImage, travelingImage, otherImage;
    TextView actorText;
    private int itemWidth;
    private int itemSide;
    // 活动类别
    Integer category;
    private Intent intent;
    private User currentUser;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aaparty_create_activity);
        setTitleBarView(true, getResources()
                .getString(R.string.aaparty_creater_title), true);
        // For example, on a screen 1080 px wide, itemWidth is 540 and itemSide is 270.
        itemWidth = TalbeTixApplication.getInstance().screenWidth / 2;
        itemSide = itemWidth / 2;
        // Uses getSessionUser, not getUserOrLogin, so this may be null. The actor name is then left
        // unset.
        currentUser = TalbeTixApplication.getInstance().getSessionUser();
    }

    @Override
    protected void getDataAgain() {
    }

    @Override
    protected void findViewById() {

        actorText = (TextView) findViewById(R.id.tv_aapart_create_actor);
        chImage = (ImageView) findViewById(R.id.iv_create_index_ch);
        // Each large tile's height is a fixed ratio of its width: 1.2 × 540 gives 648 px here, and
        // 0.8965 × 540 gives 484 px for the running tile below.
        chImage.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                (int) (1.2d * itemWidth)));
        runningImage = (ImageView) findViewById(R.id.iv_create_index_running);
        runningImage.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                (int) (0.8965d * itemWidth)));
        ktvImage = (ImageView) findViewById(R.id.iv_create_index_ktv);
        // The cast drops the fraction: 0.7931 × 540 = 428.27 becomes 428 px, the same for the
        // friend tile.
        ktvImage.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                (int) (0.7931d * itemWidth)));
        friendImage = (ImageView) findViewById(R.id.iv_create_index_friend);
        friendImage.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                (int) (0.7931d * itemWidth)));
        studyImage=(ImageView)findViewById(R.id.iv_create_index_study);
        // Small tiles lose 5 dp from both sides. If 5 dp is 15 px, then with itemSide 270 the
        // width is 255 and the height is (int)(259.335 − 15) = 244.
        studyImage.setLayoutParams(new LinearLayout.LayoutParams(itemSide-DensityUtil.dpToPx(mContext, 5),
                (int)(0.9605d*itemSide-DensityUtil.dpToPx(mContext, 5))));
        travelingImage=(ImageView)findViewById(R.id.iv_create_index_traveling);
        travelingImage.setLayoutParams(new LinearLayout.LayoutParams(itemSide-DensityUtil.dpToPx(mContext, 5),
                (int)(0.9605d*itemSide-DensityUtil.dpToPx(mContext, 5))));
        otherImage=(ImageView)findViewById(R.id.iv_create_type_other);
        if(currentUser!=null){
        // The nickname is shown when present; otherwise the real name is shown.
        if (currentUser.getNickname() != null) {
            actorText.setText(currentUser.getNickname() + "");
        } else {
            actorText.setText(currentUser.getRealname() + "");
        }
        }
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
        
        chImage.setOnClickListener(this);
        runningImage.setOnClickListener(this);
        ktvImage.setOnClickListener(this);
        friendImage.setOnClickListener(this);
        studyImage.setOnClickListener(this);
        travelingImage.setOnClickListener(this);
        otherImage.setOnClickListener(this);
       
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the child's 101 up to AApartyActivity so the list can switch tabs after a party
        // is created.
        if (resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_bar_back_btn:
                finish();
                break;
            case R.id.iv_create_index_ch:
                // Category codes per tile: ch 2, running 4, ktv 3, friend 5, study 6, traveling 7,
                // other 1. They pass through ValueStore "CATEGORY", not as an Intent extra.
                category = 2;
                ValueStore.getInstance().put("CATEGORY", category);
                intent = new Intent(this, AApartyCreateOneActivity.class);
                startActivityForResult(intent, 101);

                break;
            case R.id.iv_create_index_running:
                category = 4;
                ValueStore.getInstance().put("CATEGORY", category);
                intent = new Intent(this, AApartyCreateOneActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_create_index_ktv:
                category = 3;
                ValueStore.getInstance().put("CATEGORY", category);
                intent = new Intent(this, AApartyCreateOneActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_create_index_friend:
                category = 5;
                ValueStore.getInstance().put("CATEGORY", category);
                intent = new Intent(this, AApartyCreateOneActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_create_index_study:
                category = 6;
                ValueStore.getInstance().put("CATEGORY", category);
                intent = new Intent(this, AApartyCreateOneActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_create_index_traveling:
                category = 7;
                ValueStore.getInstance().put("CATEGORY", category);
                intent = new Intent(this, AApartyCreateOneActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_create_type_other:
                category =1;
                ValueStore.getInstance().put("CATEGORY", category);
                intent = new Intent(this, AApartyCreateOneActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Position 0 maps to code 2, the same code the ch tile uses, and each later position adds
        // one.
        category=arg2+2;
        ValueStore.getInstance().put("CATEGORY", category);
        intent = new Intent(this, AApartyCreateOneActivity.class);
        startActivityForResult(intent, 101);
    }
}
