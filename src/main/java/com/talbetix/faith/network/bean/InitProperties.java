/*
 * Holds the shared constants of a lending and group-activity service: numeric result codes with
 * their user-facing Chinese messages, default SMS texts and limits, status values for accounts,
 * loans, installments, friend links and activities, and operation-type codes for logs. Every
 * member is public and static, inside nested static classes used as namespaces, so callers read
 * values such as InitProperties.ErrCode.ID_OPERATE_SUCCESS without creating objects. Codes and
 * messages are linked only by matching names, so a caller returning a code must pick the matching
 * ErrString itself. The only mutable state is the isDebug flag.
 */
package com.talbetix.faith.network.bean;

/**
 * Carries only static members, so each value exists once per class loader and is shared by every
 * thread that reads it.
 */
public class InitProperties {
    /**
     * Public, static and not final, so any code can change it at run time and the change is
     * process-wide; writes are neither volatile nor synchronized, so another thread may keep
     * reading the old value.
     */
    public static boolean isDebug =   true;

    /**
     * Message templates and tuning limits. The unnumbered entries below give their units only in
     * comments: verifyCodeExpiredTime is 10 minutes, which a millisecond clock comparison needs as
     * 10 * 60 * 1000 = 600000. approvalInterval and needClearHistoryPeriod are also minutes,
     * queryingInterval is 7 minutes and expireInterval 7 days. The numeric limits are Integer
     * rather than int and auto-unbox in arithmetic.
     */
    public static class Default {
        /**
         * Contains the literal token {username}; the constant performs no substitution, so a
         * sender must replace it before sending or the braces reach the recipient unchanged.
         */
        public static final String acceptInvitationMsg = "您已成功注册友信宝。用户名:{username}。下载友信宝进行登录：http://app.example/m 第一次使用友信宝还款，小宝代您还款20元，请您重置密码后登录。";
        public static final String defaultPicNew = "http://pic19.nipic.com/20120316/9068944_123518510114_2.jpg";
        public static final String localHead = "/opt/data/friendcredit/page";
        /**
         * Unlike the other SMS texts it has no placeholder token and can be sent as it stands.
         */
        public static final String sendInvitationMsg = "用诚信呵护友情，朋友之间借贷怎么不用友信宝。友信宝下载地址：http://app.example/m 第一次使用友信宝还款，小宝代您还款20元，短信回复Y可自动注册友信宝。";
        /**
         * Carries a {verifyCode} token to be replaced with the generated code, which
         * verifyCodeLength fixes at six characters.
         */
        public static final String sendSMSVerifyCodeForRegisterMsg = "友信宝注册验证码 {verifyCode}，请继续完成验证。请勿将验证码提供给他人，以免导致账户被盗。如非本人操作，请忽略本短信。";
        /**
         * Uses the same {verifyCode} token as the registration text, so one replacement routine
         * works for both.
         */
        public static final String sendSMSVerifyCodeForResetPwdMsg = "友信宝验证码 {verifyCode}，请继续完成密码重置。请勿将验证码提供给他人，以免导致账户被盗。如非本人操作，请忽略本短信。";
        //验证码过期时间 - 10(分钟)
        public static final long verifyCodeExpiredTime = 10L;
        //搜索联系人半径
        public static final Integer searchRegion = 10000;
        //审核活动半径
        public static final Integer checkingRegion = 100;
        //活动审核通知间隔 - 10(分钟)
        public static final Integer approvalInterval = 10;
        //活动过期通知间隔 - 7(天)
        public static final Integer expireInterval = 7;
        //短信验证码长度 - 6位
        public static final Integer verifyCodeLength = 6;
        //频繁微动的清空定位历史记录时间 - 10(分钟)
        public static final Integer needClearHistoryPeriod = 10;
        //活动主页刷新间隔 - 7(分钟)
        public static final Integer queryingInterval = 7;
        //活动查询每页显示的个数 - 20(个)
        public static final Integer querySize = 20;
        //活动排名的每页显示个数
        public static final Integer topRankSize = 20;
        //活动定位半径
        public static final Integer locationRadius = 10000;
    }

    /**
     * Result codes in numeric blocks: 0-13 generic, 51-56 and 99 server errors, 101-156 SMS,
     * password and uploads, 2xx loan edits, 3xx friends, 5xx dishonest board, 601 reminders,
     * 701-737 activities, 801-806 and 901 money, 1001-1006 loan authority. They are boxed Integer
     * values; Integer.valueOf caches only -128 to 127 by default, so a freshly boxed 701 is
     * generally a different object from this constant and must be compared with equals or after
     * unboxing, not with ==.
     */
    public static class ErrCode{
        /**
         * Other success constants share 0 (ID_ICON_UPLOAD_SUCCESS, ID_IDCARD_UPLOAD_SUCCESS), so a
         * receiver seeing 0 cannot tell from the code alone which operation succeeded.
         */
        public static final Integer ID_OPERATE_SUCCESS = 0;
        public static final Integer ID_OPERATE_FAILURE_USERNOTEXIST = 1;
        public static final Integer ID_OPERATE_FAILURE_PAGENOTEXIST = 2;
        public static final Integer ID_OPERATE_FAILURE_LOANIDNOTEXIST = 3;
        public static final Integer ID_OPERATE_FAILURE_LOANSTATUSABNORMAL = 4;
        public static final Integer ID_OPERATE_FAILURE_OPERATIONDENY = 5;
        public static final Integer ID_OPERATE_FAILURE_PSWNOTMATCH = 6;
        /**
         * Its paired text operateFailureNoResultMsg reports a successful query with an empty
         * result, so a 7 does not by itself mean the operation failed.
         */
        public static final Integer ID_OPERATE_FAILURE_NORESULT = 7;
        public static final Integer ID_OPERATE_FAILURE_USERREGISTERED = 8;
        public static final Integer ID_OPERATE_FAILURE_USERNOTINDISHONESTBOARD = 9;
        public static final Integer ID_OPERATE_FAILURE_USERNOTLOGIN = 10;
        public static final Integer ID_OPERATE_FAILURE_NICKNAMEISILLEGAL = 11;
        public static final Integer ID_OPERATE_FAILURE_LOANISUPDATED = 12;
        public static final Integer ID_OPERATE_FAILURE_SIGNATUREISILLEGAL = 13;

