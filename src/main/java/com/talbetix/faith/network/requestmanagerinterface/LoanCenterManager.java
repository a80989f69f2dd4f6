package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.LoanCenter;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TLoanCenterBrief;

/**
 * 借款中心接口
 */
public interface LoanCenterManager {

    /**
     * 通过用户信息和类型查询借款中心信息
     *
     * @param token
     * @param staffInfo
     * @param queryType
     * @param pageIndex
     * @return
     */
    public TList<TLoanCenterBrief> getTLoanCenterListByUserInfoAndQueryType(String token, Integer staffInfo, Integer queryType, Integer pageIndex);

    /**
     * 通过用户信息和类型查询借款中心信息
     *
     * @param token
     * @param staffInfo
     * @param queryType
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public TList<TLoanCenterBrief> getTLoanCenterListByUserInfoAndQueryTypeNew(String token, Integer staffInfo, Integer queryType, Integer pageIndex, Integer pageSize);

    /**
     * 借款中心详情（新版）
     * @param id
     * @param token
     * @return
     */
    public LoanCenter getLoanCenterDetail(String token, int id);
}
