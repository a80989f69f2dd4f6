/*
 * Shared string keys for values passed from one screen to another, kept in one class so the sender
 * and the receiver use the same text. Each constant's value is exactly its own name, and every
 * value is distinct, so no two keys overwrite each other when stored together. The match is
 * case-sensitive, so changing a value breaks any screen still reading the old text.
 */
package com.talbetix.faith.bean.constants;

/**
 * 键值对类
 *
 */
public class Paramkeys {

    //跳转传参key值

    public static final String CATEGORY = "CATEGORY";//借款种类
    /**
     * Type and ShowType are different keys; a reader must look up the exact constant the sender
     * used.
     */
    public static final String Type = "Type";
    /**
     * Both this key and AAPartyXqID are noted as an activity ID, yet they hold different text, so
     * a value stored under one is not found under the other.
     */
    public static final String AAPartyAAActivityID = "AAPartyAAActivityID";//活动ID
    public static final String AAPartyCostTypeResult = "AAPartyCostTypeResult";//费用类型
    public static final String AAPartyDateResult = "AAPartyDateResult";
    public static final String AAPartyListType = "AAPartyListType";//活动类型
    public static final String AAPartyPayTypeResult = "AAPartyPayTypeResult";//活动支付类型
    public static final String AAPartySoSo = "AAPartySoSo";
    public static final String AAPartyTagType = "AAPartyTagType";//标签
    public static final String AAPartyTypeResult = "AAPartyTypeResult";
    public static final String AAPartyUserToken = "AAPartyUserToken";//用户Token
    public static final String AAPartyXqID = "AAPartyXqID";//活动ID
    public static final String AccountStatus = "AccountStatus";
    public static final String ActivityDate = "ActivityDate";
    /**
     * A third activity ID key, separate from the two AAParty ones above.
     */
    public static final String ActivityId = "ActivityId";//活动Id
    /**
     * This key and the next one are distinct, so a full member list and a selected subset can
     * travel together.
     */
    public static final String ActivityMemberList = "ActivityMemberList";
    public static final String ActivityMemberSelectedList = "ActivityMemberSelectedList";
    public static final String AddingContact = "AddingContact";//创建者是否添加自己
    public static final String AvgCost = "AvgCost";//均分费用
    public static final String AALoanId = "AALoanId";//AA借款Id
    public static final String BorrowHistoryListMoney = "BorrowHistoryListMoney";//借款金额
    public static final String BorrowHistoryLoan = "BorrowHistoryLoan";//借款
    /**
     * The raw period code and the formatted period text use separate keys, so both can be passed
     * at once.
     */
    public static final String BorrowHistoryPeriodNo = "BorrowHistoryPeriodNo";//借款期数唯一码
    public static final String BorrowHistoryPeriodStr = "BorrowHistoryPeriodStr";//格式化借款期数
    public static final String BorrowApplXQ = "BorrowApplXQ";
    public static final String Capacity = "Capacity";
    public static final String CapcityTypeStr = "CapcityTypeStr";
    public static final String ChooseResult = "ChooseResult";
    public static final String CommerceOrder = "CommerceOrder";
    public static final String CreateDate = "CreateDate";//借款时间
    public static final String Creator = "Creator";//创建者
    public static final String Detail = "Detail";//详细地址
    /**
     * Destination and local coordinates use separate key pairs; each latitude key goes with the
     * longitude key of the same prefix.
     */
    public static final String DestLatitude = "DestLatitude";
    public static final String DestLongitude = "DestLongitude";
    public static final String DestName = "DestName";
    public static final String FemaleFee = "FemaleFee";//女性费用
    public static final String FriendNote = "FriendNote";//好友通知
    public static final String FriendListItemInfo = "FriendListItemInfo";//选中的好友的信息
    public static final String FundDetail = "FundDetail";//我的资金页面跳转
    public static final String GatheringRecord = "GatheringRecord";//收款记录
    public static final String Gender = "Gender";//性别
    public static final String HomeIndex = "HomeIndex";//首页判断当前在哪一项
    public static final String IdCard = "IdCard";//身份证号码
    public static final String InviteContact = "InviteContact";//邀请好友
    /**
     * Differs from AALoanId and borrowCenterLoanId only by its text, and the lowercase first
     * letter is part of the key.
     */
    public static final String loanId = "loanId";//借款记录返回的LoanId
    public static final String borrowCenterLoanId = "borrowCenterLoanId";//借款中心还款传过来的借款ID
    public static final String LocalLatitude = "LocalLatitude";
    public static final String LocalLongitude = "LocalLongitude";
    public static final String MortgegeCar = "MortgegeCar";//抵押抵押车手续介绍
    public static final String MortgegeCarDetail = "MortgegeCarDetail";//抵押抵押车注意事项
    public static final String MyBorrowSendXQ = "MyBorrowSendXQ";//我的借款用户
    public static final String Participantscount = "Participantscount";//参与人数
    public static final String PayType = "PayType";//页面接收支付传递的值
    public static final String PoiInfo = "PoiInfo";//百度地图Poi信息
    public static final String PreviewPics = "PreviewPics";//多张图片预览
    public static final String RealName = "RealName";
    public static final String SDMoney = "SDMoney";
    public static final String SearchResult = "SearchResult";
    public static final String SendSuccess = "SendSuccess";//发送结果页面跳转判断
    /**
     * ShowType and ShowTypeStr share a description but are separate keys, one value apiece.
     */
    public static final String ShowType = "ShowType";//附近活动方式
    public static final String ShowTypeStr = "ShowTypeStr";//附近活动方式
    public static final String Size = "Size";//每页多少条
    public static final String TCreditCenter = "TCreditCenter";//信用中心部分
    public static final String TLoan = "TLoan";//宝币还款
    public static final String TlbParty = "TlbParty";
    public static final String Topic = "Topic";//主题
    public static final String UserName = "UserName";
    /**
     * UnReadCount and UnReadNoticeFlag are different keys despite the shared prefix.
     */
    public static final String UnReadCount = "UnReadCount";//消息页面未读数量
    public static final String UserPass = "UserPass";
    public static final String UnReadNoticeFlag = "UnReadNoticeFlag";
    public static final String UnTrustListXq = "UnTrustListXq";//不信任列表跳转
    public static final String Week = "Week";
    /**
     * Starts lowercase like loanId; the value matches the name exactly, including case.
     */
    public static final String oldName = "oldName";

}