        /**
         * The numbered server errors map suffix n to 50 + n, so SERVERERROR_3 is 53, while
         * SERVERERROR_99 keeps 99. The ErrString texts show the suffix, not the code: 53 is shown
         * as "(3)".
         */
        public static final Integer ID_OPERATE_FAILUER_SERVERERROR_99 = 99;
        public static final Integer ID_OPERATE_FAILUER_SERVERERROR_1 = 51;
        public static final Integer ID_OPERATE_FAILUER_SERVERERROR_2 = 52;
        public static final Integer ID_OPERATE_FAILUER_SERVERERROR_3 = 53;
        public static final Integer ID_OPERATE_FAILUER_SERVERERROR_4 = 54;
        public static final Integer ID_OPERATE_FAILUER_SERVERERROR_5 = 55;
        public static final Integer ID_OPERATE_FAILUER_SERVERERROR_6 = 56;

        /**
         * Verify-code fetch failures take 101-103, with 111 set apart for an unregistered mobile;
         * check failures follow at 121-123 and the empty-password reset failure at 131.
         */
        public static final Integer ID_VERIFYCODE_GET_FAILURE_MOBILEEMPTY = 101;
        public static final Integer ID_VERIFYCODE_GET_FAILURE_SENDSMSFAILURE = 102;
        public static final Integer ID_VERIFYCODE_GET_FAILURE_MOBILEINVALID = 103;
        public static final Integer ID_VERIFYCODE_GET_FAILURE_MOBILEUNREGISTERED = 111;

        public static final Integer ID_VERIFYCODE_CHECK_FAILURE_WRONGVERIFYCODE = 121;
        public static final Integer ID_VERIFYCODE_CHECK_FAILURE_VERIFYCODEEXPIRED = 122;
        public static final Integer ID_VERIFYCODE_CHECK_FAILURE_VERIFYCODEISNULL = 123;
        public static final Integer ID_RESETPWD_FAILURE_PWDEMPTY = 131;

        /**
         * Equal to ID_OPERATE_SUCCESS, so an equality test against either constant matches the
         * same values.
         */
        public static final Integer ID_ICON_UPLOAD_SUCCESS = 0;
        public static final Integer ID_ICON_UPLOAD_FAILURE_FILENOTEXIST = 141;

        public static final Integer ID_IDCARD_UPLOAD_SUCCESS = 0;
        /**
         * The per-side ID card success codes are non-zero (151-153), unlike
         * ID_IDCARD_UPLOAD_SUCCESS, so a check that treats only 0 as success would count them as
         * failures.
         */
        public static final Integer ID_IDCARD_FACE_UPLOAD_SUCCESS = 151;
        public static final Integer ID_IDCARD_BACK_UPLOAD_SUCCESS = 152;
        public static final Integer ID_IDCARD_BAREHEADED_UPLOAD_SUCCESS = 153;

        /**
         * Failure codes sit around the success ones: 150 for the generic case and 154-156 per
         * side, each side's failure being its success code plus 3 (151 to 154, 152 to 155, 153 to
         * 156).
         */
        public static final Integer ID_IDCARD_UPLOAD_FAILURE_FILENOTEXIST = 150;
        public static final Integer ID_IDCARD_FACE_UPLOAD_FAILURE_FILENOTEXIST = 154;
        public static final Integer ID_IDCARD_BACK_UPLOAD_FAILURE_FILENOTEXIST = 155;
        public static final Integer ID_IDCARD_BAREHEADED_UPLOAD_FAILURE_FILENOTEXIST = 156;




        /**
         * 201 is returned when the loan status has moved on, 202 when nothing changed; their texts
         * are the modigyLoan... strings in ErrString.
         */
        public static final Integer ID_LOAN_MODIFY_FAILURE_LOANSTATUSCHANGED = 201;
        public static final Integer ID_LOAN_MODIFY_FAILURE_LOANNOTCHANGED = 202;

        /**
         * Friend codes split by operation: 301 for queries, 311-313 for adding, 320 for search
         * input.
         */
        public static final Integer ID_FRIENDRELATION_QUERY_FAILURE_NOTFRIEND = 301;
        public static final Integer ID_FRIENDRELATION_ADD_FAILURE_FRIENDNOTEXIST = 311;
        public static final Integer ID_FRIENDRELATION_ADD_FAILURE_ALREADYFRIEND = 312;
        public static final Integer ID_FRIENDRELATION_ADD_FAILURE_RELATIONUNDIFINE = 313;
        public static final Integer ID_FRIENDRELATION_SEARCHFRIEND_FAILURE_INFONOTNULL = 320;

        public static final Integer ID_LISTINDISHONESTBOARD_FAILURE_ACTIONIDEXIST = 501;
        /**
         * Sits among failures yet accompanies a successful query whose entry is hidden; the stored
         * flag for that is ShowFlag.HIDDEN, which is 0, not 502.
         */
        public static final Integer ID_QUERYDISHONESTBOARD_SUCCESS_SHOWFLAGHIDDEN = 502;

        public static final Integer ID_QUERYREPAYMENTREMINDER_FAILURE_DELETED = 601;


