/*
 * Joins text pieces into one SpannableString and styles each piece over its own range, which
 * starts where the previous non-null piece ended. Both builders return null for a null or empty
 * input, and they skip null pieces in both the text and the offsets.
 */
package com.talbetix.faith.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SpanUtil {
	public static SpannableString buildSizedText(
			ArrayList<SpanItem> stringItems) {
		int current = 0, start = 0, end = 0;
		if ((stringItems == null) || stringItems.size() == 0)
			return null;

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < stringItems.size(); i++) {
			String itemText = stringItems.get(i).getText();
			if (itemText != null) {
				sb.append(itemText);
			}
		}
		SpannableString result = new SpannableString(sb.toString());
		// Example: items "ab" with size 12 and "cde" with size 0 give "abcde", with a 12dp span on
		// 0 to 2 and no size span on 2 to 5.
		while (current < stringItems.size()) {
			SpanItem currentItem = stringItems.get(current);
			String itemText = currentItem.getText();
			int textColor = currentItem.getTextColor();
			int textSize = currentItem.getTextSize();
			if (itemText != null) {
				start = end;
				end = start + itemText.length();
				// Zero size and Color.TRANSPARENT mean no span, so an item from the no-argument
				// constructor adds text without styling.
				if (textSize != 0) {
					result.setSpan(new AbsoluteSizeSpan(textSize, true), start,
							end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if (textColor != Color.TRANSPARENT) {
					result.setSpan(new ForegroundColorSpan(textColor), start,
							end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			current++;
		}
		return result;

	}

	public static SpannableString buildColoredText(
			LinkedHashMap<String, Integer> stringPieces) {

		int start = 0, end = 0;
		if ((stringPieces == null) || stringPieces.size() == 0)
			return null;

		StringBuilder sb = new StringBuilder();
		// LinkedHashMap keeps insertion order, so pieces appear as inserted; a repeated piece can
		// only appear once, with the color last put for it.
		for (Map.Entry<String, Integer> entry : stringPieces.entrySet()) {
			String curKey = entry.getKey();
			if (curKey != null) {
				sb.append(curKey);
			}
		}
		SpannableString result = new SpannableString(sb.toString());
		for (Map.Entry<String, Integer> entry : stringPieces.entrySet()) {
			String curKey = entry.getKey();
			Integer curVal = entry.getValue();
			if (curKey != null) {
				start = end;
				end = start + curKey.length();
				// A null color leaves that piece unstyled but still advances the offsets.
				if (curVal != null) {
					result.setSpan(new ForegroundColorSpan(curVal), start, end,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return result;

	}
	

	
	public static class SpanItem {
		public SpanItem(String text, int textSize, int textColor) {
			this.text = text;
			this.textSize = textSize;
			this.textColor = textColor;
		}

		public SpanItem() {

		}

		public String getText() {
			return this.text;
		}

		public int getTextSize() {
			return this.textSize;
		}

		public int getTextColor() {
			return this.textColor;
		}

		public String text;
		public int textSize;
		public int textColor;
	}
	

}
