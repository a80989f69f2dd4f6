/*
 * Lists payment methods, each shown as an icon with two lines of text from recharge_way_item. The
 * constructor fills the list with three RechargeWayItemInfo entries built by initDataByType, and
 * setItems can replace the whole list and refresh the view. getView reuses rows through a holder
 * in the view tag, then copies the icon resource and both strings from the item at that position.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.bean.RechargeWayItemInfo;

import java.util.ArrayList;

public class RechargeWayAdapter extends BaseAdapter {

    private ArrayList<RechargeWayItemInfo> items;
    private Context context;

    public RechargeWayAdapter(Context context) {
        items = new ArrayList<RechargeWayItemInfo>();
        this.context = context;
        // Runs after context is assigned, since each entry is initialised with it.
        initPayWays();

    }

    /**
     * Rows appear in the order they are added: ALI_PAY first, WX_ENTRY_PAY second and OTHER_PAY
     * last, whatever the variable numbering suggests.
     */
    private void initPayWays() {
        RechargeWayItemInfo info1 = new RechargeWayItemInfo();
        info1.initDataByType(context, RechargeWayItemInfo.ALI_PAY);
        items.add(info1);

        RechargeWayItemInfo info3 = new RechargeWayItemInfo();
        info3.initDataByType(context, RechargeWayItemInfo.WX_ENTRY_PAY);
        items.add(info3);

        RechargeWayItemInfo info2 = new RechargeWayItemInfo();
        info2.initDataByType(context, RechargeWayItemInfo.OTHER_PAY);
        items.add(info2);


    }

    public void setItems(ArrayList<RechargeWayItemInfo> items) {
        // Replaces the default entries entirely and notifies the list view, so it redraws at once.
        this.items = items;
        notifyDataSetChanged();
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
        RechargeWayViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.recharge_way_item, null);
            holder = new RechargeWayViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.bank_icon);
            holder.topView = (TextView) convertView.findViewById(R.id.top_tv);
            holder.bottomView = (TextView) convertView.findViewById(R.id.bottom_tv);
            convertView.setTag(holder);
        } else {
            holder = (RechargeWayViewHolder) convertView.getTag();
        }
        // Each bind rewrites the icon and both texts, so a recycled row shows nothing from its
        // previous item.
        RechargeWayItemInfo info = items.get(position);
        holder.iconView.setImageResource(info.iconResId);
        holder.topView.setText(info.topStr);
        holder.bottomView.setText(info.bottomStr);
        return convertView;
    }

    class RechargeWayViewHolder {
        ImageView iconView;
        TextView topView;
        TextView bottomView;
    }
}