        //[701,800)活动返回
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYNOTEXIST = 701;//AA活动不存在
        /**
         * Codes 702-719 follow the member actions in turn: register, check in self, check in
         * another, quit, reject, invite, each action with its own run of causes.
         */
        public static final Integer ID_OPERATE_FAILURE_CREATORCANNOTREGISTER = 702;//创建者不能报名
        public static final Integer ID_OPERATE_FAILURE_ALREADYREGISTEREDCANNOTREGISTERAGIAN = 703;//已报名，无法再次报名
        public static final Integer ID_OPERATE_FAILURE_ALREADYCHECKINCANNOTREGISTERAGIAN = 704;//已签到，无法再次报名
        public static final Integer ID_OPERATE_FAILURE_NOTREGISTEREDCANNOTCHECKIN = 705;//尚未参加AA，无法签到
        public static final Integer ID_OPERATE_FAILURE_CREATORCANNOTCHECKIN = 706;//创建者不能签到
        public static final Integer ID_OPERATE_FAILURE_ALREADYCHECKINCANNOTCHECKINAGIAN = 707;//已签到，无法再次签到
        public static final Integer ID_OPERATE_FAILURE_OTHERNOTREGISTEREDCANNOTCHECKIN = 708;//尚未参加AA，无法被签到
        public static final Integer ID_OPERATE_FAILURE_OTHERALREADYCHECKINCANNOTCHECKINAGIAN = 709;//已签到，无法再次签到
        public static final Integer ID_OPERATE_FAILURE_NOTREGISTEREDCANNOTQUIT = 710;//尚未参加AA，无法退出
        public static final Integer ID_OPERATE_FAILURE_CREATORCANNOTQUIT = 711;//创建者无法退出
        public static final Integer ID_OPERATE_FAILURE_ALREADYCHECKINCANNOTQUIT = 712;//已签到，无法退出
        public static final Integer ID_OPERATE_FAILURE_OTHERNOTREGISTEREDCANNOTBEREJECT = 713;//尚未参加AA，无法被拒绝
        public static final Integer ID_OPERATE_FAILURE_CREATORCANNOTBEREJECTED = 714;//创建者无法被退出
        public static final Integer ID_OPERATE_FAILURE_OTHERALREADYCHECKINCANNOTBEREJECTED = 715;//对方已签到,无法被拒绝
        public static final Integer ID_OPERATE_FAILURE_CREATORCANNOTBEINVITED = 716;//创建者无法被邀请
        public static final Integer ID_OPERATE_FAILURE_ALREADYBEINVITED    = 717;//已邀请对方,无法在邀请
        public static final Integer ID_OPERATE_FAILURE_ALREADYREGISTEREDCANNOTBEINVITED = 718;//对方已报名,无法再次邀请
        public static final Integer ID_OPERATE_FAILURE_ALREADYCHECKINCANNOTBEINVITED   = 719;//对方已签到,无法再次邀请

        /**
         * 720-724 refuse an edit in each activity state, 725-727 refuse a cancel and 729-731
         * refuse a finish; the states named here match those in Status.TActivityStatus.
         */
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCHECKINGCANNOTBEEDITED = 720;//活动审核中，无法编辑
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYPASSEDCANNOTBEEDITED = 721;//活动已发起，无法编辑
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYSTARTEDCANNOTBEEDITED = 722;//活动进行中，无法编辑
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCANCELEDCANNOTBEEDITED = 723;//活动已取消，无法编辑
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYFINISHEDCANNOTBEEDITED = 724;//活动已结束，无法编辑
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYSTARTEDCANNOTBECANCELLED = 725;//活动进行中，无法取消
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYALREADYCANCELED = 726;//活动已取消，重复取消
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYFINISHEDCANNOTBECANCELLED = 727;//活动已发结束，无法取消
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYNOTBECANCELEDCANNOTBERECREATED = 728;//活动未取消，无法以此发起新活动
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYNOTSTARTCANNOTBEFINISHED = 729;//活动未开始，无法结束
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCANCELEDCANNOTBEFINISHED = 730;//活动已取消，无法结束
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYALREADYFINISHED = 731;//活动已结束
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYNOTARRIVELOCATION = 732;//尚未达到活动地点
        /**
         * 733-737 gate actions by time: invite, register, quit and reject are allowed only before
         * start, check-in only while the activity runs.
         */
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCANINVITEBEFORESTART = 733;//只有活动开始前才能邀请
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCANREGISTERBEFORESTART = 734;//只有活动开始前才能报名
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCANCHECKINBEFOREFINISH = 735;//只有活动进行中才能签到
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCANQUITBEFORESTART = 736;//只有活动开始前才能退出
        public static final Integer ID_OPERATE_FAILURE_ACTIVITYCANREJECTBEFORESTART = 737;//只有活动开始前才能拒绝
        //[801,899)系统返回
        public static final Integer ID_OPERATE_FAILURE_CHARGEMONEYNOTEQUAL = 801;//操作金额不一致
        /**
         * The installment codes 802-806 share the money block with 801, while insufficient balance
         * uses 901, after that block.
         */
        public static final Integer ID_OPERATE_FAILURE_INSTALLMENTLOANPERIODNONOTEXIST = 802;//分期借款单期号不存在
        public static final Integer ID_OPERATE_FAILURE_INSTALLMENTLOANSALREADYREPAYED = 803;//部分或全部分期借款单已还款
        public static final Integer ID_OPERATE_FAILURE_INSTALLMENTLOANSALREADYRECEIVED = 804;//部分或全部分期借款单已收款
        public static final Integer ID_OPERATE_FAILURE_INSTALLMENTLOANREPAYNOTSUPPORTPOSEPONE = 805;//分期还款不支持延期
        public static final Integer ID_OPERATE_FAILURE_INSTALLMENTLOANREPAYNOTSUPPORTOFFLINE = 806;//分期还款不支持线下还款
        public static final Integer ID_OPERATE_FAILURE_REMAINMONEYNOTENOUGH = 901;//账户余额不足

