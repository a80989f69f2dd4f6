/*
 * Entry screen. On first run it shows a swipeable guide; on later runs it shows the main layout
 * for a second, then SplashHandler opens MainActivity2. The first-run flag is read from a private
 * preferences file. The guide's last page has a button that opens MainActivity2 with isPopWindow
 * true and sets isFirstRun to false through PrefsHelper. finish is overridden to add a fade, and
 * StatService gets the channel and the pause/resume events.
 */
package com.talbetix.faith;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.talbetix.faith.util.ChannelManager;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.PrefsHelper;

public class SplashActivity extends Activity {

    /**
     * Created with this activity, so SplashDelayRunnable can post message 1 to it and
     * SplashHandler can start MainActivity2 and finish this screen.
     */
    Handler splashHandler = new SplashHandler(this);

    private ChannelManager appConfig;

    @Override
    public void finish() {
        // overridePendingTransition comes right after super.finish, so the fade animations apply
        // to leaving this activity.
        super.finish();
        //扭转两个Activity的切换
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The channel from ChannelManager is given to StatService before any content is set.
        appConfig = ChannelManager.getInstance(getApplicationContext());
        //渠道统计分析
        StatService.setAppChannel(this, appConfig.channel, true);

        // Defaults to true when the key is missing, so a fresh install shows the guide.
        boolean isFirstRun =
                getApplicationContext().getSharedPreferences("com.talbetix.f.preferences",
                        MODE_PRIVATE).getBoolean("isFirstRun", true);
        if (isFirstRun) {
            ViewPager viewPager = new ViewPager(this.getApplicationContext());
            setContentView(viewPager);
            int[] viewPagerIds = new int[]{R.drawable.guidechart1, R.drawable.guidechart2,
                    R.drawable.guidechart3, R.drawable.guidechart4};
            // Four guide pages, one per drawable. Only the last one gets the start button (see
            // instantiateItem).
            viewPager.setAdapter(new SplashImageAdapter(viewPagerIds));
        } else {
            setContentView(R.layout.activity_main);
            // After 1000 ms the runnable sends message 1, which SplashHandler turns into the move
            // to MainActivity2 with isPopWindow false.
            new Handler().postDelayed(new SplashDelayRunnable(this), 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * Pager adapter with one page per drawable id. It also handles the start button click on the
     * last page.
     */
    class SplashImageAdapter extends PagerAdapter implements View.OnClickListener {
        private int[] imageResIds;

        public SplashImageAdapter(int[] imageResIds) {
            this.imageResIds = imageResIds;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Pages before the last are bare ImageViews. The last inflates a layout and lifts its
            // button by a twenty-second of the screen height; for example, a 2200 px screen gives
            // 2200 / 22 = 100 px.
            if (position != imageResIds.length - 1) {
                view = new ImageView(SplashActivity.this.getApplicationContext());
                view.setBackgroundResource(imageResIds[position]);
            } else {
                view = View.inflate(getApplicationContext(), R.layout.splash_item, null);
                view.setBackgroundResource(imageResIds[position]);
                ImageView btn = (ImageView) view.findViewById(R.id.iv_splash_item_btn);
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) btn.getLayoutParams();
                int bottomMargin = DensityUtil.getScreenHeight(SplashActivity.this) / 22;
                params.bottomMargin = bottomMargin;
                btn.setLayoutParams(params);
                btn.setOnClickListener(this);

            }
            // The same view is added and returned as the page key. isViewFromObject compares it by
            // identity, and destroyItem removes it.
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onClick(View v) {
            // Opens MainActivity2 with isPopWindow true and records that the guide was seen. It
            // then finishes, so back does not return to the guide.
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, MainActivity2.class);
            intent.putExtra("isPopWindow", true);
            startActivity(intent);
            PrefsHelper.setBooleanPref(SplashActivity.this.getApplicationContext(),
                    "isFirstRun", false);
            finish();
        }
    }
}
