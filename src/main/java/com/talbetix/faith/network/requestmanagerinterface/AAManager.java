package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.AALoan;
import com.talbetix.faith.network.bean.AALoanDetail;
import com.talbetix.faith.network.bean.ActivityOperate;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TLoanOfAAActivity;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 新版AA活动管理接口
 */
public interface AAManager {

    // 活动详情：查看AA（分摊）信息
    public TLoanOfAAActivity getTLoanOfAAActivity(String token, Integer loanId);

    // 活动详情：查看还款信息
    public TList<AALoan> getAALoanList(String name, Integer globalPageSize);

    /**
     * 活动-相册
     * @param token
     * @param activityId
     * @return
     */
    public TResultSet getPictureWall(String token,Integer activityId);
    /**
     * 活动-照片墙
     * @param activityId
     * @return
     */
    public TList<AAActivity> getPostWallPics(Integer activityId);
    /**
     * 更新照片墙
     * 
     * @param token
     * @param postWallPics，数据格式：图片URL|活动ID,图片URL|活动ID,图片URL|活动ID,图片URL|活动ID
     * @param activityId 批量更新时为null
     * @return
     */
    public AAActivity createPostWallPics(String token, String postWallPics, Integer activityId);
    // 创建AA活动：创建活动
    public TResultSet __yxb_service_android__createTActivity(AAActivity activity);

    /**
     * 更新AA活动
     *
     * @param activity
     * @return
     */
    public TResultSet __yxb_service_android__updateTActivity(AAActivity activity);

    // 提交AA时更新每个人还款约定信息
    public TResultSet addTActivityInviteeList(String token, Integer activityId, String loans);

    // 活动详情：获取活动详情
    public AAActivity getAAActivityDetail(String token, int activityId);

    // AA账单详情：关闭账单
    public TLoanOfAAActivity closeTLoanOfAAActivity(String token, Integer activityId);

    // 各种条件查询活动
    public TList<AAActivity> getTActivityList(String token, Integer userId, String name, String role, Integer queryType, Integer categoryId, String infinite, Integer year, Integer month, Integer invalidtime, Integer pageIndex);

    /**
     * 获取AA详情
     * @param token
     * @param loanId
     * @return
     */
    public AALoanDetail getAALoanDetail(String token, Integer loanId);

    /**
     * AA活动用户操作
     * @param aaActivity
     * @return
     */
    public AAActivity __yxb_service_android__userActivityOperate(ActivityOperate aaActivity);
}
