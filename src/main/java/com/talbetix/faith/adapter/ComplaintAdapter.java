/*
 * Feeds a list view with complaint rows. Each row shows the complainant's nickname, the part of
 * the complaint date before the first space, and a status label. Rows are recycled through a view
 * holder kept in each view's tag, so a view is inflated only when the list has none to reuse.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.bean.ActivityComplaint;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends BaseAdapter {
   private List<ActivityComplaint> complaints = new ArrayList();
   private Context context;

   public ComplaintAdapter(List<ActivityComplaint> complaints, Context context) {
      this.complaints = complaints;
      this.context = context;
   }

   @Override
   public int getCount() {
      return this.complaints.size();
   }

   @Override
   public Object getItem(int position) {
      return this.complaints.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long) position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ComplaintAdapter.ComplaintViewHolder holder;
      // A new row has its three text views looked up once and cached in a holder; a recycled view
      // already carries its holder in the tag.
      if (convertView == null) {
         holder = new ComplaintAdapter.ComplaintViewHolder();
         convertView = View.inflate(this.context, R.layout.aa_complaint_list_item, (ViewGroup) null);
         holder.complainantText = (TextView) convertView.findViewById(R.id.aa_cli_complainant);
         holder.timeText = (TextView) convertView.findViewById(R.id.aa_cli_time);
         holder.statusText = (TextView) convertView.findViewById(R.id.aa_cli_schedule);
         convertView.setTag(holder);
      } else {
         holder = (ComplaintAdapter.ComplaintViewHolder) convertView.getTag();
      }

      holder.complainantText.setText(new StringBuilder(String.valueOf(this.complaints.get(position).getNickname()))
               .toString());
      // Only the text before the first space is shown; a date with no space is shown whole.
      holder.timeText.setText(new StringBuilder(String.valueOf(this.complaints.get(position).getComplaintDate()
               .split(" ")[0])).toString());
      String text = "";
      // Status codes 1 to 4 pick a label (processing, processed, failed, succeeded). Any other
      // code leaves the empty string, which also clears a label left from a recycled row.
      switch (this.complaints.get(position).getStatus()) {
         case 1:
            text = "处理中";
            break;
         case 2:
            text = "已处理";
            break;
         case 3:
            text = "处理失败";
            break;
         case 4:
            text = "处理成功";
      }

      holder.statusText.setText(new StringBuilder(String.valueOf(text)).toString());
      return convertView;
   }

   class ComplaintViewHolder {
      TextView complainantText;
      TextView timeText;
      TextView statusText;
   }
}
