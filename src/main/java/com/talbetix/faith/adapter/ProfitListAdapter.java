/*
 * Shows fund-detail rows, each with the name, time, amount and remark of a ProfitListItem, and
 * recycles rows through a FundDetailHolder tag. setItems swaps the list and addItems appends a
 * loaded page. Neither calls notifyDataSetChanged, so the caller has to call it after either one.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.ProfitListItem;

import java.util.ArrayList;

public class ProfitListAdapter extends BaseAdapter {
    public Context context;
    /**
     * This empty list is replaced by whatever the constructor receives. A null argument leaves
     * items null, and getCount then throws.
     */
    private ArrayList<ProfitListItem> items = new ArrayList<ProfitListItem>();

    public ProfitListAdapter(ArrayList<ProfitListItem> item, Context context) {
        this.context = context;
        this.items = item;
    }

    /**
     * Sets all four texts on every bind, so a recycled row keeps none of its earlier values.
     */
    private void bindView(FundDetailHolder holder, int position) {
        ProfitListItem item = items.get(position);

        String type = item.getName();
        String time = item.getTime();
        String money = item.getMoney();
        String remark = item.getRemark();

        holder.typeView.setText(type);
        holder.timeView.setText(time);
        holder.moneyView.setText(money);
        holder.noteView.setText(remark);
    }

    public void setItems(ArrayList<ProfitListItem> items) {
        this.items = items;
    }

    public void addItems(ArrayList<ProfitListItem> loadMoreItems) {
        // The adapter holds the caller's list itself, not a copy, so addAll also changes that list
        // for the caller.
        items.addAll(loadMoreItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundDetailHolder holder;
        if (convertView == null) {
            holder = new FundDetailHolder();
            convertView = View.inflate(context, R.layout.bzq_fund_detail_center_item, null);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_bzq_fund_detail_type);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_bzq_fund_detail_time);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_bzq_fund_detail_money);
            holder.noteView = (TextView) convertView.findViewById(R.id.tv_bzq_fund_detail_note);
            convertView.setTag(holder);
        } else {
            holder = (FundDetailHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    private class FundDetailHolder {
        TextView typeView;
        TextView timeView;
        TextView moneyView;
        TextView noteView;
    }

}