        //[1001,1099)获取借款权限返回
        public static final Integer ID_GETLOANAUTHORITY_FAILURE_ACCOUNTSTATUS_REGISTERED_NOT_IDVERIFIED = 1001 ;//已注册,身份信息未提交
        /**
         * Codes 1001-1004 report the Account states REGISTERED_NOT_IDVERIFIED, ID_VERIFIEDING,
         * ID_VERIFIED_NG and FREEZED in that order, though not by a fixed offset (state 0 gives
         * 1001, state 3 gives 1003); 1005 and 1006 cover the credit list and overdue loans.
         */
        public static final Integer ID_GETLOANAUTHORITY_FAILURE_ACCOUNTSTATUS_ID_VERIFIEDING = 1002;//身份验证中
        public static final Integer ID_GETLOANAUTHORITY_FAILURE_ACCOUNTSTATUS_ID_VERIFIED_NG = 1003;//身份验证失败
        public static final Integer ID_GETLOANAUTHORITY_FAILURE_ACCOUNTSTATUS_FREEZED = 1004;//账户冻结
        public static final Integer ID_GETLOANAUTHORITY_FAILURE_CREDIT_LISTINDISHONESTBOARD = 1005;//信用名单为失信
        /**
         * Its ErrString text is word for word the same as the one for 1005, so only the code
         * distinguishes the two refusals.
         */
        public static final Integer ID_GETLOANAUTHORITY_FAILURE_LOAN_NEEDREPAY_NOTREPAYDELAY = 1006 ;//待还借款有未还款的逾期借款

    }

    /**
     * User-facing Chinese texts for the codes above, named after them in camel case, e.g.
     * ID_OPERATE_FAILURE_USERNOTEXIST pairs with operateFailureUserNotExistMsg. No lookup ties
     * them, so changing a code's meaning needs the matching string changed by hand.
     */
    public static class ErrString{
        public static final String operateSuccessMsg = "操作成功";
        public static final String operateFailureUserNotExistMsg = "操作失败：用户不存在";
        public static final String operateFailurePageNotExistMsg = "操作失败：页数不存在";
        public static final String operateFailureLoanIdNotExistMsg = "操作失败：借款单信息不存在";
        public static final String operateFailureLoanStatusAbnormalMsg = "操作失败：借款单状态异常";
        public static final String operateFailureOperationDenyMsg = "操作失败：无权操作";
        /**
         * Unlike most failure texts it lacks the "操作失败" prefix and reads as a direct prompt to
         * retype the password.
         */
        public static final String operateFailurePswNotMatchMsg = "密码错误，请输入正确的登录密码。";
        public static final String operateFailureNoResultMsg = "操作成功：查询结果为空";
        public static final String operateFailureUserRegisteredMsg = "操作失败：手机号已注册";
        public static final String operateFailureUserNotInDishonestBoardMsg = "操作失败：用户尚未失信";
        public static final String operateFailureUserNotLoginMsg = "操作失败：用户尚未登录";
        public static final String operateFailureNicknameIsIllegalMsg = "操作失败：昵称不合法";
        public static final String operateFailureLoanIsUpdatedMsg = "操作失败：借款单已更新,请刷新";
        public static final String operateFailureSignatureIsIllegalMsg = "操作失败：签名不合法";

        /**
         * Shows the suffix rather than the numeric code: code 99 shows (99), but code 51 shows
         * (1).
         */
        public static final String operateFailureServerError99Msg = "操作失败:服务器故障(99)";
        public static final String operateFailureServerError1Msg = "操作失败:服务器故障(1)";
        public static final String operateFailureServerError2Msg = "操作失败:服务器故障(2)";
        public static final String operateFailureServerError3Msg = "操作失败:服务器故障(3)";
        public static final String operateFailureServerError4Msg = "操作失败:服务器故障(4)";
        public static final String operateFailureServerError5Msg = "操作失败:服务器故障(5)";
        public static final String operateFailureServerError6Msg = "操作失败:服务器故障(6)";


        public static final String getVerifyCodeFailureMobileEmptyMsg = "获取验证码失败：手机号为空";
        public static final String getVerifyCodeFailureMobileInvalidMsg = "获取验证码失败：手机号非法";
        public static final String getVerifyCodeFailureMobileUnregisteredMsg = "获取验证码失败：手机号尚未注册";

        public static final String getVerifyCodeFailureSendSMSFailureMsg = "获取验证码失败：发送验证码失败";
        public static final String checkVerifyCodeFailureVerifyCodeIsNullMsg = "核对验证码失败：验证码不能为空";
        public static final String checkVerifyCodeFailureVerifyCodeExpiredMsg = "核对验证码失败：验证码失效";
        public static final String checkVerifyCodeFailureWrongVerifyCodeMsg = "核对验证码失败：验证码错误";
        public static final String resetPwdFailurePwdEmptyMsg = "密码重置失败：密码为空";

        /**
         * These two are the only ID card texts here; no per-side text exists for codes 151-156.
         */
        public static final String uploadIdCardFailureFileNotExistMsg = "身份证上传失败";
        public static final String uploadIdCardSuccessMsg = "身份信息上传成功，请等待客服审核";

        public static final String uploadIconFailureFileNotExistMsg = "头像上传失败：文件不存在";
        public static final String uploadIconSuccessMsg = "头像上传成功";


        public static final String listInDishonestboardFailureActionIdExistMsg = "操作失败：已放入失信榜";

        public static final String queryDishonestboardSuccessShowFlagHiddenMsg = "查询成功：已从失信榜移除";
        /**
         * The modigy spelling is part of the identifier and must be written that way by callers.
         */
        public static final String modigyLoanFailureLoanNotChangedMsg = "借款单未修改。";
        public static final String modigyLoanFailureLoanStatusChangedMsg = "对方已回应这次借款，请先刷新后再进行操作。";
        public static final String addFriendRelationFailureRelationUndefineMsg = "添加好友失败，好友关系未定义";
        public static final String addFriendRelationFailureAlreadyFriendMsg = "添加好友失败，你们已经是好友了";

        public static final String operateFriendRelationFailureFriendNotExistMsg = "操作好友失败：对方用户不存在";
        public static final String queryFriendRelationFailureNotFriendMsg = "操作失败：你们不是好友";

