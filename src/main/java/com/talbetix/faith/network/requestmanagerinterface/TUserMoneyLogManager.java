/*
 * Declares create, load, update, remove and paged listing of user money log records, with paged
 * lists typed as TList<TUserMoneyLog>.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TUserMoneyLog;

public abstract interface TUserMoneyLogManager
{
  public abstract TUserMoneyLog create(TUserMoneyLog moneyLog);
  
  public abstract TList<TUserMoneyLog> getAllTUserMoneyLog(int pageIndex, int pageSize);
  
  public abstract TList<TUserMoneyLog> getTUserMoneyLogByUserid(Integer userId, Integer pageIndex, Integer pageSize);
  
  public abstract TUserMoneyLog loadById(int id);
  
  public abstract boolean remove(TUserMoneyLog moneyLog);
  
  public abstract TUserMoneyLog update(TUserMoneyLog moneyLog);
}
