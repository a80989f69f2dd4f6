/*
 * Keeps a single selected friend in a list adapter. A click marks the tapped row selected, clears
 * the previously selected one and records the new position. It then publishes the choice through
 * the value store and a global refresh flag and redraws the list.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.util.ValueStore;

class FriendSelectListener implements View.OnClickListener {
   final FriendListAdapter3 adapter;
   private final int position;

   FriendSelectListener(FriendListAdapter3 adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * 点击选中对应的好友项
    */
   @Override
   public void onClick(View v) {
      // When this row is already the recorded one, it is reselected by its tag without updating
      // the value store.
      if (this.position ==this. adapter.lastPosition) {
         this.adapter.lastPosition = (Integer) v.getTag();
         ((FriendListItemInfo) this.adapter.friends.get(this.adapter.lastPosition)).isSelected = true;
         AppFlags.needsRefresh = true;
         this.adapter.notifyDataSetChanged();
      } else {
         // The tapped view's tag must hold its row index as an Integer. Example: with row 2
         // selected, tapping row 5 selects 5, clears 2 and sets lastPosition to 5.
         int onPosition = (Integer) v.getTag();
         FriendListItemInfo currOnItem = (FriendListItemInfo) this.adapter.friends.get(onPosition);
         currOnItem.isSelected = true;

         FriendListItemInfo lastOnItem = (FriendListItemInfo) this.adapter.friends.get(this.adapter.lastPosition);
         lastOnItem.isSelected = false;

         this.adapter.lastPosition = onPosition;
         ValueStore.getInstance().put("SelectedFriend", currOnItem);
         AppFlags.needsRefresh = true;
         this.adapter.notifyDataSetChanged();
      }
   }
}
