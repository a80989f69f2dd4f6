/*
 * Pairs a loan-note record with the sliding view used to show it in a list; both fields can be
 * replaced later through the setters.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.activity.view.SlideView;

import java.io.Serializable;

/**
 * 土豪帮主借款记录列表部分的对象数据,包含借款内容和滑动控件
 *
 */
public class TuHaoBorrowHistoryListInfo implements Serializable {

    //滑动控件
    private SlideView slideView;
    private BlankNoteData blankNoteData;

    //主要构造函数
    public TuHaoBorrowHistoryListInfo(SlideView slideView, BlankNoteData blankNoteData) {
        this.slideView = slideView;
        this.blankNoteData = blankNoteData;
    }

    //部分构造函数，只初始化了借款内容部分
    public TuHaoBorrowHistoryListInfo(BlankNoteData blankNoteData) {
        // Leaves slideView null, so getSlideView returns null until setSlideView is called.
        this.blankNoteData = blankNoteData;
    }

    public BlankNoteData getBlankNoteData() {
        return blankNoteData;
    }

    public SlideView getSlideView() {
        return slideView;
    }

    public void setBlankNoteData(BlankNoteData blankNoteData) {
        this.blankNoteData = blankNoteData;
    }

    public void setSlideView(SlideView slideView) {
        this.slideView = slideView;
    }
}
