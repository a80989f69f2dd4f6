/*
 * Builds a full-screen popup from the popupwindow_dialog layout in one of three looks, chosen by
 * which constructor is called: a notes message made from styled spans, a variant taking an int, or
 * a plain one. Every constructor runs initViews first, so the view fields exist before they are
 * styled. It then sets its own background and button images and finally calls configure, which
 * wires one click listener and sets the window's content, size, focus, animation and backdrop. The
 * close image and both buttons all report to that same listener, so the caller tells them apart by
 * the View it is handed.
 */
package com.talbetix.faith.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.util.SpanUtil;

import java.util.ArrayList;

public class InvitePopupWindow extends PopupWindow {

	ImageView deleteImage;
	ImageView backgroundImage;
	private Button joinButton, seeButton;
	TextView notesText;
	private View contentView;

	public InvitePopupWindow(Activity context,View.OnClickListener itemListener,String notes) {
		super(context);
		initViews(context);
		notesText.setVisibility(View.VISIBLE);
		// 文本说明
		ArrayList<SpanUtil.SpanItem> itemList = new ArrayList<>();
		// Three spans form one line: fixed text at size 18, then the caller's notes at size 20 in
		// a different color, then fixed text at 18 again. buildSizedText joins them in list order.
		itemList.add(new SpanUtil.SpanItem("恭喜成为友信宝第", 18, 0xFFD3111B));
		itemList.add(new SpanUtil.SpanItem(notes, 20, 0xFF750404));
		itemList.add(new SpanUtil.SpanItem("位中国诚信用户!", 18, 0xFFD3111B));
		SpannableString spannable = SpanUtil.buildSizedText(itemList);
		notesText.setText(spannable);
		backgroundImage.setImageResource(R.drawable.popupwindow_bg2);
		joinButton.setBackgroundResource(R.drawable.pop_my_quan_but);
		configure(itemListener);
	}

	public InvitePopupWindow(Activity context,View.OnClickListener itemListener,int  mTag) {
		super(context);
		initViews(context);
		// Hides the notes text and restyles both buttons. The plain constructor below keeps the
		// layout's own button backgrounds.
		notesText.setVisibility(View.GONE);
		backgroundImage.setImageResource(R.drawable.popupwindow_bg3);
		seeButton.setBackgroundResource(R.drawable.pop_see_but);
		joinButton.setBackgroundResource(R.drawable.pop_see_quan_but);
		configure(itemListener);
	}

	public InvitePopupWindow(Activity context,View.OnClickListener itemListener) {
		super(context);
		// 公共控件
		initViews(context);
		notesText.setVisibility(View.GONE);

		backgroundImage.setImageResource(R.drawable.popupwindow_bg1);
		configure(itemListener);
	}

	/**
	 * 公共控件
	 */
	private void initViews(Activity context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popupwindow_dialog, null);

		joinButton = (Button) contentView.findViewById(R.id.btn_pop_join);
		seeButton = (Button) contentView.findViewById(R.id.btn_pop_see);
		deleteImage = (ImageView) contentView.findViewById(R.id.iv_popupwindow_delect);
		backgroundImage = (ImageView) contentView.findViewById(R.id.iv_popupwindow_bg);
		notesText = (TextView) contentView.findViewById(R.id.tv_popupwindow_notes);
	}

	/**
	 * 公共设置
	 */
	private void configure(View.OnClickListener itemListener) {
		deleteImage.setOnClickListener(itemListener);
		joinButton.setOnClickListener(itemListener);
		seeButton.setOnClickListener(itemListener);

		// 绑定布局
		this.setContentView(contentView);
		// 弹出窗体大小
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Both dimensions match the parent, so the popup and its backdrop cover the whole window
		// behind it.
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setOutsideTouchable(false);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.MySelectPhotoDialogStyleBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}
}
