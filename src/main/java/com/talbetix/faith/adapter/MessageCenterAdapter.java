/*
 * Shows MessageCenterItem entries as message_center_item rows with a round photo, an unread dot, a
 * title, a subtitle and a description. getView inflates a row and caches its views in a
 * MessageViewHolder on the row's tag. bindView then fills them from the item at that position,
 * using Picasso for the photo. The list may be null, which counts as empty; setMessages replaces
 * it and addMessages appends to it, and neither refreshes the list view by itself.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.MessageCenterItem;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class MessageCenterAdapter extends BaseAdapter {

    private ArrayList<MessageCenterItem> messages;


    public Context context;

    public MessageCenterAdapter(ArrayList<MessageCenterItem> messages, Context context) {
        this.context = context;
        this.messages = messages;

    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before data arrives.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void bindView(int position, MessageViewHolder holder) {
        MessageCenterItem item = messages.get(position);
        holder.titleView.setText(item.getTitle());
        // The subtitle text goes into the date view.
        holder.dateView.setText(item.getSubTitle());
        holder.desView.setText(item.getDes());

        String hasRead = item.getHasRead();
        // The dot is hidden when the flag is empty, the literal text "null", or "1"; any other
        // value shows it. INVISIBLE keeps the dot's space, so the row layout does not shift.
        if (TextUtils.isEmpty(hasRead) || hasRead.equals("null") || hasRead.equals("1")) {
            holder.pointView.setVisibility(View.INVISIBLE);
        } else {
            holder.pointView.setVisibility(View.VISIBLE);
        }

        // Without a URL the placeholder drawable itself is loaded into the photo view, so a
        // recycled row does not keep the previous message's photo.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            // fit() waits until the view is measured and scales the image to it. The placeholder
            // shows while loading, and home_trust shows if loading fails.
            Picasso.with(context).load(item.getImageUrl()).placeholder(R.drawable.aaparty_picwall_empty_photo).fit().centerInside().error(R.drawable.home_trust).into(holder.photoView);
        } else {
            Picasso.with(context).load(R.drawable.aaparty_picwall_empty_photo).placeholder(R.drawable.aaparty_picwall_empty_photo).fit().centerInside().error(R.drawable.home_trust).into(holder.photoView);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageViewHolder holder;
        if (convertView == null) {
            holder = new MessageViewHolder();
            convertView = View.inflate(context, R.layout.message_center_item, null);
            holder.photoView = (CircularImage) convertView.findViewById(R.id.iv_message_photo);
            holder.pointView = (ImageView) convertView.findViewById(R.id.iv_message_point);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_message_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_message_date);
            holder.desView = (TextView) convertView.findViewById(R.id.tv_message_des);
            holder.goLayout = (LinearLayout) convertView.findViewById(R.id.ll_message_center_go);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        bindView(position, holder);
        return convertView;
    }

    public static class MessageViewHolder {
        CircularImage photoView;

        ImageView pointView;
        TextView titleView;
        TextView dateView;
        TextView desView;
        LinearLayout goLayout;
    }

    public void setMessages(ArrayList<MessageCenterItem> messages) {
        this.messages = messages;
    }


    /**
     * With no list yet, the given list is adopted as is; otherwise its items are appended to the
     * current one.
     */
    public void addMessages(ArrayList<MessageCenterItem> messages) {
        if (this.messages == null) {
            this.messages = messages;
        } else {
            this.messages.addAll(messages);
        }
    }

}
