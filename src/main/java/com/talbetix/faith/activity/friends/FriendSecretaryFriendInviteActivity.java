/*
 * Contact picker for the secretary invite flow. loadData reads the session user and starts
 * FriendSecretaryContactThread, whose message reaches FriendSecretaryInviteHandler. The handler
 * calls setupContactList, which sorts the contacts by pinyin and attaches the adapter and the
 * touch and search listeners. Typing filters by name substring or pinyin prefix, and tapping a
 * contact returns its name and phone to the caller. onResume shows a one-second success dialog
 * when AppFlags.showInviteSuccess is set, and raises the keyboard after a short delay.
 */
package com.talbetix.faith.activity.friends;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.adapter.ContactInviteAdapter;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.PinyinComparator;
import com.talbetix.faith.util.friend.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

public class FriendSecretaryFriendInviteActivity extends BaseInviteActvity {
	EditText filterEdit;
	
	/**
	 * Written by the contact thread; the handler reads contacts only after the thread's message
	 * arrives.
	 */
	ArrayList<String> phoneNumbers ;
	ArrayList<ContactEntity> contacts;
	User currentUser;
	InputMethodManager inputMethodManager;
	private ContactInviteAdapter adapter;
	/**
	 * Starts empty so the contact thread can append numbers to it.
	 */
	String phoneListString = "";		
		void setupContactList(ArrayList<ContactEntity> allData)
		{
			adapter = new ContactInviteAdapter( this,allData);
			friendItems = adapter.getFriends(); 
			// Sorts the list obtained from the adapter in place with PinyinComparator.
			Collections.sort(friendItems, new PinyinComparator());
			this.listView.setAdapter(adapter);
			// This touch listener hides the soft keyboard on touch-down while the list still gets
			// the event.
			this.listView.setOnTouchListener(new FriendSecretaryTouchListener(this));
			this.filterEditText.addTextChangedListener(new FriendSecretarySearchWatcher(this));
			registerForContextMenu(this.findViewById(R.id.frame_view));
		}
		/**
		 * Created as a field initializer on the main thread, so it is bound to the main looper
		 * before the contact thread can post to it.
		 */
		Handler handler = new FriendSecretaryInviteHandler(this);
		
		
	private void bindViews()
	{
		// Contacts are read off the UI thread; the handler receives the result
		Thread contactThread = new FriendSecretaryContactThread(this);
		contactThread.start();
	}
		
		private void showSuccessDialog(){
			Dialog dialog = new Dialog(this, R.style.MySelectPhotoDialogStyleBottom);
			LayoutInflater inflater = this.getLayoutInflater();
			View v = inflater.inflate(R.layout.dialog_success, null);
			TextView tvContent = (TextView) v.findViewById(R.id.tv_success_content);
			tvContent.setText("发送成功");

			dialog.setContentView(v);
			dialog.show();
			Timer timer = new Timer();
			// FriendSecretarySuccessTask dismisses the dialog after 1000 ms and cancels this
			// timer.
			timer.schedule(new FriendSecretarySuccessTask(this,dialog,timer), 1000);
					
			
		}

	@Override
	protected void loadData() {
		currentUser =  TalbeTixApplication.getInstance().getSessionUser();			
		bindViews();
	}

	@Override
	protected void loadViewLayout() {
		// The loading animation stays up until the handler receives a non-empty contact list.
		showLoadDataAnim();
		setContentView(R.layout.friend_contact_invite);
		setTitleBarView(true, getResources().getString(R.string.title_friend_invite), true);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
		filterEdit = (EditText) this.getView(R.id.filter_edit);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	protected void processLogic() {
	
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new FriendSecretaryItemClickListener(this));
	}
	
	protected void filterContacts(String keyword) {
		ArrayList<ContactEntity> filteredList = new ArrayList<ContactEntity>();

		// An empty or null keyword hands the full contacts list itself to the adapter rather than
		// a copy.
		if (TextUtils.isEmpty(keyword)) {
			filteredList = contacts;
		} else {
			filteredList.clear();
			for (ContactEntity c : contacts) {
				String name = c.getName();
				// Keeps a contact when its name contains the keyword anywhere or its pinyin begins
				// with the keyword.
				if (name.indexOf(keyword.toString()) != -1|| PinyinUtil.toPinyin(name).startsWith(keyword.toString())) {
					filteredList.add(c);
				}
			}
		}
		adapter.setFriends(filteredList);
	}

	
	
	@Override
	protected void getDataAgain() {
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The flag is cleared after showing, so the dialog appears once each time the flag is set.
		if (AppFlags.showInviteSuccess) {
			showSuccessDialog();
			AppFlags.showInviteSuccess = false;
		}
		// Posts the keyboard request 400 ms after resume through the filter field.
		filterEdit.postDelayed(new FriendSecretaryShowKeyboard(this), 400);
	}
}
