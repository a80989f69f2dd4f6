package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.bean.RepaymentNoteData;
import com.talbetix.faith.network.bean.CreateBlankNote;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;

/**
 * 白条接口
 */
public interface AppBlankNoteManager {
    /**
     * 发布白条
     * @param blankNote
     * @return
     */
    public TResultSet __yxb_android__createBlankNote(CreateBlankNote blankNote);

    /**
     * 获取改版后的白条大厅列表数据
     * @param pageNo 页数
     * @return
     */
    public TList<BlankNoteData> getNoteListData(String token,int pageNo);

    /**
     * 获取未登录的白条大厅列表
     * @param pageNo
     * @return
     */
    public TList<BlankNoteData> getNoteListData(int pageNo);

    /**
     * 根据token获取用户参与的白条列表
     * @param token 用户token
     * @param pageNo 页数
     * @return
     */
    public TList<BlankNoteData> getAllNotesByToken(String token, int pageNo);

    /**
     * 获取需要用户兑现的白条列表
     * @param token
     * @param pageNo
     * @return
     */
    public TList<BlankNoteData> getClaimNotesByToken(String token, int pageNo);

    /**
     * 领取白条
     * @param token
     * @param noteId
     * @return
     */
    public TResultSet claimNote(String token, int noteId);

    /**
     * 获取还款白条列表数据
     * @param token 用户token
     * @param noteId 白条ID
     * @return
     */
    public RepaymentNoteData getRepaymentNoteData(String token, int noteId);

    /**
     * 取消白条
     * @param token 用户token
     * @param noteId 白条ID
     * @return
     */
    public TResultSet cancelRemainNote(String token, int noteId);

    /**
     * 获取新版白条设置页面数据
     * @param token 用户Token
     * @param noteId 白条ID
     * @return
     */
    public BlankNoteData getNoteSetting(String token, int noteId);

    /**
     * 校验用户是否可创建白条
     * @param token
     * @return
     */
    public TResultSet checkUserCreateBlankNote(String token);

    /**
     * 新版白条发布接口
     * @param blankNote
     * @return
     */
    public TResultSet __yxb__createBlankNote(CreateBlankNote blankNote);
}
