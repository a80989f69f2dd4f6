package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.CgLoan;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.OpLoan;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TLoanIndexInfo;
import com.talbetix.faith.network.bean.TLoanWithLog;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 借款单接口
 */
public interface LoanManager {
    /**
     * loadById takes a primitive int, while the detail and log lookups below take Integer ids that
     * may be passed as null.
     */
    public Loan loadById(int id);

    public Loan create(Loan t);

    public Loan update(Loan t);

    public boolean remove(Loan t);

    /**
     * Takes no arguments and returns nothing, so any status change has to be read back through the
     * other calls.
     */
    public void checkAllTLoanStatus();

    public Loan checkTLoanInfo(Integer loanid);

    /**
     * getTLoanDetailNew takes the same ids plus a type argument; this form has none.
     */
    public Loan getTLoanDetail(Integer loanId, Integer userId);
    /**
     * 新版借款单详情
     * @param loanId
     * @param userId
     * @param type
     * @return
     */
    public Loan getTLoanDetailNew(Integer loanId, Integer userId, Integer type);
    /**
     * The whole operation is carried in one OpLoan object rather than separate arguments.
     */
    public TResultSet __yxb_service_android__operateTLoan(OpLoan opLoan);

    /**
     * getTLoanWithLogNew takes the same ids plus a type argument.
     */
    public TLoanWithLog getTLoanWithLog(Integer loanId, Integer userId);

    /**
     * 新版借款单详情
     * @param loanId
     * @param userId
     * @return
     */
    public TLoanWithLog getTLoanWithLogNew(Integer loanId, Integer userId, Integer type);


    /**
     * 按出借人信息和查询类型获取借款单列表
     *
     * @param lender
     * @param queryType
     * @param pageIndex
     * @return
     */
    public TList<Loan> getTLoanListByLenderInfoAndQueryType(Object lender, Integer queryType, Integer pageIndex);

    /**
     * 按借款人信息和查询类型获取借款单列表
     *
     * @param borrower
     * @param queryType
     * @param pageIndex
     * @return
     */
    public TList<Loan> getTLoanListByBorrowerInfoAndQueryType(Object borrower, Integer queryType, Integer pageIndex);

    /**
     * 充值接口
     *
     * @param chargeInfo
     * @return
     */
    public TResultSet __yxb_service_android__chargeTLoan(CgLoan chargeInfo);

    /**
     * 创建和修改借款单
     *
     * @param modifiableTLoanInfo
     * @return
     */
    public TResultSet __yxb_service_android__createAndModifyTLoan(Loan modifiableTLoanInfo);

    /**
     * 获取闪电贷信息
     * @param token 用户token
     * @return
     */
    public TLoanIndexInfo getLoanIndexInfo(String token);

    /**
     * 转出闪电贷
     * @param token 用户token
     * @param account 冻结账户
     * @param amount 转出金额
     * @return
     */
    public TResultSet createLightningLoanOut(String token,String account, int amount);
}