        public static final String queryFailureRepaymentReminderDeletedMsg = "查询失败：催款提醒已删除";
        public static final String addFeedbackSuccessMsg = "意见已提交，请耐心等待反馈";

        public static final String operateFailureActivityNotExistMsg = "操作失败：AA活动不存在";
        public static final String operateFailureNotActivityMemberMsg = "操作失败：不是AA活动成员";
        public static final String operateFailureCreatorCanNotRegisterMsg = "操作失败：创建者不能报名";
        public static final String operateFailureAlreadyRegisterCanNotRegisterMsg = "操作失败：您已报名，无法再次报名";
        public static final String operateFailureAlreadyCheckInCanNotRegisterMsg = "操作失败：您已签到，无法再次报名";
        public static final String operateFailureNotRegisteredCanNotCheckInMsg = "操作失败：您尚未参加活动，无法签到";
        public static final String operateFailureCreatorCanNotCheckInMsg = "操作失败：创建者无需签到";
        public static final String operateFailureAlreadyCheckInCanNotCheckInAgainMsg = "操作失败：您已签到，无法再次签到";
        public static final String operateFailureOtherNotRegisteredCanNotCheckInMsg = "操作失败：对方尚未参加活动，无法签到";
        public static final String operateFailureOtherAlreadyCheckInCanNotCheckInAgainMsg = "操作失败：对方已签到，无法再次签到";
        public static final String operateFailureNotRegisteredCanNotQuitMsg = "操作失败：您尚未参加活动，无法退出";
        public static final String operateFailureCreatorCanNotQuitMsg = "操作失败：创建者不能退出";
        public static final String operateFailureAlreadyCheckInCanNotQuitMsg = "操作失败：您已签到，无法退出";
        /**
         * Its text and position pair it with code 713, about rejecting someone who has not joined,
         * not with quitting.
         */
        public static final String operateFailureOtherNotRegisteredCanNotQuitMsg = "操作失败：对方尚未参加活动，无法被拒绝";
        public static final String operateFailureCreatorCanNotBeRejectedMsg = "操作失败：创建者无法被拒绝";
        public static final String operateFailureOtherAlreadyCheckInCanNotBeRejectedMsg = "操作失败：对方已签到，无法被拒绝";
        public static final String operateFailureCreatorCanNotBeInvitedMsg = "操作失败：创建者不能邀请自己";
        public static final String operateFailureAlreadyBeInvitedMsg = "操作失败：您已邀请对方";
        public static final String operateFailureAlreadyRegisterCanNotBeInvitedMsg = "操作失败：对方已报名，无法再次邀请";
        public static final String operateFailureAlreadyCheckInCanNotBeInvitedMsg = "操作失败：对方已签到，无法再次邀请";
        public static final String operateFailureActivityCheckingCannotBeEditedMsg = "操作失败：审核中，无法编辑";
        public static final String operateFailureActivityPassedCannotBeEditedMsg = "操作失败：活动已发起，无法编辑";
        public static final String operateFailureActivityStartedCannotBeEditedMsg = "操作失败：活动进行中，无法编辑";
        public static final String operateFailureActivityCanncelledCannotBeEditedMsg = "操作失败：活动已取消，无法编辑";
        public static final String operateFailureActivityFinishedCannotBeEditedMsg = "操作失败：活动已结束，无法编辑";
        public static final String operateFailureActivityCanncelledCannotBeFinishedMsg = "操作失败：活动已取消，无法结束";
        /**
         * Pairs with code 729; its text says the activity has not started, the NOOPEN state.
         */
        public static final String operateFailureActivityPassedCannotBeFinishedMsg = "操作失败：活动未开始，无法结束";
        public static final String operateFailureActivityFinishedCannotBeCancelledMsg = "操作失败：活动已发结束，无法取消";
        public static final String operateFailureActivityStartedCannotBeCancelledMsg = "操作失败：活动进行中，无法取消";
        public static final String operateFailureActivityAlreadyCanncelledMsg = "操作失败：活动已取消";
        public static final String operateFailureActivityNotCancelledCannotBeRecreateMsg = "操作失败：活动未取消，无法以此发起新活动";
        public static final String operateFailureActivityAlreadyFinishedMsg = "操作失败：活动已结束";
        public static final String operateFailureActivityNotArriveLocationMsg = "操作失败：尚未到达活动地点附近";

        public static final String operateFailureActivityCanInviteBeforeStartMsg = "操作失败：只有活动开始前才能邀请";
        public static final String operateFailureActivityCanRegisterBeforeStartMsg = "操作失败：只有活动开始前才能报名";
        public static final String operateFailureActivityCanCheckinBeforeFinishMsg = "操作失败：只有活动进行中才能签到";
        public static final String operateFailureActivityCanQuitBeforeStartMsg = "操作失败：只有活动开始前才能退出";
        public static final String operateFailureActivityCanRejectBeforeStartMsg = "操作失败：只有活动开始前才能拒绝";

        public static final String operateFailureChargeMoneyNotEqualMsg = "操作失败：操作金额不一致";
        public static final String operateFailureInstallmentLoanPeriodNoNotExistMsg = "操作失败：分期借款单期号不存在";
        public static final String operateFailureInstallmentLoanRepayNotSupportPostponeMsg = "操作失败：分期还款不支持延期";
        public static final String operateFailureInstallmentLoanRepayNotSupportOfflineMsg = "操作失败：分期还款不支持线下还款";
        public static final String operateFailureInstallmentLoansAlreadyRepayedMsg = "操作失败：您选择的部分或全部分期借款单已还款，请勿重复操作";
        public static final String operateFailureInstallmentLoansAlreadyReceivedMsg = "操作失败：您选择的部分或全部分期借款单已收款，请勿重复操作";
        public static final String operateFailureRemainMoneyNotEnoughMsg = "操作失败：账户余额不足";

