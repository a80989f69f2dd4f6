package com.talbetix.faith.network.bean;

/**
 * TUserManager's name for User.
 */
public class TUser extends User {
}
