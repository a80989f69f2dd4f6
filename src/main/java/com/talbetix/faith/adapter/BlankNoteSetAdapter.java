/*
 * Drives a list whose first row is a header describing one BlankNoteData and whose remaining rows
 * show NoteSummary entries. getView sends position 0 to bindHeader, which inflates the header
 * once, caches it with its HeaderHolder and refills it from the current blankNote. Every other
 * position goes to bindSummary with the index shifted down by one. The header seal is set and
 * shaken through showBorrowAllSeal or showCancelSeal, which act only once the header exists.
 * setBlankNote and setSummaries just store their values, so the list changes only after
 * notifyDataSetChanged.
 */
package com.talbetix.faith.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.bean.NoteSummary;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.MoneyFormatter;

import java.util.ArrayList;

public class BlankNoteSetAdapter extends BaseAdapter {

    private ArrayList<NoteSummary> summaries = new ArrayList<NoteSummary>();
    public Context context;
    /**
     * Single header view, created on the first bind of position 0 and returned for that position
     * every time after.
     */
    private View headerView;
    private HeaderHolder headerHolder;
    private BlankNoteData blankNote;


    public BlankNoteSetAdapter(Context context) {
        this.context = context;
    }


    public void setBlankNote(BlankNoteData blankNote) {
        this.blankNote = blankNote;
    }

    public void setSummaries(ArrayList<NoteSummary> summaries) {
        this.summaries = summaries;
    }