        public static final String getLoanAuthorityFailureAccountStatusRegisteredNotIdVerifiedMsg = "请提交身份验证信息,待审核通过后才可借款。";
        public static final String getLoanAuthorityFailureAccountStatusIdVerifiedingMsg = "身份验证通过审核后才可借款。请您耐心等待，系统会第一时间通知您审核结果。";
        public static final String getLoanAuthorityFailureAccountStatusIdVerifiedNgMsg = "您的身份验证审核未通过，请您上传正确的身份信息。";
        public static final String getLoanAuthorityFailureAccountStatusFreezedMsg = "您的账户已被冻结，请与客服联系进行解冻操作。";
        public static final String getLoanAuthorityFailureCreditListInDishonestBoardMsg = "暂时不能申请新借款，请先还清已过期的欠款。";
        /**
         * Identical text to getLoanAuthorityFailureCreditListInDishonestBoardMsg.
         */
        public static final String getLoanAuthorityFailureLoanNeedRepayNotRepayDelayMsg = "暂时不能申请新借款，请先还清已过期的欠款。";



        /**
         * Pairs with code 320.
         */
        public static final String searchFriendFailureInfoNotNull = "查询好友失败，查询条件不为空";

    }

    /**
     * Subject kinds, 100 for activities and 200 for loans; these numbers also occur as status
     * values such as Loan.APPLYING_NEEDCONFIRM (100), so the field holding them decides their
     * meaning.
     */
    public static class Category {
        public static final Integer TACTIVITY = 100;
        public static final Integer TLOAN = 200;
    }

    /**
     * 1 and 2 name the sides of a loan; LoanLog keeps a Borrower and a Lender text for each event,
     * matching these two sides.
     */
    public static class UserType {
        public static final Integer BORROWER = 1;
        public static final Integer LENDER = 2;
    }

    /**
     * Stored state values grouped by what they describe. Equal numbers across groups mean
     * different things, e.g. 1 is FriendRelation.RELATION_FRIEND and also Account.ID_VERIFIEDING.
     */
    public static class Status {
        /**
         * Higher is better from 1 to 4, but 0 marks re-evaluation rather than a rating, so a
         * greater-than comparison must treat 0 separately.
         */
        public static class Credit {
            public static final Integer CREDIT_EXCELLENT = 4;//优秀
            public static final Integer CREDIT_GOOD = 3;//良好
            public static final Integer CREDIT_GENERAL = 2;//一般
            public static final Integer CREDIT_BRANDNEW = 1;//新用户
            public static final Integer CREDIT_GET_RESTART = 0;//重新评估
        }

        /**
         * Same meanings as DelayRate with different numbers: on time is 0 here and 1 there,
         * delayed is 1 here and 2 there, so a stored 1 can only be read with the right class.
         */
        public static class DelayFlag {
            public static final Integer ONTIME = 0; //按时还款
            public static final Integer DELAY = 1; //逾期
        }

        public static class DelayRate {
            public static final Integer ONTIME = 1; //按时还款
            public static final Integer DELAY = 2; //逾期
        }

        /**
         * SHOW marks an entry visible on the dishonest board, HIDDEN one removed from view.
         */
        public static class ShowFlag {
            public static final Integer HIDDEN = 0;
            public static final Integer SHOW = 1; //失信
        }

        /**
         * Unread is 1 and read is 0, so summing this flag over messages gives the unread total.
         */
        public static class UnreadFlag {
            public static final Integer READ = 0; //已读
            public static final Integer UNREAD = 1;//未读

        }


        /**
         * Starts at 1 rather than 0, so an unset 0 matches neither constant.
         */
        public static class delFlag {
            public static final Integer DELETABLE = 1; //可删除
            public static final Integer UNDELETABLE = 2;
        }

        /**
         * Source of a dishonest-board entry, 1 for a loan and 2 for an activity; the same split as
         * Category but with different numbers (100, 200).
         */
        public static class Dishonest {
            public static final Integer Loan = 1; //借款
            public static final Integer Activity = 2;
        }

        /**
         * Kinds of background query: credit information, unfreeze and freeze.
         */
        public static class bgQueryType {
            public static final Integer CERTIFICATE = 1; //征信信息查询
            public static final Integer FREEZE_UN = 2; //解除账户冻结查询
            public static final Integer FREEZE_ED = 3; //账户冻结查询
        }


        /**
         * -1 marks a mobile with no account; 0 to 3 track ID submission and review and 4 a frozen
         * account. States 0, 1, 3 and 4 are the ones loan-authority codes 1001-1004 report.
         */
        public static class Account {
            public static final Integer NOTREGISTERED = -1; //未注册
            public static final Integer REGISTERED_NOT_IDVERIFIED = 0; //未提交身份信息
            public static final Integer ID_VERIFIEDING = 1; //身份信息提交,等待客服审核
            public static final Integer ID_VERIFIED_OK = 2; //身份信后客服审核通过
            public static final Integer ID_VERIFIED_NG = 3; //身份信后客服审核失败
            public static final Integer FREEZED = 4; //账户冻结
        }

        /**
         * Display texts for the first five Account states, -1 through 3, in the same order.
         */
        public static class AccountShow {
            public static final String notRegisteredMsg = "用户未注册"; //未注册
            public static final String registeredNotIdVerifiedMsg = "已注册,身份信息未提交"; //未提交身份信息
            public static final String idVerifyingMsg = "身份验证审核中"; //身份信息提交,等待客服审核
            public static final String idVerifiedOKMsg = "已验证身份"; //身份信后客服审核通过
            public static final String idVerifiedNGMsg = "身份验证失败"; //身份信后客服审核失败
        }

