/*
 * Each call builds a new CallbackThread or RequestThread and calls start on it; flag is shared
 * public static state.
 */
package com.talbetix.faith.util;

/**
 * 线程发起类
 * 
 */
public class ThreadLauncher {
	public static boolean flag = false;
	/**
	 * 发起回调线程
	 */
	public static void startCallbackThread(MessageHandler handler){
		new CallbackThread(handler).start();
	}
	
	/**
	 * 发起请求线程
	 */
	public static void startRequestThread(String para){
		new RequestThread(para).start();
	}
}
