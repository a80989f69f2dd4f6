package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.GatheringRecord;
import com.talbetix.faith.network.bean.GatheringRecordDetail;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 众筹接口
 */
public interface AverageManager {
    /**
     * 查询自己的AA记录
     * @param token
     * @param pageNo
     * @return
     */
    public TList<GatheringRecord> getGatheringRecordList(String token, Integer pageNo);

    /**
     * 查询AA的具体信息
     * @param token
     * @param averageId
     * @return
     */
    public GatheringRecordDetail getGatheringRecordDetail(String token, Integer averageId);

    /**
     * 新版AA（创建AA）
     * @param AARecord
     * @param token
     * @return
     */
    public TResultSet __yxb_service__createGatheringRecordDetail(GatheringRecordDetail AARecord, String token);

    /**
     * 支付AA
     * @param token
     * @param averageId
     * @return
     */
    public TResultSet payAAAverage(String token,Integer averageId);
    
    /**
     * 关闭AA
     * @param token
     * @param averageId
     * @return
     */
    public TResultSet closeAAAverage(String token,Integer averageId);
    
    /**
     * 创建AA
     * @param token
     * @param title
     * @param userId
     * @param totalAmount
     * @param date
     * @param activityId
     * @param loans（格式 帐号|还款金额|备注,帐号2|还款金额|备注2）
     * @param type
     * @return
     */
    public TResultSet createAAAverage(String token,String title, Integer userId,int totalAmount, String date, Integer activityId, String loans, Integer type);
}
