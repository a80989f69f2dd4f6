/*
 * Shows a list of BlankNoteData entries in rows inflated from tuhao_blank_note_my_item. getView
 * inflates a row once, caches its child views in a BlankNoteViewHolder kept as the view tag, and
 * reuses them for recycled rows. bindView then fills each field from the entry at that position,
 * derives the interest text through MoneyFormatter, and picks a seal image from the state. The
 * list starts empty and is replaced with setNotes or extended with addNotes; neither call
 * refreshes the list view, so callers must call notifyDataSetChanged afterwards.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.util.MoneyFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BlankNoteAdapter2 extends BaseAdapter {

    /**
     * Starts as an empty list so getCount and getView work before any data is set.
     */
    private ArrayList<BlankNoteData> notes = new ArrayList<>();
    public Context context;
    DecimalFormat moneyFormat = new DecimalFormat("###,###.##");


    public BlankNoteAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds a row's child views so each is looked up by id only once per inflated row.
     */
    private class BlankNoteViewHolder {
        TextView moneyView, nameView, numberView, rateView, loanNumberView, periodView, typeView, interestView;
        ImageView sealView;
    }

    private void bindView(BlankNoteViewHolder holder, int position, BlankNoteAdapter2 blankNoteAdapter2) {
        if (notes != null && notes.size() > 0) {
            holder.moneyView.setText(notes.get(position).getMoney());
            holder.nameView.setText(notes.get(position).getNickName() + "");
            holder.numberView.setText("可借数量：" + notes.get(position).getBorrowNumber());
            holder.rateView.setText("年利率:" + notes.get(position).getYearRate());
            holder.loanNumberView.setText("已借出：" + notes.get(position).getLoanNumber());
            holder.periodView.setText("周期：" + notes.get(position).getRepaymentMonth() + "个月");
            // The repayment type is turned into text so the codes can be compared as strings: "0"
            // is shown as 全额, "1" as 分期, and any other value is shown unchanged.
            String type = notes.get(position).getRepaymentType() + "";
            if (!TextUtils.isEmpty(type) && type.equals("0")) {
                type = "全额";
            } else if (!TextUtils.isEmpty(type) && type.equals("1")) {
                type = "分期";
            }
            holder.typeView.setText("还款方式：" + type);

            String money = notes.get(position).getMoney();
            int total;
            // The year rate must be an integer followed by "%"; only the part before the first "%"
            // is parsed, so "12%" gives 12, while "12.5%" would make Integer.valueOf throw
            // NumberFormatException.
            int rate = Integer.valueOf((notes.get(position).getYearRate().split("%"))[0]);

            String interestString;
            // The amount may carry a trailing "元" unit
            if (money.contains("元")) {
                // Cuts off the last character, the unit, before parsing: "5000元" gives 5000.
                // Without the unit the whole string must parse as an integer.
                total = Integer.valueOf(money.substring(0, money.length() - 1));
                interestString = MoneyFormatter.formatMonthlyInterest(total, rate, notes.get(position).getRepaymentMonth());
            } else {
                total = Integer.valueOf(money);
                interestString = MoneyFormatter.formatMonthlyInterest(total, rate, notes.get(position).getRepaymentMonth());
            }
            holder.interestView.setText("利息：" + interestString + "元");

            // State 150 shows the borrowall seal and 200 the cancel seal; any other state hides
            // the seal, which also clears one left over on a recycled row.
            if (notes.get(position).getState() == 150) {
                holder.sealView.setVisibility(View.VISIBLE);
                holder.sealView.setImageResource(R.drawable.tuhao_blank_note_set_borrowall);
            } else if (notes.get(position).getState() == 200) {
                holder.sealView.setVisibility(View.VISIBLE);
                holder.sealView.setImageResource(R.drawable.cancle);
            } else {
                holder.sealView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlankNoteViewHolder holder;
        // A null convertView means a fresh row must be built; otherwise the holder stored in its
        // tag is reused.
        if (convertView == null) {
            holder = new BlankNoteViewHolder();
            convertView = View.inflate(context, R.layout.tuhao_blank_note_my_item, null);
            holder.moneyView = (TextView) convertView.findViewById(R.id.th_blank_note_item_money);
            holder.nameView = (TextView) convertView.findViewById(R.id.th_blank_note_item_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.th_blank_note_item_number_tv);
            holder.rateView = (TextView) convertView.findViewById(R.id.th_blank_note_item_rate_tv);
            holder.loanNumberView = (TextView) convertView.findViewById(R.id.th_blank_note_item_loan_number_tv);
            holder.periodView = (TextView) convertView.findViewById(R.id.th_blank_note_item_period_tv);
            holder.typeView = (TextView) convertView.findViewById(R.id.th_blank_note_item_type_tv);
            holder.interestView = (TextView) convertView.findViewById(R.id.th_blank_note_item_interest_tv);
            holder.sealView = (ImageView) convertView.findViewById(R.id.iv_sealAnimView);
            convertView.setTag(holder);
        } else {
            holder = (BlankNoteViewHolder) convertView.getTag();
        }
        bindView(holder, position, this);
        return convertView;
    }

    public ArrayList<BlankNoteData> getNotes() {
        return notes;
    }

    public void setNotes(ArrayList<BlankNoteData> notes) {
        this.notes = notes;
    }

    /**
     * Appends in place to the current list; the new rows appear only after notifyDataSetChanged.
     */
    public void addNotes(ArrayList<BlankNoteData> notes) {
        this.notes.addAll(notes);
    }
}
