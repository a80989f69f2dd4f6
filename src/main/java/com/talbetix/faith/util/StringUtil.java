/*
 * True only for non-null, non-empty strings; whitespace alone counts as content.
 */
package com.talbetix.faith.util;

public class StringUtil {
	
	public static boolean isNotEmpty(String str){
		if(str!=null&&!str.equals("")){
			return true;
		}else{
			return false;
		}
	}
}