        /**
         * Request-phase values 1-4 and confirmed values 11-12 share one numbering, declared in the
         * order 1, 3, 2, 4. The later pairs (removable 1/0, pending 0/friend 1) are separate flags
         * reusing the same small numbers.
         */
        public static class FriendRelation {
            public static final Integer RELATION_MUTUALBEREQUEST_REQUEST = 1;//等待回应
            public static final Integer RELATION_OTHERBEREQUEST_REQUEST = 3;//被添加
            public static final Integer RELATION_SELFBEREQUEST_REQUEST = 2;//被拒绝
            public static final Integer RELATION_NORELATION_REQUEST = 4;//无关系

            public static final Integer RELATION_MUTUALBEREQUEST_COMFIRM = 11;//互加
            public static final Integer RELATION_SELFBEREQUEST_COMFIRM = 12;//自加

            public static final Integer RELATION_REMOVABLE = 1;//好友可删除
            public static final Integer RELATION_UNREMOVABLE = 0;//好友不可删除

            public static final Integer RELATION_BEREQUEST = 0;//好友待审批
            public static final Integer RELATION_FRIEND = 1;//好友

        }

        /**
         * Values follow neither declaration order nor one lifecycle direction (CLOSE 300 is below
         * NOOPEN 500), so code must test exact values rather than ranges.
         */
        public static class TActivityStatus {
            public static final Integer CLOSE = 300;//活动结束
            public static final Integer FAILED = 490;//活动失败
            public static final Integer CANCEL = 400;//活动取消
            public static final Integer NOOPEN = 500;//活动未开始
            public static final Integer CHECKING = 520;//活动审核中
            public static final Integer OPENING = 600;//活动进行中
        }

        /**
         * Each delayed state is its on-time counterpart plus 50: 100 and 150 to repay, 200 and 250
         * to receive, 300 and 350 repaid. NOT_PAY is 0.
         */
        public static class InstallmentLoan {
            public static final Integer NOT_PAY = 0;//尚未还款
            public static final Integer NEEDREPAY_ONTIME = 100;//正常进行中
            public static final Integer NEEDREPAY_DELAY = 150;//逾期
            public static final Integer NEEDRECEIVE_ONTIME = 200;//待收款，且正常进行中
            public static final Integer NEEDRECEIVE_DELAY = 250;//逾期
            public static final Integer REPAYED_ONTIME = 300;//已还款，且正常进行中
            public static final Integer REPAYED_DELAY = 350;//已逾期,且已还款
        }

        /**
         * Stepped by 100 along the loan flow, with 350 inserted between 300 and 400 for an offline
         * transfer and 800-820 for cancelled, declined and closed loans, so a test of status >=
         * 800 selects just those three.
         */
        public static class Loan {
            public static final Integer APPLYING_NEEDCONFIRM = 100;//等待对方回应
            public static final Integer APPLYING_NEEDCONFIRM_NEEDAGREE_BYBORROWER = 200;//等待借款人同意
            public static final Integer APPLYING_NEEDPAY = 300;//等待出款
            public static final Integer OFFLINE_LENDMONEY_CONFIRM = 350;//线下转账，等待确认收款
            public static final Integer NEEDREPAY = 400;//等待还款
            public static final Integer MODIFY_AFTERLEND_NEEDCONFIRM_BYLENDER = 500;//修改，且等待出借人同意（等待对方回应）
            public static final Integer NEEDRECEIVE = 600;//等待收款
            public static final Integer REPAYED = 700;//还款成功
            public static final Integer BORROWERCANCELLED = 800;//借款单已取消
            public static final Integer DECLINED = 810;//借款已被拒绝
            public static final Integer CLOSED = 820;//借款已关闭
        }


    }

    /**
     * Coarse groups for listing loans: applying, to repay and history. Their 100 to 300 are not
     * Loan statuses, although Loan uses the same numbers.
     */
    public static class StatusCategory {
        public static class TLoan {
            public static final Integer APPLYING = 100;//申请
            public static final Integer NEEDREPAY = 200;//待还款
            public static final Integer HISTORY = 300;//历史
        }
    }


    /**
     * Log texts for each loan event in borrower and lender versions. Tokens in braces
     * ({LenderName}, {BorrowerName}, {AName}, {BName}) stay literal unless a caller replaces them.
     */
    public static class LoanLog {
        public static final String loanApplyBorrowerNoteMsg = "你向{LenderName}申请借款.";
        public static final String loanApplyLenderNoteMsg = "{BorrowerName} 向你申请借款.";

        public static final String loanModifyBorrowerNoteMsg = "你修改了借款申请.";
        public static final String loanModifyLenderNoteMsg = "{BorrowerName} 修改了借款申请.";

        public static final String loanComfirmBorrowerNoteMsg = "{LenderName}同意了你的借款.";
        public static final String loanComfirmLenderNoteMsg = "你同意借款给 {BorrowerName}.";

        public static final String loanConfirmLenderModifyBorrowerNoteMsg = "你同意了{LenderName}的修改，并向他借款.";
        public static final String loanConfirmLenderModifyLenderNoteMsg = "{BorrowerName} 同意了你的修改，并向你借款.";

        public static final String loanBorrowerCancelBorrowerNoteMsg = "你取消了借款申请.";
        public static final String loanBorrowerCancelLenderNoteMsg = "{BorrowerName} 取消了借款申请.";

        /**
         * The postpone texts name the parties as {AName} and {BName}; the borrower and lender
         * versions differ only in the spaces around the tokens.
         */
        public static final String loanPostponeAfterRayBorrowerNoteMsg = "{AName}向{BName}申请了延期还款.";
        public static final String loanPostponeAfterRayLenderNoteMsg = "{AName} 向 {BName} 申请了延期还款.";

        public static final String loanConfirmPostponeAfterRayBorrowerNoteMsg = "{AName}同意了{BName}的延期还款请求.";
        public static final String loanConfirmPostponeAfterRayLenderNoteMsg = "{AName} 同意了 {BName} 的延期还款请求.";

