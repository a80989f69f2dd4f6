/*
 * Declares the user-account operations: login, registration, verification codes, profile edits,
 * account status, fund and prepayment changes, and user lookups. If the interface is driven
 * through JsonInvokeHandle, each call becomes an InvokeClass carrying "TUserManager", the method
 * name and the arguments. The declared generic return type is then the type MethodProxy.run asks
 * Gson to parse the reply into, while the proxied call itself returns null.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.bean.TUser;

public abstract interface TUserManager
{
  /**
   * Each method name in this interface occurs once, which matters because InvokeClass.getMethod
   * matches on the name alone.
   */
  public abstract int cancelTPrepayment(int prepaymentId, String username);
  
  /**
   * The parameter is Object, so over the JSON proxies the argsclass entry records the runtime
   * class of whatever is passed, not Object.
   */
  public abstract TUser checkUserInfo(Object userInfo);
  
  public abstract TResultSet checkVerifyCode(String phone, String verifyCode, Integer type);
  
  public abstract TUser checkYxbToken(String token);
  
  public abstract TUser create(TUser user);
  
  public abstract int createFundDetail(Integer userId, String type, String description, Integer amount, Integer status, String remark);
  
  public abstract int createTPrepayment(Integer userId, String username, Integer amount, String description, String remark);
  
  public abstract TResultSet createUserByBG(String username, String password);
  
  public abstract Integer deleteImage(String imagePath);
  
  public abstract TResultSet freezeUserByUserInfo(Object userInfo, Integer type);
  
  public abstract TResultSet getAccountStatusByUsername(String username);
  
  /**
   * A raw TList return type gives Gson no element type to parse the list contents into.
   */
  public abstract TList getAllTUser();
  
  public abstract TUser getSysUser();
  
  public abstract TList getTUserAccountStatusList();
  
  public abstract TUser getTUserByUserId(Integer userId);
  
  /**
   * An array return type makes Gson expect a JSON array of TUser objects in the reply.
   */
  public abstract TUser[] getTUserByUserInfoAndType(int type, String username, String realName, String idCardNumber, Integer status);
  
  public abstract TUser getTUserByUsername(String username);
  
  /**
   * Primitive paging arguments are boxed by the dynamic proxy, so pageIndex 1 is recorded in
   * argsclass as "java.lang.Integer".
   */
  public abstract TUser[] getTUserListByType(Integer type, int pageIndex, int pageSize);
  
  public abstract TUser getUserByToke(String token);
  
  public abstract TResultSet getVerifyCode(String phone, Integer type);
  
  public abstract TUser loadById(int id);
  
  public abstract TResultSet opUserMoney(TUser user, String operation, Integer amount, Integer type, String remark);
  
  public abstract boolean remove(TUser user);
  
  public abstract TResultSet resetPwd(String username, String newPassword, String verifyCode);
  
  public abstract TUser searchFriend(String keyword);
  
  public abstract TResultSet setTUserAccountStatusByUserInfo(Object userInfo, Integer status);
  
  public abstract TResultSet setUserRemainMoney(String username, String remainMoney);
  
  public abstract int transferredTPrepayment(int prepaymentId, String username, int amount, int type, String remark);
  
  public abstract TUser update(TUser user);
  
  public abstract TUser updateDelayRepayRateByType(Object userInfo, Integer type);
  
  public abstract TUser updateDishonestUserInfoByType(Object userInfo, Integer type, Integer status);
  
  public abstract TResultSet updateNickname(String username, String nickname);
  
  public abstract TResultSet updateSignature(String username, String signature);
  
  public abstract TResultSet uploadIconByUsername(String username, String icon);
  
  public abstract TResultSet uploadIdCardPhotoByUsername(String username, String realName, String idCardNumber, String frontPhoto, String backPhoto, String handPhoto);
  
  public abstract TUser userLogin(String username, String password);
  
  public abstract TResultSet userReg(String username, String password, String verifyCode);
  
  public abstract TResultSet verifyIdCardInfoByUserInfo(Object userInfo, Integer status);
}
