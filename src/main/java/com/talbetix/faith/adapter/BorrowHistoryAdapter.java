/*
 * Shows borrow history records in a list whose rows are SlideView instances. setItems and addItems
 * wrap each BlankNoteData in a TuHaoBorrowHistoryListInfo. getView creates or reuses a row, stores
 * the row's SlideView on its list entry, attaches a BorrowItemClickListener and binds the text
 * through bindItem. BorrowSlideListener uses currentSlideView to keep one row slid open at a time.
 * currentHolder is shared state: getView points it at the holder of the row being built before
 * bindItem fills it.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.bean.TuHaoBorrowHistoryListInfo;
import com.talbetix.faith.util.MoneyFormatter;

import java.util.ArrayList;

public class BorrowHistoryAdapter extends BaseAdapter{

    /**
     * Holder of the row built by the latest getView call, not of any fixed row.
     */
    private BorrowHistoryHolder currentHolder;

    private ArrayList<TuHaoBorrowHistoryListInfo> items;

    /**
     * Row last slid fully open; read and written by BorrowSlideListener.
     */
    SlideView currentSlideView;

    public Context context;

    public LayoutInflater inflater;




    public BorrowHistoryAdapter(Context context){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    private void bindItem( BorrowHistoryHolder holder, int position){


        // A null or empty list binds nothing.
        if(items!=null && items.size()>0){

            holder.moneyText.setText(items.get(position).getBlankNoteData().getMoney());
            // Shows only the first ten characters of the time string, so that string must be at
            // least ten characters long.
            holder.nameText.setText(items.get(position).getBlankNoteData().getTime().subSequence(0, 10));
            holder.numberText.setText("可借数量："+items.get(position).getBlankNoteData().getBorrowNumber());//可借数量
            holder.rateText.setText("年利率:" + items.get(position).getBlankNoteData().getYearRate());//年利率
            holder.loanNumberText.setText("已借出："+items.get(position).getBlankNoteData().getLoanNumber());//已借出数量
            holder.periodText.setText("周期："+items.get(position).getBlankNoteData().getRepaymentMonth()+"个月");//周期

            String money = items.get(position).getBlankNoteData().getMoney();
            String rate = items.get(position).getBlankNoteData().getYearRate();
            // Takes the text before the first "%" as an integer; "12%" gives 12.
            int ratebyInt =Integer.valueOf(rate.split("%")[0]);
            String interestMonth = "";
            // A trailing 元 is stripped before parsing, so "5000元" becomes 5000, while plain "5000"
            // is parsed as it is. Either way the result must be an integer string.
            if(money.contains("元")){
                String realMoney = money.substring(0,money.length()-1);
                interestMonth = MoneyFormatter.formatMonthlyInterest(Integer.valueOf(realMoney), Integer.valueOf(ratebyInt),items.get(position).getBlankNoteData().getRepaymentMonth());
            }else {
                interestMonth = MoneyFormatter.formatMonthlyInterest(Integer.valueOf(money), Integer.valueOf(ratebyInt),items.get(position).getBlankNoteData().getRepaymentMonth());
            }
            holder.interestText.setText("利息："+interestMonth+"元");

            String repaymentType = items.get(position).getBlankNoteData().getRepaymentType()+"";
            // 0 and 1 get labels for full and instalment repayment; any other value is shown raw.
            if(!TextUtils.isEmpty(repaymentType) && repaymentType.equals("0")){
                repaymentType = "全额";
            }else if(!TextUtils.isEmpty(repaymentType) && repaymentType.equals("1")) {
                repaymentType = "分期";
            }
            holder.typeText.setText("还款方式："+repaymentType);

            // States 150 and 200 each show a stamp image. Every other state hides it, which also
            // clears a stamp left on a recycled row.
            if(items.get(position).getBlankNoteData().getState()==150) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.tuhao_blank_note_set_borrowall);
            }else if(items.get(position).getBlankNoteData().getState()==200){
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.cancle);
            }else{
                holder.statusIcon.setVisibility(View.GONE);
            }

        }

    }

    public ArrayList<TuHaoBorrowHistoryListInfo> getItems(){
        return items;
    }

    /**
     * Replaces the list with fresh wrappers; the argument must not be null.
     */
    public void setItems(ArrayList<BlankNoteData> items){
        ArrayList<TuHaoBorrowHistoryListInfo> listInfos = new ArrayList<TuHaoBorrowHistoryListInfo>();
        for(BlankNoteData data : items){
            listInfos.add(new TuHaoBorrowHistoryListInfo(data));
        }
        this.items = listInfos;
    }

    public void addItems(ArrayList<BlankNoteData> newItems){
        ArrayList<TuHaoBorrowHistoryListInfo> listInfos = new ArrayList<TuHaoBorrowHistoryListInfo>();
        for(BlankNoteData data : newItems){
            listInfos.add(new TuHaoBorrowHistoryListInfo(data));
        }
        // Starts the list when none exists; otherwise appends to it.
        if(items==null){
            items = listInfos;
        }else{
            items.addAll(listInfos);
        }


    }

    @Override
    public int getCount() {
        return items!=null ? items.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rootView = convertView;

        // New rows are a SlideView with a holder width of zero and a slide listener tied to this
        // adapter.
        if(convertView == null){
            SlideView slideView = new SlideView(context,R.layout.slide_view_tuhao_borrow_loan);
            slideView.setmHolderWidth(0);
            rootView = slideView;
            slideView.setOnSlideListener(new BorrowSlideListener(this));
            BorrowHistoryHolder holder = currentHolder = new BorrowHistoryHolder();
            holder.moneyText = (TextView) slideView.findViewById(R.id.th_blank_note_item_money);
            holder.nameText = (TextView) slideView.findViewById(R.id.th_blank_note_item_name);
            holder.numberText = (TextView) slideView.findViewById(R.id.th_blank_note_item_number_tv);
            holder.rateText = (TextView) slideView.findViewById(R.id.th_blank_note_item_rate_tv);
            holder.loanNumberText = (TextView) slideView.findViewById(R.id.th_blank_note_item_loan_number_tv);
            holder.periodText = (TextView) slideView.findViewById(R.id.th_blank_note_item_period_tv);
            holder.typeText = (TextView) slideView.findViewById(R.id.th_blank_note_item_type_tv);
            holder.interestText = (TextView) slideView.findViewById(R.id.th_blank_note_item_interest_tv);
            holder.holderLayout = (ViewGroup) slideView.findViewById(R.id.holder);
            holder.statusIcon = (ImageView) slideView.findViewById(R.id.iv_sealAnimView);
            slideView.setTag(holder);

        }else{
            currentHolder = (BorrowHistoryHolder) convertView.getTag();
        }

        TuHaoBorrowHistoryListInfo data = items.get(position);
        // Each list entry keeps the SlideView currently showing it; a recycled row is reassigned
        // to its new entry.
        data.setSlideView((SlideView) rootView);

        // A new listener is created and set on every bind.
        currentHolder.holderLayout.setOnClickListener(new BorrowItemClickListener(this));

        bindItem(currentHolder, position);

        return rootView;
    }

    public static class BorrowHistoryHolder{

        TextView moneyText;
        TextView nameText;
        TextView numberText;
        TextView rateText;
        TextView loanNumberText;
        TextView periodText;
        TextView typeText;
        TextView interestText;
        ImageView statusIcon;

        ViewGroup holderLayout;

    }

}
