/*
 * Lays out TCreditCenter ranks two per row in tcredit_centerlend_money_rank_listview rows. Row n
 * shows rankList entries 2n on the left and 2n + 1 on the right. Each side gets a
 * RankLeftClickListener or RankRightClickListener built with the row position, and the listener
 * recomputes the same index when tapped. setRankList only stores the list, so notifyDataSetChanged
 * is needed afterwards.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TCreditCenter;

import java.util.ArrayList;

public class RankListAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners can read entries by index when tapped.
     */
    ArrayList<TCreditCenter> rankList;
    public Context context;

    public RankListAdapter(Context context) {
        this.context = context;
    }

    // Each row shows two ranks side by side
    @Override
    public int getCount() {
        if (rankList != null) {
            // Rounds up: 5 ranks give (5 + 1) / 2 = 3 rows, and 4 ranks give 2.
            return (rankList.size() + 1) / 2;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return rankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void bindView(int position, RankViewHolder holder) {
        holder.nameLeft.setText(rankList.get(position * 2).getRealName());
        holder.rankIdLeft.setText(rankList.get(position * 2).getRankId());
        holder.rankTitleLeft.setText(rankList.get(position * 2).getRankTitle());
        // A new listener on each bind keeps a recycled row pointing at its current position.
        holder.rankLeft.setOnClickListener(new RankLeftClickListener(this, position));


        // With an odd number of ranks the last row has no right entry
        if (position * 2 + 1 < rankList.size()) {
            holder.rankRight.setVisibility(View.VISIBLE);
            holder.nameRight.setText(rankList.get(position * 2 + 1).getRealName());
            holder.rankIdRight.setText(rankList.get(position * 2 + 1).getRankId());
            holder.rankTitleRight.setText(rankList.get(position * 2 + 1).getRankTitle());
            holder.rankRight.setOnClickListener(new RankRightClickListener(this, position));
        } else {
            // INVISIBLE rather than GONE keeps the left cell at its usual width. With 5 ranks, row
            // 2 checks index 5 against size 5 and lands here.
            holder.rankRight.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankViewHolder holder;
        // Row views are looked up once and cached in the tag for recycled rows.
        if (convertView == null) {
            holder = new RankViewHolder();
            convertView = View.inflate(context, R.layout.tcredit_centerlend_money_rank_listview, null);
            holder.nameLeft = (TextView) convertView.findViewById(R.id.realName_left);
            holder.rankIdLeft = (TextView) convertView.findViewById(R.id.rankId_left);
            holder.rankTitleLeft = (TextView) convertView.findViewById(R.id.rankTitle_left);
            holder.listInfoLeft = (TextView) convertView.findViewById(R.id.listInfo_left);
            holder.rankLeft = (LinearLayout) convertView.findViewById(R.id.rank_left);


            holder.nameRight = (TextView) convertView.findViewById(R.id.realName_right);
            holder.rankIdRight = (TextView) convertView.findViewById(R.id.rankId_right);
            holder.rankTitleRight = (TextView) convertView.findViewById(R.id.rankTitle_right);
            holder.listInfoRight = (TextView) convertView.findViewById(R.id.listInfo_right);
            holder.rankRight = (LinearLayout) convertView.findViewById(R.id.rank_right);

            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    public void setRankList(ArrayList<TCreditCenter> rankList) {
        this.rankList = rankList;
    }

    public static class RankViewHolder {
        TextView nameLeft, rankIdLeft, rankTitleLeft, listInfoLeft, nameRight, rankIdRight, rankTitleRight, listInfoRight;
        LinearLayout rankLeft, rankRight;
    }
}
