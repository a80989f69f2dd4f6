/*
 * Declares the client-facing user operations: recharge, verification codes, fund history, brief
 * info, token refresh, password reset, friend search, photo upload, login and registration.
 * Through JsonInvokeHandle each call is sent under the proxy name "UserManager", and results come
 * back to the factory's callback rather than as the return value.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.FundDetail;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.bean.UserBriefInfo;

public abstract interface UserManager
{
  public abstract TResultSet alipay_recharge(String username, String amount);
  
  public abstract TResultSet checkVerifyCode(String phone, String verifyCode, Integer type);
  
  /**
   * The parameterised return type lets MethodProxy.run hand Gson an element type, so each list
   * entry parses as a FundDetail.
   */
  public abstract TList<FundDetail> getFundDetail(String username, int pageIndex, int pageSize);
  
  public abstract UserBriefInfo getUserBriefInfo(String username, String token);
  
  public abstract TResultSet getVerifyCode(String phone, Integer type);
  
  public abstract User refreshUserByToken(String username, String token, String deviceToken);
  
  public abstract TResultSet resetPwd(String username, String newPassword, String verifyCode);
  
  /**
   * This method has the same parameters as resetPwd, so over the JSON proxies the two calls differ
   * only in the methodName that is sent.
   */
  public abstract TResultSet resetPwdNew(String username, String newPassword, String verifyCode);
  
  public abstract User searchFriend(String keyword);
  
  public abstract TResultSet uploadIconByUsername(String username, String icon);
  
  public abstract TResultSet uploadIdCardPhotoByUsername(String username, String realName, String idCardNumber, String frontPhoto, String backPhoto, String handPhoto);
  
  public abstract User userLogin(String username, String password);
  
  public abstract TResultSet userReg(String username, String password, String verifyCode, String inviteCode, Integer type);
}
