/*
 * Adapts a list of gathering records into rows with a title, time, signed amount, a coloured
 * completed/total count and a status icon beside the time. Records come from the constructor,
 * setRecords or appendRecords, none of which notify the list, so callers must call
 * notifyDataSetChanged afterwards. getView reuses or inflates a row, keeps its views in a
 * GatheringViewHolder tag, and bindView fills them from the record at that position.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.GatheringRecord;
import com.talbetix.faith.util.SpanUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GatheringRecordAdapter extends BaseAdapter {

    public Context context;
    private ArrayList<GatheringRecord> records;


    public GatheringRecordAdapter(ArrayList<GatheringRecord> records, Context context) {
        this.context = context;
        this.records = records;
    }

    private void bindView(final int i, GatheringViewHolder viewHolder) {
        GatheringRecord record = records.get(i);

        viewHolder.titleText.setText(record.getTitle());
        viewHolder.dateText.setText(record.getTime());
        int mode = record.getMode();
        String strMoney = record.getMoney();
        // Mode 1 prefixes "+" and mode 2 "-"; any other mode shows the amount unchanged, e.g. mode
        // 2 with "30.00" shows "-30.00".
        switch (mode) {
            case 1:
                strMoney  = "+" + strMoney;
                break;
            case 2:
                strMoney = "-" + strMoney;
                break;
        }
        viewHolder.moneyText.setText(strMoney);
        // Builds "(done/total)" with only the done count in the number colour, e.g. 3 of 5 gives
        // "(3/5)" with 3 highlighted; the LinkedHashMap's insertion order fixes the order of the
        // pieces.
        LinkedHashMap<String, Integer> styles = new LinkedHashMap<String, Integer>();
        styles.put("(", context.getResources().getColor(R.color.aa_collect_history_ren));
        styles.put(String.valueOf(record.getPeopleComplete()), context.getResources().getColor(R.color.aa_collect_history_number));
        styles.put("/" + String.valueOf(record.getPeopleSum()) + ")", context.getResources().getColor(R.color.aa_collect_history_ren));
        viewHolder.numberText.setText(SpanUtil.buildColoredText(styles));
        int collectType = record.getCollectType();
        // Types 100, 200, 300, 400, 800 and 900 each pick their own icon; any other type keeps
        // this default, the same icon as 100.
        Drawable icon = context.getResources().getDrawable(R.drawable.aa_collect_history_dsk);
        switch (collectType) {
            case 100:
                icon = context.getResources().getDrawable(R.drawable.aa_collect_history_dsk);
                break;
            case 200:
                icon = context.getResources().getDrawable(R.drawable.aa_collect_history_ygb);
                break;
            case 300:
                icon = context.getResources().getDrawable(R.drawable.aa_collect_history_ytk);
                break;
            case 400:
                icon = context.getResources().getDrawable(R.drawable.aa_collect_history_ysq);
                break;
            case 800:
                icon = context.getResources().getDrawable(R.drawable.aa_collect_history_yfk);
                break;
            case 900:
                icon = context.getResources().getDrawable(R.drawable.aa_collect_history_wfk);
                break;

        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        //用 setCompoundDrawables 为 TextView 绘制上去
        viewHolder.dateText.setCompoundDrawables(null, null, icon, null); //设置右图标
    }



    public void setRecords(ArrayList<GatheringRecord> records) {
        this.records = records;
    }

    public void appendRecords(ArrayList<GatheringRecord> records) {
        // With no list yet the given list is adopted as is; otherwise its records are added to the
        // end of the current list, which is the object handed in earlier, so that object grows
        // too.
        if (this.records == null) {
            this.records = records;
        } else {
            this.records.addAll(records);
        }
    }

    @Override
    public int getCount() {
        // A null record list counts as empty.
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        GatheringViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new GatheringViewHolder();
            convertView = View.inflate(context, R.layout.friend_aa_collect_history_item, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_aa_collect_history_title);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_aa_collect_history_data);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_aa_collect_history_money);
            viewHolder.numberText = (TextView) convertView.findViewById(R.id.tv_aa_collect_history_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GatheringViewHolder) convertView.getTag();
        }

        bindView(i, viewHolder);

        return convertView;

    }

    public static class GatheringViewHolder {
        TextView titleText;
        TextView dateText;
        TextView moneyText;
        TextView numberText;

    }
}