    // Position 0 is the header
    @Override
    public int getCount() {
        // With no summaries the count is 1, so the header alone is shown.
        return summaries.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 yields a new empty NoteSummary rather than null; position n maps to summaries
        // index n - 1, so position 3 gives summaries.get(2).
        return position == 0 ? new NoteSummary() : summaries.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class SummaryViewHolder {
        TextView timeView, nameView;
        ImageView statusView;
    }

    private void bindSummary(SummaryViewHolder holder, int position) {
        if (summaries != null && summaries.size() > 0) {
            holder.timeView.setText(summaries.get(position).getTime());
            holder.nameView.setText(summaries.get(position).getDebtorName());
            int status = summaries.get(position).getState();
            // Maps the state to a drawable: below 400, exactly 400, 401 to 500, and 501 to 600
            // each get their own image; above 600 the value set on this line is kept, the same
            // image as below 400.
            int statusResId = R.drawable.tuhao_blank_note_set_shenheing;
            if (status < 400) {
                statusResId = R.drawable.tuhao_blank_note_set_shenheing;
            } else if (status <= 400) {
                statusResId = R.drawable.tuhao_blank_note_set_dakuaning;
            } else if (status <= 500) {
                statusResId = R.drawable.tuhao_blank_note_set_huankuaning;
            } else if (status <= 600) {
                statusResId = R.drawable.tuhao_blank_note_set_huankuaned;
            }
            Picasso.with(context).load(statusResId).into(holder.statusView);
        }
    }


    @SuppressLint("InflateParams")
    private void bindHeader() {
        // The header is inflated and its views looked up only once; later calls go straight to
        // refreshing its content.
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.tuhao_blank_note_my_set_header, null);
            headerHolder = new HeaderHolder();
            headerHolder.moneyView = (TextView) headerView.findViewById(R.id.th_bnms_money_tv);
            headerHolder.rateView = (TextView) headerView.findViewById(R.id.th_bnms_rate_tv);
            headerHolder.interestView = (TextView) headerView.findViewById(R.id.th_bnms_interest_tv);
            headerHolder.timeView = (TextView) headerView.findViewById(R.id.th_bnms_borrow_time_tv);
            headerHolder.typeView = (TextView) headerView.findViewById(R.id.th_bnms_borrow_type_tv);
            headerHolder.canBorrowView = (TextView) headerView.findViewById(R.id.th_bnms_can_borrow_tv);
            headerHolder.borrowedView = (TextView) headerView.findViewById(R.id.th_bnms_borrowde_tv);
            headerHolder.sealView = (ImageView) headerView.findViewById(R.id.iv_sealAnimView);
        }
        // Until a blankNote is set, the header keeps whatever it showed before.
        if (blankNote != null && headerHolder != null) {
            headerHolder.moneyView.setText(blankNote.getMoney());
            headerHolder.rateView.setText(blankNote.getYearRate());

            String interestString;
            if (blankNote.getMoney().contains("元")) {
                // Same parsing as the list rows: a trailing unit character is cut off, so "3000元"
                // becomes 3000, and the rate text before "%" must parse as an integer.
                int total = Integer.valueOf(blankNote.getMoney().substring(0, blankNote.getMoney().length() - 1));

                interestString = MoneyFormatter.formatMonthlyInterest(total, Integer.valueOf(blankNote.getYearRate().split("%")[0]), blankNote.getRepaymentMonth());
            } else {
                int total = Integer.valueOf(blankNote.getMoney());
                interestString = MoneyFormatter.formatMonthlyInterest(total, Integer.valueOf(blankNote.getYearRate().split("%")[0]), blankNote.getRepaymentMonth());
            }
            headerHolder.interestView.setText(interestString);
            headerHolder.timeView.setText(blankNote.getRepaymentMonth() + "");
            // Type 0 shows 全额; every other value shows 分期.
            String type = blankNote.getRepaymentType() == 0 ? "全额" : "分期";
            headerHolder.typeView.setText(type);
            headerHolder.canBorrowView.setText(blankNote.getBorrowNumber() + "");
            headerHolder.borrowedView.setText(blankNote.getLoanNumber() + "");

            // States 150 and 200 set the matching seal and play the shake animation. Because this
            // runs on each bind of position 0, the animation replays whenever the header is
            // redrawn.
            if (blankNote.getState() == 150) {
                showBorrowAllSeal();
            } else if (blankNote.getState() == 200) {
                showCancelSeal();
            }
        }

    }

    class HeaderHolder {
        TextView moneyView, rateView, interestView, timeView, typeView, canBorrowView, borrowedView;
        ImageView sealView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cached header is returned regardless of convertView, since only one instance exists.
        if (position == 0) {
            bindHeader();
            convertView = headerView;
        } else {
            SummaryViewHolder holder;
            // The header view is never given a tag. If the list passes it back as convertView, the
            // null tag makes this branch inflate a fresh summary row instead of casting the
            // header.
            if (convertView == null || convertView.getTag() == null) {
                holder = new SummaryViewHolder();
                convertView = View.inflate(context, R.layout.tuhao_blank_note_my_set_item, null);
                holder.timeView = (TextView) convertView.findViewById(R.id.th_bnmsi_time);
                holder.nameView = (TextView) convertView.findViewById(R.id.th_bnmsi_name);
                holder.statusView = (ImageView) convertView.findViewById(R.id.th_bnmsi_status);
                convertView.setTag(holder);
            } else {
                holder = (SummaryViewHolder) convertView.getTag();
            }
            // Summaries are indexed one below the list position because of the header.
            bindSummary(holder, position - 1);
        }

        return convertView;
    }


    /**
     * Does nothing until bindHeader has created the header holder. The seal is set as the view
     * background, not as its image source.
     */
    public void showCancelSeal() {
        if (headerHolder != null && headerHolder.sealView != null) {
            headerHolder.sealView.setBackgroundResource(R.drawable.cancle);
            FriendActions.playShakeAnimation(headerHolder.sealView);
        }
    }

    public void showBorrowAllSeal() {
        if (headerHolder != null && headerHolder.sealView != null) {
            headerHolder.sealView.setBackgroundResource(R.drawable.tuhao_blank_note_set_borrowall);
            FriendActions.playShakeAnimation(headerHolder.sealView);
        }
    }

}