        public static final String loanDeclinePostponeAfterRayBorrowerNoteMsg = "{AName}拒绝了{BName}的延期还款请求.";
        public static final String loanDeclinePostponeAfterRayLenderNoteMsg = "{AName} 拒绝了 {BName} 的延期还款请求.";

        public static final String loanCancelPostponeAfterRayBorrowerNoteMsg = "{AName}取消了延期还款请求.";
        public static final String loanCancelPostponeAfterRayLenderNoteMsg = "{AName} 取消了延期还款请求.";

        public static final String loanRefuseBorrowerNoteMsg = "{LenderName}拒绝了你的借款.";
        public static final String loanRefuseLenderNoteMsg = "你拒绝了 {BorrowerName} 的借款.";

        public static final String loanPayByYXBBorrowerNoteMsg = "{LenderName}已通过友信宝给你打钱.";
        public static final String loanPayByYXBLenderNoteMsg = "你已通过友信宝给 {BorrowerName} 打钱.";

        public static final String loanPayByNotYXBBorrowerNoteMsg = "{LenderName}已通过其他方式给你打钱.";
        public static final String loanPayByNotYXBLenderNoteMsg = "你已通过其他方式给 {BorrowerName} 打钱.";

        public static final String loanReceivePayByNotYXBBorrowerNoteMsg = "你确认已收到借款.";
        public static final String loanReceivePayByNotYXBLenderNoteMsg = "{BorrowerName} 确认已收到借款.";

        public static final String loanNotReceivePayByNotYXBBorrowerNoteMsg = "你确认未收到借款.";
        public static final String loanNotReceivePayByNotYXBLenderNoteMsg = "{BorrowerName} 确认未收到借款.";

        public static final String loanRepayYXBBorrowerNoteMsg = "你已通过友信宝还款.";
        public static final String loanRepayYXBLenderNoteMsg = "{BorrowerName} 已通过友信宝还款.";

        public static final String loanRepayNotYXBBorrowerNoteMsg = "你已通过其他方式按时还款,正在等待对方确认.";
        public static final String loanRepayNotYXBLenderNoteMsg = "{BorrowerName} 已通过其他方式按时还款,正在等待你确认.";

        public static final String loanReceiveRepayByNotYXBBorrowerNoteMsg = "{LenderName}确认已收到还款.";
        public static final String loanReceiveRepayByNotYXBLenderNoteMsg = "你确认已收到还款.";

        public static final String loanNotReceiveRepayByNotYXBBorrowerNoteMsg = "{LenderName}确认未收到还款.";
        public static final String loanNotReceiveRepayByNotYXBLenderNoteMsg = "你确认未收到还款.";


    }


    /**
     * Action codes, grouped by subject.
     */
    public static class OperationType {
        /**
         * Plain int compile-time constants, so unlike the Integer fields they can be switch case
         * labels. The tens digit groups the flow: 1x apply and edit, 2x confirm and pay, 3x repay,
         * 4x postpone, 5x quick lend.
         */
        public static class TLoan {
            public static final int APPLY = 1;//申请借款
            public static final int MODIFY = 11;//修改借款
            public static final int BORROWERCANCEL = 12;//取消借款
            //APPLYING_NEEDCONFIRM_NEEDAGREE_BYBORROWER
            public static final int CONFIRM = 21;//同意借款
            public static final int DECLINE = 22;//拒绝借款
            public static final int CONFIRM_MODIFY = 23;//同意借款（借款信息修改后）
            //NEEDREPAY
            public static final int PAY_NOTYXB = 25;//线下转账
            public static final int PAY_NOTYXB_BE_PAID = 26;//已收到
            public static final int PAY_NOTYXB_NOT_BE_PAID = 27;//未收到
            /**
             * Declared after 25-27 but numbered 24; lookups and switches go by value, so
             * declaration order has no effect.
             */
            public static final int PAY_YXB = 24;//友信宝转账

            public static final int REPAY_YXB = 31; //友信宝还款
            public static final int REPAY_NOTYXB = 32; //线下还款
            public static final int REPAY_NOTYXB_BE_PAID = 33;//确认已收到
            public static final int REPAY_NOTYXB_NOT_BE_PAID = 34;//确认未收到

            public static final int POSTPONE_AFTERPAY = 41;//申请延期
            public static final int CONFIRM_POSTPONE_AFTERPAY = 42;//同意延期申请
            public static final int DECLINE_POSTPONE_AFTERPAY = 43;//拒绝延期申请
            public static final int CANCEL_POSTPONE_AFTERPAY = 44;//取消延期申请

            public static final int SEND_QUICK_LEND = 51;//快速放款
            public static final int CONFIRM_QUICK_LEND = 52;//同意快速放款
            public static final int DECLINE_QUICK_LEND = 53;//拒绝快速放款
        }

        /**
         * Integer rather than int, so these cannot be case labels; REGISTER's 1 also equals
         * TLoan.APPLY.
         */
        public static class User {
            public static final Integer REGISTER = 1;
            public static final Integer RESETPSW = 2;
        }

        /**
         * 61-65 here and 71-74 in UserMoneyLog do not collide with the TLoan codes, which stop at
         * 53; 61 and 62 are first actions, 63 and 64 their repeats.
         */
        public static class DishonestBoard {
            public static final int LISTINDISHONESTBOARD = 61;//放入失信榜
            public static final int LISTINDISHONESTBOARD_AGAIN = 63;//放入失信榜（再次）
            public static final int FORGIVE = 62;//原谅
            public static final int FORGIVE_AGAIN = 64;//原谅（再次）
            public static final int FORGIVE_ALL = 65;//全部原谅
        }

        /**
         * ALL is 0, outside the 71-74 kinds, so it can stand for every kind when filtering money
         * logs.
         */
        public static class UserMoneyLog {
            public static final int ALL = 0;//全部
            public static final int PAY = 71;//付款
            public static final int REPAY = 72;//还款
            public static final int DEPOSIT = 73;//充值
            public static final int WITHDRAW = 74;//提现

        }

    }
}
