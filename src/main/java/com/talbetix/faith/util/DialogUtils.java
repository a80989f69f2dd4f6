/*
 * Builds and immediately shows AlertDialogs of several shapes. Every method uses the Holo light
 * themed builder on API 13 and above and the plain builder otherwise. Each created dialog can be
 * cancelled with the back key, but only the complaint list can be cancelled by touching outside
 * it. Only the first three methods return the shown dialog so callers can dismiss it; the rest
 * return nothing.
 */
package com.talbetix.faith.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.ComplaintAdapter;
import com.talbetix.faith.bean.ActivityComplaint;

import java.util.List;

public class DialogUtils {
	/**
	 * Shows a two-button dialog with an icon. Either listener may be null, in which case that
	 * button just closes the dialog.
	 */
	@SuppressLint("NewApi") 
	public static AlertDialog showIconConfirmDialog(Context context, int iconResId, String title, 
			String msg, String posText, String negText, 
			DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
		AlertDialog.Builder builder;
		
		// The themed Builder constructor is only called past this check, which is why NewApi lint
		// is suppressed.
		if (Build.VERSION.SDK_INT >= 13) {
			builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		} else {
			builder = new AlertDialog.Builder(context);
		}
		builder.setCancelable(false);
		
		AlertDialog dialog = builder.setIcon(iconResId)
			    .setTitle(title)
			    .setMessage(msg)
			    .setPositiveButton(posText, posListener)
			    .setNegativeButton(negText, negListener).create();
		
		// This dialog-level call overrides the builder's setCancelable(false) above, so the back
		// key still cancels the dialog; only outside touches are blocked.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}

	/**
	 * Wraps a caller-supplied view with no buttons, so closing it is left to the back key or to
	 * code holding the returned dialog.
	 */
	@SuppressLint("NewApi") 
	public static AlertDialog showViewDialog(Context context, View cvtView) {
		AlertDialog.Builder builder;
		
		if (Build.VERSION.SDK_INT >= 13) {
			builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		} else {
			builder = new AlertDialog.Builder(context);
		}				

		AlertDialog dialog = builder.setView(cvtView).create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Shows a single positive button with an icon and returns the AlertDialog typed as Dialog.
	 */
	@SuppressLint("NewApi")
	public static Dialog showIconDialog(Context context, int iconResId, String title, String msg, String posText, DialogInterface.OnClickListener posLisntener){
		AlertDialog.Builder build;
		
		if (Build.VERSION.SDK_INT >= 13) {
			build = new AlertDialog.Builder(context,  AlertDialog.THEME_HOLO_LIGHT);
		}else{
			build = new AlertDialog.Builder(context);
		}
		build.setCancelable(false);
		AlertDialog dialog = build.setIcon(iconResId).setTitle(title).setMessage(msg).setPositiveButton(posText, posLisntener).create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}
	
	/**
	 * posResId is resolved through context.getString, so it must be a valid string resource id.
	 */
	@SuppressLint("NewApi")
	public static void showMessageDialog(Context context, String msg, int posResId, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder;
		
		if (Build.VERSION.SDK_INT >= 13) {
			builder = new AlertDialog.Builder(context,  AlertDialog.THEME_HOLO_LIGHT);
		}else{
			builder = new AlertDialog.Builder(context);
		}
		
		AlertDialog dialog = builder.setMessage(msg)
			    .setPositiveButton(context.getString(posResId), listener)
				.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Uses the system alert icon and a null button listener, so the button only closes the dialog.
	 */
	@SuppressLint("NewApi")
	public static void showAlertDialog(Context context, String title, String msg, String posText) {
		AlertDialog.Builder builder;
		
		if (Build.VERSION.SDK_INT >= 13) {
			builder = new AlertDialog.Builder(context,  AlertDialog.THEME_HOLO_LIGHT);
		}else{
			builder = new AlertDialog.Builder(context);
		}
		
		AlertDialog dialog = builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(title)
			    .setMessage(msg)
			    .setPositiveButton(posText,  null)
				.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Works like showAlertDialog but runs listener when the button is pressed.
	 */
	@SuppressLint("NewApi")
	public static void showAlertWithAction(Context context, String title, String msg, String posText, 
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder;
		
		if (Build.VERSION.SDK_INT >= 13) {
			builder = new AlertDialog.Builder(context,  AlertDialog.THEME_HOLO_LIGHT);
		}else{
			builder = new AlertDialog.Builder(context);
		}
		
		AlertDialog dialog = builder.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(title)
			    .setMessage(msg)
			    .setPositiveButton(posText, listener)
				.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Inflates aa_complaint_list, binds complaints to its ListView through ComplaintAdapter and
	 * shows it with a single close button.
	 */
	@SuppressLint("NewApi")
	public static void showComplaintList(Context context, List<ActivityComplaint> complaints){
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= 13) {
			builder = new AlertDialog.Builder(context,  AlertDialog.THEME_HOLO_LIGHT);
		}else{
			builder = new AlertDialog.Builder(context);
		}
		ComplaintAdapter comAdapter;
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout linear = (LinearLayout)inflater.inflate(R.layout.aa_complaint_list, null);
		ListView lv = (ListView)linear.findViewById(R.id.aa_cl_lv);
		
		comAdapter = new ComplaintAdapter(complaints, context);
		lv.setAdapter(comAdapter);
		builder.setView(linear);
		builder.setCancelable(false);
		// DismissListener closes the dialog, so together with the back key and outside touches
		// this dialog has three ways to close.
		builder.setNegativeButton("关 闭", new DismissListener());
		
		AlertDialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
}
