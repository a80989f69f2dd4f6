/*
 * Process-wide static edit-mode flags, each false until a screen sets it.
 */
package com.talbetix.faith;

/**
 * 设置页面的编辑模式标志：修改昵称、修改签名、验证登录密码，以及手势密码开关
 */
public class GlobalFlags {

	public static boolean isChangeNickName;
	public static boolean isChangeSignature;
	public static boolean isVerifyPassword;
	public static boolean isGestureLockOn;
}
