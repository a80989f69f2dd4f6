/*
 * Drives a list that mixes friend entries and phone contacts, sorted by a pinyin key, with a
 * letter header over the first row of each group. Friend rows get a lend or borrow action chosen
 * by mode; contact rows get a borrow action chosen by borrow mode. Each action is a small listener
 * that calls back into this adapter to open a confirmation dialog, whose confirm listener then
 * sends the request. setMode and setBorrowMode take effect on rows bound after they are set.
 */
package com.talbetix.faith.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.NameFormatter;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.SortableItem;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class FriendBorrowAdapter extends BaseAdapter {
   /**
    * Package-visible so the click listeners can pass it to the dialog methods.
    */
   Context context;
   private ArrayList<SortableItem> items = null;
   /**
    * Holder of the row most recently bound; getView overwrites it on every call.
    */
   public FriendBorrowAdapter.FriendViewHolder holder;
   /**
    * Holds the strings "0" to "9"; sort keys equal to one of these count as digits, which get no
    * header of their own after row 0.
    */
   private List<String> digitIndexes;
   /**
    * Friend-row action: 1 and 2 offer lending to the friend, any other value offers borrowing. It
    * is also passed to ConfirmLoanActionListener as its action type.
    */
   int mode;
   /**
    * Set by appendItems so that only one append is accepted until setItems clears it.
    */
   private boolean appended;
   /**
    * Contact-row action: 1 offers borrowing plus the recommend header, and 2 chooses direct or SMS
    * borrowing by contact position. Other values set no action text or listener.
    */
   private int borrowMode = 1;
   /**
    * Set true by setItems and appendItems, and cleared by the first contact row that shows the
    * header in borrow mode 1.
    */
   private boolean showRecommendHeader;

   public FriendBorrowAdapter(Context ctx, ArrayList items2, Integer resId) {
      this.context = ctx;
      this.items = items2;
      this.digitIndexes = new ArrayList();

      for (int i = 0; i < 10; ++i) {
         this.digitIndexes.add(i + "");
      }

   }

   /**
    * 弹出确认是否借款给好友的dialog
    */
   void showLoanToFriendDialog(Context ctx, String displayName, int typeId, final FriendListItemInfo info) {
      final Dialog dialog = new Dialog(ctx, R.style.MySelectPhotoDialogStyleBottom);
      View inflate = View.inflate(ctx, R.layout.dialog_mine_exit_fw, (ViewGroup) null);
      Button bt_loan_sure = (Button) inflate.findViewById(R.id.bt_loan_sure);
      Button bt_loan_cancle = (Button) inflate.findViewById(R.id.bt_loan_cancle);
      bt_loan_sure.setText("发送");
      bt_loan_cancle.setText(R.string.cancel);
      TextView tv_dialog_title = (TextView) inflate.findViewById(R.id.tv_mine_title);
      tv_dialog_title.setText("是否借款给“" + displayName + "”？");
      // The confirm listener carries typeId, which callers pass as the adapter's mode, to choose
      // the loan kind; cancel only closes the dialog.
      bt_loan_sure.setOnClickListener(new ConfirmLoanActionListener(this, ctx, typeId, info, dialog));
      bt_loan_cancle.setOnClickListener(new DismissDialogListener(this, dialog));
      dialog.setContentView(inflate);
      dialog.show();
   }

   /**
    * 提示是否向某人发起借款的dialog
    * 
    * @param target
    *           FriendListItemInfo or ContactEntity
    */
   void showBorrowRequestDialog(Context ctx, String displayName, boolean isFriendAction, final SortableItem target) {
      final Dialog dialog = new Dialog(ctx, R.style.MySelectPhotoDialogStyleBottom);
      View inflate = View.inflate(ctx, R.layout.dialog_mine_exit_fw, (ViewGroup) null);
      Button bt_loan_sure = (Button) inflate.findViewById(R.id.bt_loan_sure);
      Button bt_loan_cancle = (Button) inflate.findViewById(R.id.bt_loan_cancle);
      bt_loan_sure.setText("发送");
      bt_loan_cancle.setText(R.string.cancel);
      TextView tv_dialog_title = (TextView) inflate.findViewById(R.id.tv_mine_title);
      tv_dialog_title.setText("是否" + "向“" + displayName + "”发起借款？");
      // The object stored under "TLoan" is fetched when the dialog opens and handed to the confirm
      // listener.
      final FriendBorrowValueInfo loanInfo = ValueStore.getInstance().get("TLoan", FriendBorrowValueInfo.class);
      bt_loan_sure.setOnClickListener(new ConfirmBorrowRequestListener(this, ctx, isFriendAction, loanInfo, target, dialog));
      bt_loan_cancle.setOnClickListener(new CancelDialogListener(this, dialog));
      dialog.setContentView(inflate);
      dialog.show();
   }

   private void showHeaderIfNeeded(FriendViewHolder holder) {
      // Only in borrow mode 1: the first contact row bound after setItems or appendItems shows the
      // "推荐好友" header and clears the flag, so later contact rows hide it. This overrides the
      // letter header set in getView.
      if (this.borrowMode == 1) {
         if (this.showRecommendHeader) {
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText("推荐好友");
            this.showRecommendHeader = false;
         } else {
            holder.catalogText.setVisibility(View.GONE);
         }
      }

   }

   private void bindFriendItem(FriendViewHolder holder, FriendListItemInfo info) {
      holder.nameText
               .setText(NameFormatter.chooseNameOrDefault(info.tFriendRelation.getFriendTUser().getRealname(),
                        info.tFriendRelation.getFriendTUser().getNickname()));
      String iconAddr = info.tFriendRelation.getFriendTUser().getIconAddr();
      // An empty or null address loads the default avatar; otherwise the image loads from the
      // address, with the default avatar as placeholder.
      if (TextUtils.isEmpty(iconAddr)) {
         Picasso.with(this.context).load(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).into(holder.avatar);
      } else {
         Picasso.with(this.context).load(iconAddr).placeholder(R.drawable.default_avatar).into(holder.avatar);
      }

      // Mode 1 and mode 2 rows both reach showLoanToFriendDialog through different listener
      // classes; the default path offers a borrow request to the friend.
      switch (this.mode) {
         case 1:
            holder.actionText.setText("借款给ta");
            holder.actionContainer.setOnClickListener(new LoanToFriendClickListener(this, info));
            break;
         case 2:
            holder.actionText.setText("借款给ta");
            holder.actionContainer.setOnClickListener(new LoanToFriendRetryListener(this, info));
            break;
         default:
            holder.actionText.setText("向ta借款");
            holder.actionText.setTextColor(-13724114);
            holder.actionContainer.setOnClickListener(new SendLoanRequestListener(this, info));
      }

   }

   private void bindContactItem(FriendViewHolder holder, ContactEntity entity) {
      this.showHeaderIfNeeded(holder);
      holder.nameText.setText(entity.getName());
      Picasso.with(this.context).load(R.drawable.jjzx_txl_icon).into(holder.avatar);
      switch (this.borrowMode) {
         case 1:
            holder.actionText.setText("向ta借款");
            holder.actionText.setTextColor(-2747886);
            holder.actionContainer.setOnClickListener(new ContactLoanListener(this, entity));
            break;
         case 2:
            LogUtil.debug("hu", "entity.getAdd_state()  " + entity.getPosition());
            // Position 0 gives the direct-loan action and any other position the SMS action; both
            // open the same borrow-request dialog.
            if (entity.getPosition() == 0) {
               holder.actionText.setText("直接借钱");
               holder.actionText.setTextColor(-13724114);
               holder.actionContainer.setOnClickListener(new ContactDirectLoanListener(this, entity));
            } else {
               holder.actionText.setText("短信借钱");
               holder.actionText.setTextColor(-2747886);
               holder.actionContainer.setOnClickListener(new ContactSmsLoanListener(this, entity));
            }
      }

   }

   /**
    * Empties the current list in place and redraws; items must not be null here.
    */
   public void clear() {
      this.items.clear();
      this.notifyDataSetChanged();
   }

   public void setMode(int mode) {
      this.mode = mode;
   }

   /**
    * Replaces the list and resets both flags, so the recommend header shows again and one more
    * append is allowed.
    */
   public void setItems(ArrayList ml) {
      this.items = ml;
      this.showRecommendHeader = true;
      this.appended = false;
      this.notifyDataSetChanged();
   }

   public ArrayList<SortableItem> getItems() {
      return this.items;
   }

   public void setBorrowMode(int mode) {
      this.borrowMode = mode;
   }

   /**
    * Accepts only the first call after setItems; later calls are ignored. A null list is created
    * before adding.
    */
   public void appendItems(ArrayList data) {
      if (!this.appended) {
         if (this.items == null) {
            this.items = new ArrayList();
         }

         this.items.addAll(data);
         this.showRecommendHeader = true;
         this.appended = true;
         this.notifyDataSetChanged();
      }

   }

   @Override
   public int getCount() {
      // items must be non-null whenever the list asks for its size.
      return this.items.size();
   }

   @Override
   public Object getItem(int arg0) {
      return this.items.get(arg0);
   }

   @Override
   public long getItemId(int arg0) {
      return (long) arg0;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         // A new row is inflated and its views cached in a holder in the tag; a recycled row
         // reuses its holder.
         convertView = LayoutInflater.from(this.context).inflate(R.layout.friend_borrow_activity_adapter, (ViewGroup) null);
         this.holder = new FriendBorrowAdapter.FriendViewHolder();
         this.holder.catalogText = (TextView) convertView.findViewById(R.id.contact_item_catalog);
         this.holder.avatar = (CircularImage) convertView.findViewById(R.id.friend_item_avatar_iv);
         this.holder.nameText = (TextView) convertView.findViewById(R.id.friend_talbetix_item_name);
         this.holder.actionText = (TextView) convertView.findViewById(R.id.tv_choose);
         this.holder.actionContainer = (LinearLayout) convertView.findViewById(R.id.ll_content);
         convertView.setTag(this.holder);
      } else {
         this.holder = (FriendBorrowAdapter.FriendViewHolder) convertView.getTag();
      }

      convertView.setId(position);
      // Letter headers: row 0 always shows one, "#" for a digit key. A later row shows its key
      // only when it is not a digit and differs from the row above. Example: keys "3", "A", "A",
      // "B" give "#", "A", none, "B".
      String section = ((SortableItem) this.items.get(position)).getSortPy();
      if (position == 0) {
         if (this.digitIndexes.contains(section)) {
            this.holder.catalogText.setVisibility(View.VISIBLE);
            this.holder.catalogText.setText("#");
         } else {
            this.holder.catalogText.setVisibility(View.VISIBLE);
            this.holder.catalogText.setText(section);
         }
      } else {
         String lastCatalog = ((SortableItem) this.items.get(position - 1)).getSortPy();
         if (this.digitIndexes.contains(section) || section.equals(lastCatalog)) {
            this.holder.catalogText.setVisibility(View.GONE);
         } else {
            this.holder.catalogText.setVisibility(View.VISIBLE);
            this.holder.catalogText.setText(section);
         }
      }

      SortableItem item = (SortableItem) this.items.get(position);
      // Friend entries and contacts are bound differently; an item of neither type only gets the
      // header set above.
      if (item instanceof FriendListItemInfo) {
         this.bindFriendItem(this.holder, (FriendListItemInfo) item);
      } else if (item instanceof ContactEntity) {
         this.bindContactItem(this.holder, (ContactEntity) item);
      }
      return convertView;
   }

   /**
    * Views of one row, cached in the row's tag by getView.
    */
   public static class FriendViewHolder {
      TextView catalogText;
      CircularImage avatar;
      TextView nameText;
      TextView actionText;
      LinearLayout actionContainer;
   }
}
