/*
 * Toggles a member's selection when a row of FriendAACollectChooseFriendActivity's list is tapped.
 * The row checkbox, the member item's selected flag and the activity's selectedUserIds are updated
 * in the same call, so all three stay in step for that row.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.adapter.CollectMoneyMemberAdapter.MemberViewHolder;
import com.talbetix.faith.util.LogUtil;

    class FriendSelectItemClickListener implements AdapterView.OnItemClickListener {
        final FriendAACollectChooseFriendActivity activity;

        FriendSelectItemClickListener(FriendAACollectChooseFriendActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row view's tag must be a MemberViewHolder; otherwise this cast throws.
            MemberViewHolder holder = (MemberViewHolder) view.getTag();
            // position indexes memberItems directly, so that list must be in the same order as the
            // adapter's rows.
            Integer uid = activity.memberItems.get(position).activityMember.getUserId();
            Integer sid = activity.memberItems.get(position).activityMember.getSponsorId();
            holder.checkBox.toggle();
            boolean beSelected = holder.checkBox.isChecked();
            activity.memberItems.get(position).setSelected(beSelected);
            if (holder.checkBox.isChecked()) {
                activity.selectedUserIds.add(uid);
                LogUtil.debug("a48", "==--++++++===========" + activity.selectedUserIds.size());
            } else {
                // uid is an Integer object, so remove() drops that value rather than an element at
                // an index.
                activity.selectedUserIds.remove(uid);
                LogUtil.debug("a48", "==--------=======----==" + activity.selectedUserIds.size());
            }
        }
    }
