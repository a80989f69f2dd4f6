/*
 * Adapts a credit ranking list whose first row is a header and whose following rows each show one
 * TCreditCenter entry: the rank as a crown for the top three or as text, the avatar, friend badge,
 * name, grade icon, a highlighted category icon and the score. Every adapter position is one more
 * than its entry index, so getCount adds one, getItem returns an empty string for position 0, and
 * getView binds entry i - 1. The category given to the constructor is fixed for the adapter's life
 * and picks which category icon turns gold. setItems must be called before the list asks for a
 * count.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TCreditCenter;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class CreditCenterAdapter extends BaseAdapter {

    Context context;

    ArrayList<TCreditCenter> boards;

    /**
     * Expected 0 to 4; any other value leaves all five category icons as the layout defines them.
     */
    private int category;

    public CreditCenterAdapter(Context context, int category) {
        this.context = context;
        this.category = category;
    }

    private void bindView(int i, CreditCenterViewHolder viewHolder) {
        TCreditCenter board = boards.get(i);



        // rankId is a numeric string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        String rankId = board.getRankId();
        switch(Integer.parseInt(rankId)) {
            // Ranks 1 to 3 show a crown and hide the text layout; both visibilities are set every
            // time because a reused row may have shown the other form before.
            case 1:
                viewHolder.rankIcon.setVisibility(View.VISIBLE);
                viewHolder.rankLayout.setVisibility(View.GONE);
                viewHolder.rankIcon.setImageResource(R.drawable.credit_center_crown1);
                break;
            case 2:
                viewHolder.rankIcon.setVisibility(View.VISIBLE);
                viewHolder.rankLayout.setVisibility(View.GONE);
                viewHolder.rankIcon.setImageResource(R.drawable.credit_center_crown2);
                break;
            case 3:
                viewHolder.rankIcon.setVisibility(View.VISIBLE);
                viewHolder.rankLayout.setVisibility(View.GONE);
                viewHolder.rankIcon.setImageResource(R.drawable.credit_center_crown3);
                break;
            // For example rankId "7" hides the crown and shows "7" as text.
            default:
                viewHolder.rankIcon.setVisibility(View.GONE);
                viewHolder.rankLayout.setVisibility(View.VISIBLE);
                viewHolder.rankText.setText(rankId);
        }
        Picasso.with(context).load(Uri.parse(board.getIconAddr())).placeholder(R.drawable.home_trust).fit().error(R.drawable.home_trust).into(viewHolder.avatar);
        // INVISIBLE keeps the badge's space in the layout, unlike GONE.
        if (board.getFriendFlag() == 1) {
            viewHolder.friendBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.friendBadge.setVisibility(View.INVISIBLE);
        }
        viewHolder.nameText.setText(board.getRealName());
        // Level is also a numeric string; values below 1 use the first grade icon, 1 to 13 their
        // own icon, and anything above 13 the VIP icon, e.g. "14" gives class_iconvip.
        int grade = Integer.parseInt(board.getLevel());
        if (grade < 1) {
            viewHolder.gradeIcon.setImageResource(R.drawable.class_icon1);
        } else if (grade <= 13) {
            switch(grade) {
                case 1:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon1);
                    break;
                case 2:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon2);
                    break;
                case 3:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon3);
                    break;
                case 4:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon4);
                    break;
                case 5:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon5);
                    break;
                case 6:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon6);
                    break;
                case 7:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon7);
                    break;
                case 8:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon8);
                    break;
                case 9:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon9);
                    break;
                case 10:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon10);
                    break;
                case 11:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon11);
                    break;
                case 12:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon12);
                    break;
                case 13:
                    viewHolder.gradeIcon.setImageResource(R.drawable.class_icon13);
            }
        } else {
            viewHolder.gradeIcon.setImageResource(R.drawable.class_iconvip);
        }

        // Only the icon for this adapter's category is changed; the other four keep whatever image
        // they already show.
        switch (this.category) {
            case 0:
                viewHolder.tuhaoIcon.setImageResource(R.drawable.credit_center_tuhao_golden);
                break;
            case 1:
                viewHolder.renmaiIcon.setImageResource(R.drawable.credit_center_renmai_golden);
                break;
            case 2:
                viewHolder.shehuiIcon.setImageResource(R.drawable.credit_center_shehui_golden);
                break;
            case 3:
                viewHolder.yiqiIcon.setImageResource(R.drawable.credit_center_yiqi_golden);
                break;
            case 4:
                viewHolder.huoyueIcon.setImageResource(R.drawable.credit_center_huoyuedu_golden);
        }
        viewHolder.scoreText.setText(board.getScore());
    }



    public void setItems(ArrayList<TCreditCenter> boards) {
        // The previous list is emptied before being replaced; it is the object the caller passed
        // earlier, so the caller sees it cleared too. The adapter is not notified here.
        if (null != this.boards) {
            this.boards.clear();
        }
        this.boards = boards;
    }

    // 第0行为表头
    @Override
    public int getCount() {
        // One extra row for the header; boards must be non-null by now.
        return this.boards.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the header row, which has no entry, so an empty string is returned;
        // position 3 returns boards.get(2).
        if (0 == i) {
            return "";
        } else {
            return boards.get(i - 1);
        }
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        CreditCenterViewHolder viewHolder;

        // The header is inflated anew on every call and given no tag, so any recycled view passed
        // in for position 0 is discarded.
        if (0 == i) {
            view = View.inflate(this.context, R.layout.credit_center_list_header, null);
        } else {
            // Requiring a tag keeps a recycled header view, which has none, from being cast to a
            // holder; such a view is replaced by a freshly inflated item row.
            if (null != view && null != view.getTag()) {
                viewHolder = (CreditCenterViewHolder) view.getTag();
            } else {
                viewHolder = new CreditCenterViewHolder();
                view = View.inflate(this.context, R.layout.credit_center_list_item, null);
                viewHolder.rankIcon = (ImageView) view.findViewById(R.id.iv_credit_center_rank);
                viewHolder.rankLayout = (RelativeLayout) view.findViewById(R.id.rl_credit_center_rank);
                viewHolder.rankText = (TextView) view.findViewById(R.id.tv_credit_center_rank);
                viewHolder.avatar = (CircularImage) view.findViewById(R.id.iv_credit_center_image);
                viewHolder.friendBadge = (ImageView) view.findViewById(R.id.iv_credit_center_my_friend);
                viewHolder.nameText = (TextView) view.findViewById(R.id.tv_credit_center_name);
                viewHolder.gradeIcon = (ImageView) view.findViewById(R.id.iv_credit_center_grade);
                viewHolder.tuhaoIcon = (ImageView) view.findViewById(R.id.iv_credit_center_tuhao);
                viewHolder.shehuiIcon = (ImageView) view.findViewById(R.id.iv_credit_center_shehui);
                viewHolder.huoyueIcon = (ImageView) view.findViewById(R.id.iv_credit_center_huoyue);
                viewHolder.yiqiIcon = (ImageView) view.findViewById(R.id.iv_credit_center_yiqi);
                viewHolder.renmaiIcon = (ImageView) view.findViewById(R.id.iv_credit_center_renmai);
                viewHolder.scoreText = (TextView) view.findViewById(R.id.tv_credit_center_money);
                view.setTag(viewHolder);
            }
            // Shift from adapter position to entry index to skip the header.
            bindView(i - 1, viewHolder);
        }



        return view;
    }

    /**
     * Caches one item row's child views so binding avoids repeated findViewById lookups.
     */
    class CreditCenterViewHolder {

        ImageView rankIcon;
        TextView rankText;
        RelativeLayout rankLayout;
        CircularImage avatar;
        ImageView friendBadge;
        TextView nameText;
        ImageView gradeIcon;
        ImageView tuhaoIcon;
        ImageView shehuiIcon;
        ImageView huoyueIcon;
        ImageView yiqiIcon;
        ImageView renmaiIcon;
        TextView scoreText;
    }
}
