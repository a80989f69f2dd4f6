/*
 * Shows one repayment note as a list. Row 0 is a header with the note's parties, amounts and
 * progress, and the later rows are its instalments. setRepaymentNote supplies the note and its
 * instalment list. getView builds the header through buildHeaderView, which inflates it once and
 * rebinds it on each call, and binds instalment rows through a holder-based bindDetail. An
 * instalment in state 0 on a note whose isTuhao is 0 gets a clickable label wired to
 * InstallmentPayListener, which reads note and context from this adapter.
 */
package com.talbetix.faith.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.InstallmentDetail;
import com.talbetix.faith.bean.RepaymentNoteData;
import com.talbetix.faith.util.SpanBuilder;
import com.talbetix.faith.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RepaymentDetailAdapter extends BaseAdapter {

    public Context context;

    public LayoutInflater inflater;

    /**
     * Current note, read by bindHeader and bindDetail and by InstallmentPayListener when a pay
     * label is clicked.
     */
    RepaymentNoteData note;

    /**
     * Single header view, kept across calls and reused for every position 0.
     */
    View headerView;

    RepaymentHeaderHolder headerHolder;

    /**
     * Never null: the constructor and setRepaymentNote both fall back to an empty list.
     */
    List<InstallmentDetail> installmentDetails;

    /**
     * Opaque ARGB colour for the trailing part of the money span.
     */
    int stateColor = 0xFFff3333;
    
    public RepaymentDetailAdapter(Context context){

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        installmentDetails = new ArrayList<InstallmentDetail>();
    }

    /**
     * Runs initHeaderViews and then bindHeader, so the cached header always shows the current
     * note.
     */
    private View buildHeaderView(){


        initHeaderViews();

        bindHeader();

        return headerView;

    }

    private void  bindDetail(InstallmentDetail detail,int position,InstallmentHolder holder){


        holder.payNumText.setText(detail.getInstallmentDetailID() + "");
        holder.payDateText.setText(detail.getDateTime());
        // With a display string, the delay image is hidden and that string is shown. Otherwise the
        // money text is joined with it, and the span from money.length() to the end is coloured
        // with stateColor.
        if(StringUtil.isNotEmpty(detail.getMoneyDispaly())){
            holder.delayImage.setVisibility(View.INVISIBLE);
            holder.payMoneyText.setText(detail.getMoneyDispaly());
        }else{
            String overBillLet = detail.getMoney()+detail.getMoneyDispaly();
            holder.delayImage.setVisibility(View.VISIBLE);
            holder.payMoneyText.setText(SpanBuilder.buildColorSpan(overBillLet,detail.getMoney().length(),overBillLet.length(),stateColor));
        }

        // Every branch sets the text, underline, colour and clickability, because rows are
        // recycled and would otherwise keep the previous instalment's look.
        if(detail.getInstallmentState()==0){
            // State 0 on a note whose isTuhao is 0 gets an underlined, clickable pay label; any
            // other isTuhao value gets a plain label.
            if(note.getIsTuhao() == 0){
                holder.payStatusText.setText("去还款");
                holder.payStatusText.setPaintFlags(holder.payStatusText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.payStatusText.setTextColor(context.getResources().getColor(R.color.aaparty_create_two_textcolor));
                holder.payStatusText.setClickable(true);
                holder.payStatusText.setOnClickListener(new InstallmentPayListener(this, detail));
            }else{
                holder.payStatusText.setText("待还款");
                holder.payStatusText.setPaintFlags(holder.payStatusText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                holder.payStatusText.setTextColor(context.getResources().getColor(R.color.black_shadow));
                holder.payStatusText.setClickable(false);
            }
        }else if(detail.getInstallmentState()==2){
            holder.payStatusText.setText("还款完成");
            holder.payStatusText.setPaintFlags(holder.payStatusText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.payStatusText.setTextColor(context.getResources().getColor(R.color.black_shadow));
            holder.payStatusText.setClickable(false);
        } else {
            holder.payStatusText.setClickable(false);
            holder.payStatusText.setText("----");
            holder.payStatusText.setPaintFlags(holder.payStatusText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.payStatusText.setTextColor(context.getResources().getColor(R.color.black_shadow));
        }

    }

    private void initHeaderViews(){

        // Inflates and caches the header only once; later calls reuse it.
        if(headerView==null || headerHolder==null){

            headerHolder = new RepaymentHeaderHolder();

            headerView = View.inflate(context,R.layout.tuhao_iou_details_activity_content, null);

            headerHolder.statusIcon = (ImageView) headerView.findViewById(R.id.iv_status);
            headerHolder.scheduleText = (TextView) headerView.findViewById(R.id.tv_schedule);
            headerHolder.titleView = headerView.findViewById(R.id.list_title);

            headerHolder.debtorNameText = (TextView) headerView.findViewById(R.id.tv_borroto_name);
            headerHolder.creditorNameText = (TextView) headerView.findViewById(R.id.tv_borro_name);
            headerHolder.moneyText = (TextView) headerView.findViewById(R.id.tv_borrow_money);
            headerHolder.paywayText = (TextView) headerView.findViewById(R.id.tv_payway);
            headerHolder.yearMoneyText = (TextView) headerView.findViewById(R.id.tv_yearmoney);
            headerHolder.rateText = (TextView) headerView.findViewById(R.id.tv_rate);

        }

    }

    private void bindHeader(){

        // States 300, 400, 500 and 600 pick step images 02 to 05; any other state keeps step 01.
        int iconRes = R.drawable.borrowsteps01;

        // Without a note, the header keeps whatever it showed before.
        if(note!=null){

            headerHolder.creditorNameText.setText(note.getCreditorName());
            headerHolder.debtorNameText.setText(note.getDebtorName());
            headerHolder.moneyText.setText(note.getMoney());
            headerHolder.paywayText.setText(note.getRepaymentMode());
            headerHolder.rateText.setText(note.getYearRate()+"%");
            headerHolder.yearMoneyText.setText(note.getMoneyPerMonth()+"元");


            switch (note.getState()){
                case 300:
                    iconRes = R.drawable.borrowsteps02;
                    break;

                case 400:
                    iconRes = R.drawable.borrowsteps03;
                    break;

                case 500:
                    iconRes = R.drawable.borrowsteps04;
                    break;

                case 600:
                    iconRes = R.drawable.borrowsteps05;
                    break;
            }

            Picasso.with(context).load(iconRes).fit().into(headerHolder.statusIcon);


            // States 400, 500 and 600 show the list title and hide the schedule text; all other
            // states do the reverse.
            switch (note.getState()){
                case 400:
                case 500:
                case 600:
                    headerHolder.titleView.setVisibility(View.VISIBLE);
                    headerHolder.scheduleText.setVisibility(View.GONE);
                    break;

                default:
                    headerHolder.titleView.setVisibility(View.GONE);
                    headerHolder.scheduleText.setVisibility(View.VISIBLE);
                    break;
            }
            // A non-empty review failure reason replaces the schedule message. Otherwise state 300
            // gets its own message and every other state gets the waiting one.
            if(TextUtils.isEmpty(note.getReviewFailReason())){
                switch (note.getState()){
                    case 200:
                        headerHolder.scheduleText.setText("等待示例金融约见面签…");
                        break;

                    case 300:
                        headerHolder.scheduleText.setText("约见面签已完成，借款即将到账…");
                        break;

                    default:
                        headerHolder.scheduleText.setText("等待示例金融约见面签…");
                }
            }else{
                headerHolder.scheduleText.setText(note.getReviewFailReason());
            }

        }

    }

    /**
     * data must not be null. A null instalment list becomes empty, so getCount stays at least 1
     * for the header.
     */
    public void setRepaymentNote(RepaymentNoteData data){

    	if (data.getInstallmentDetailList() == null){
    		 installmentDetails = new ArrayList<InstallmentDetail>();	
    	}else{
    	   installmentDetails = data.getInstallmentDetailList();
    	}
       

        this.note = data;

    }

    @Override
    public int getCount() {
        // One extra row for the header.
        return installmentDetails.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Row 0 has no item of its own and returns an empty string.
        return position==0 ? "" : installmentDetails.get(position-1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rootView = convertView;

        // row 0 is the note header, the rest are installments
        if(position==0){
            rootView = buildHeaderView();
        }else{
            InstallmentHolder holder = null;
            // The header view has no tag, so if it comes back as convertView for an instalment
            // row, a fresh row is inflated instead of casting a missing holder.
            if(convertView==null || convertView.getTag()==null){
                holder = new InstallmentHolder();
                rootView = inflater.inflate(R.layout.tuhao_iou_payment_listview_item, null);
                holder.payNumText = (TextView) rootView.findViewById(R.id.tv_paynum);
                holder.payDateText = (TextView) rootView.findViewById(R.id.tv_paydate);
                holder.payMoneyText = (TextView) rootView.findViewById(R.id.tv_paymoney);
                holder.payStatusText = (TextView) rootView.findViewById(R.id.tv_paystatus);
                holder.delayImage = (ImageView) rootView.findViewById(R.id.tv_pay_delay_img);
                rootView.setTag(holder);
            }else{
                holder = (InstallmentHolder) convertView.getTag();
            }

            // Instalments are offset by one for the header; position 3 binds
            // installmentDetails.get(2).
            bindDetail(installmentDetails.get(position-1),position-1,holder);
        }
        return rootView;
    }

    static class RepaymentHeaderHolder{

        ImageView statusIcon;
        TextView scheduleText;
        View titleView;

        TextView debtorNameText;
        TextView creditorNameText;
        TextView moneyText;
        TextView paywayText;
        TextView yearMoneyText;
        TextView rateText;


    }
    static class InstallmentHolder{
        TextView payNumText;
        TextView payDateText;
        TextView payMoneyText;
        TextView payStatusText;
        ImageView delayImage;
    }

}
