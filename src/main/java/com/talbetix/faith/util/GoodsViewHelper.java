/*
 * Fills the views of one goods row: a level from 0 to 4 shown as that many visible layers, the
 * product image loaded with Picasso, a category background, the description and a styled
 * price-times-stages text. Each row helper reads the item at position in the goods list, so
 * position must be a valid index.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.GoodsResume;

import java.util.ArrayList;

public class GoodsViewHelper {
    /**
     * Values 0 to 3 pass through, and anything else, negatives included, becomes 4. So 2 stays 2,
     * while 9 and -1 both give 4.
     */
    public static int clampLevel(int level) {
        switch (level) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                level = 4;
                break;
        }
        return level;
    }

    /**
     * All four layers are hidden first so a reused view keeps nothing from before, and then the
     * first level layers are shown in order. A level outside 0 to 4 leaves every layer hidden, so
     * pass it through clampLevel first.
     */
    public static void setVisibleLayers(int level, RelativeLayout layer1, RelativeLayout layer2, RelativeLayout layer3,
            RelativeLayout layer4) {
        layer1.setVisibility(View.INVISIBLE);
        layer2.setVisibility(View.INVISIBLE);
        layer3.setVisibility(View.INVISIBLE);
        layer4.setVisibility(View.INVISIBLE);

        switch (level) {
            case 0:
                break;
            case 1:
                layer1.setVisibility(View.VISIBLE);
                break;
            case 2:
                layer1.setVisibility(View.VISIBLE);
                layer2.setVisibility(View.VISIBLE);
                break;
            case 3:
                layer1.setVisibility(View.VISIBLE);
                layer2.setVisibility(View.VISIBLE);
                layer3.setVisibility(View.VISIBLE);
                break;
            case 4:
                layer1.setVisibility(View.VISIBLE);
                layer2.setVisibility(View.VISIBLE);
                layer3.setVisibility(View.VISIBLE);
                layer4.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void loadGoodsImage(Context context, ArrayList<GoodsResume> goods,
            int position, ImageView view) {
        // An empty or null URL loads the placeholder drawable directly, so the view still gets a
        // fresh request. A failed download shows the error drawable instead.
        if (!TextUtils.isEmpty(goods.get(position).getImageUrl())) {
            Picasso.with(context)
                    .load(goods.get(position).getImageUrl())
                    .placeholder(R.drawable.aaparty_picwall_empty_photo)
                    .error(R.drawable.home_trust)
                    .fit()
                    .centerInside()
                    .into(view);
        } else {
            Picasso.with(context)
                    .load(R.drawable.aaparty_picwall_empty_photo)
                    .placeholder(R.drawable.aaparty_picwall_empty_photo)
                    .error(R.drawable.home_trust)
                    .fit()
                    .centerInside()
                    .into(view);
        }
    }

    /**
     * Types 1 to 4 each pick a background drawable. Type 0 or any other value leaves the view's
     * current image as it was, which on a reused view is the previous row's.
     */
    public static void setBackgroundForType(ImageView view, int type) {
        switch (type) {
            case 0:
                break;
            case 1:
                view.setImageResource(R.drawable.xfq_ssdz_bg);
                break;
            case 2:
                view.setImageResource(R.drawable.xfq_jypx_bg);
                break;
            case 3:
                view.setImageResource(R.drawable.xfq_mzhf_bg);
                break;
            case 4:
                view.setImageResource(R.drawable.xfq_sscp_bg);
                break;
        }
    }

    public static void setDescription(ArrayList<GoodsResume> goods, int position, TextView view) {
        // Throws IndexOutOfBoundsException if position is outside the list.
        view.setText(goods.get(position).getDescripe());
    }

    /**
     * Builds two spans, each with its own color value: the money after a currency sign at size 14,
     * and the stage count after a times sign at size 12. Money "199" with stage 12 reads ¥199×12.
     */
    public static void setMoneyAndStage(ArrayList<GoodsResume> goods, int position, TextView view) {
        String money = goods.get(position).getMoney();
        int stage = goods.get(position).getStage();
        ArrayList spanItems = new ArrayList();
        spanItems.add(new SpanUtil.SpanItem("¥" + money, 14, -1703918));
        spanItems.add(new SpanUtil.SpanItem("×" + stage, 12, -4868683));
        view.setText(SpanUtil.buildSizedText(spanItems));
    }
}
