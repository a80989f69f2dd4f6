package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.ProfitHomeData;
import com.talbetix.faith.network.bean.ProfitListItem;
import com.talbetix.faith.network.bean.ProfitNewHomeData;
import com.talbetix.faith.network.bean.TList;

/**
 * 理财接口
 */
public interface ProfitManager {
    /**
     * 获取理财起投本金和预计收益
     * @param token 用户token
     * @return
     */
    public ProfitHomeData getProfitHomeData(String token);

    /**
     * 获取理财列表
     * @param token 用户token
     * @param pageNo 页数
     * @return
     */
    public TList<ProfitListItem> getProfitList(String token, int pageNo);

    /**
     * 获取理财列表（新版）
     * @param token 用户Token
     * @param pageNo 页数
     * @param retain 已投资项目数
     * @return
     */
    public TList<ProfitListItem> getNewProfitList(String token, int pageNo, int retain);

    /**
     * 获取理财页面升级后数据
     * @param token 用户token
     * @return
     */
    public ProfitNewHomeData getProfitNewHomeData(String token);


}
