/*
 * Adapts a list of User objects into new-friend rows with an avatar, a name and an add icon,
 * building on BaseListAdapter, whose items and context fields it uses. getView refreshes
 * currentUser from the application's session user, reuses or inflates the row and loads the
 * avatar. bindView then attaches two listeners holding this adapter: the content layout passes the
 * user to openFriendDetails, and the add icon shows the FriendNameClickListener dialog, which
 * reads currentUser at click time.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.StringUtil;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class FriendNewAdapter extends BaseListAdapter<User> {


    LayoutInflater inflater;

    public FriendNewAdapter(ArrayList<User> users, Context context) {
        super(users, context);
        inflater = LayoutInflater.from(context);
    }


    private void bindView(final User user, FriendNewViewHolder viewHolder) {

        // New listeners are attached on every bind so a reused row acts on its current user, not
        // the one it showed before.
        viewHolder.contentLayout.setOnClickListener(new FriendAddClickListener(this, user));
        viewHolder.addIcon.setImageResource(R.drawable.newfriend_add_friend);
        viewHolder.addIcon.setOnClickListener(new FriendNameClickListener(this, user));
    }

    public void setUsers(ArrayList<User> friendBoards) {
        this.items = friendBoards;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Refreshed on each call; FriendNameClickListener reads this field when clicked.
        currentUser = TalbeTixApplication.getInstance().getSessionUser();
        FriendNewViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.friend_new_item, null);
            viewHolder = new FriendNewViewHolder();
            viewHolder.avatar = (CircularImage) convertView.findViewById(R.id.friend_item_avatar_iv);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.friend_new_name);
            viewHolder.remarkText = (TextView) convertView.findViewById(R.id.friend_new_name_xq);
            viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.friend_item_new);
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FriendNewViewHolder) convertView.getTag();
        }
        User user = items.get(position);
        String iconAddr = user.getIconAddr();
        // An empty address loads the default photo itself, so a recycled row never keeps another
        // user's avatar.
        if (StringUtil.isNotEmpty(iconAddr)) {
            Picasso.with(context).load(iconAddr).placeholder(R.drawable.photo_default).fit().centerInside().into(viewHolder.avatar);
        } else {
            Picasso.with(context).load(R.drawable.photo_default).fit().centerInside().into(viewHolder.avatar);
        }
        bindView(user, viewHolder);
        FriendActions.setTextViewText(viewHolder.nameText, user.getUsername(), user.getNickname());
        return convertView;
    }


    public class FriendNewViewHolder {
        LinearLayout contentLayout;
        CircularImage avatar;
        TextView nameText;
        TextView remarkText;
        ImageView addIcon;
    }

    /**
     * Set by getView and read by FriendNameClickListener; null until the first row is drawn.
     */
    User currentUser;

}
