/*
 * Wraps a string in a SpannableStringBuilder with one span from start to end. The span is either
 * an absolute size given in dp and converted through DensityUtil.dpToPx, or a foreground color.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanBuilder {
	public static SpannableStringBuilder buildSizedSpan(Context context,String sourceText,int start,int end,int sizeOfdip){
		SpannableStringBuilder builder = new SpannableStringBuilder(sourceText);	    
		AbsoluteSizeSpan nightRedSpan = new AbsoluteSizeSpan(DensityUtil.dpToPx(context, sizeOfdip));  
		// start and end must lie within sourceText; the exclusive-inclusive flag lets text
		// inserted at end take the span too.
		builder.setSpan(nightRedSpan, start, end , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}
	
	public static SpannableStringBuilder buildColorSpan(String sourceText,int start,int end,int color){
		ForegroundColorSpan nightRedSpan = new ForegroundColorSpan(color);  
		SpannableStringBuilder builder = new SpannableStringBuilder(sourceText);
		builder.setSpan(nightRedSpan, start, end , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}
}
