/*
 * The three children are built in code in this order: photo, name, mark. The name takes the spare
 * width, and the row starts unselected. Callers then fill it through setText, setPhoto and
 * setItemSelectState.
 */
package com.talbetix.faith.activity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.view.CircularImage;

/**
 * A friend row that can be chosen: round photo, name, and a tick mark showing the choice.
 */
public class FriendRadioButton extends LinearLayout {

    private final CircularImage photo;
    private final TextView name;
    private final ImageView mark;

    public FriendRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 40dp converted to pixels; at density 2 the photo is 80 by 80 pixels.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        photo = new CircularImage(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        name = new TextView(context);
        mark = new ImageView(context);
        addView(photo, new LayoutParams(size, size));
        // A width of 0 with weight 1 gives the name all width left after the photo and the mark.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mark);
        setItemSelectState(false);
    }

    public void setText(CharSequence text) {
        name.setText(text);
    }

    public void setItemSelectState(boolean selected) {
        mark.setImageResource(selected ? R.drawable.friend_choose_selected : R.drawable.friend_choose_normal);
    }

    public void setPhoto(String url) {
        // A null or empty URL shows the default picture directly, with no load.
        if (TextUtils.isEmpty(url)) {
            photo.setImageResource(R.drawable.photo_default);
        } else {
            // The default picture also serves as the placeholder until the load finishes.
            Picasso.with(getContext()).load(url).placeholder(R.drawable.photo_default).into(photo);
        }
    }
}
