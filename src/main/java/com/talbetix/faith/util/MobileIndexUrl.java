/*
 * Holds the mobile index page address: UrlConfig.baseUrl followed by /mobile/index.jsp, fixed when
 * the class is loaded.
 */
package com.talbetix.faith.util;

public class MobileIndexUrl {
	public static  final String indexUrl = new StringBuilder(String.valueOf(UrlConfig.baseUrl)).append("/mobile/index.jsp").toString();
}
