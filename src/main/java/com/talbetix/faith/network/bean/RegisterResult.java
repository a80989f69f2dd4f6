/*
 * getCode() returns the raw string, so comparing it with these constants needs equals, not ==. A
 * null or unlisted code equals none of them.
 */
package com.talbetix.faith.network.bean;

/**
 * userReg's answer as UserRegisterFirstSecond reads it: {"code":...}.
 */
public class RegisterResult {
    /**
     * Each constant's value is spelled the same as its own name.
     */
    public static final String REGISTER_SUCCESS = "REGISTER_SUCCESS";
    public static final String USER_ALREADY_REGISTER = "USER_ALREADY_REGISTER";
    public static final String VERIFY_CODE_ERROR = "VERIFY_CODE_ERROR";
    public static final String PASSWORD_FORMAT_ERROR = "PASSWORD_FORMAT_ERROR";
    public static final String SYSTEM_ERROR = "SYSTEM_ERROR";
    public static final String VERIFY_CODE_EXPIRED = "VERIFY_CODE_EXPIRED";
    public static final String VERIFY_CODE_NOT_ACTIVATED = "VERIFY_CODE_NOT_ACTIVATED";
    public static final String USER_PHONE_ERROR = "USER_PHONE_ERROR";

    private String code;

    public String getCode() {
        return code;
    }
}
