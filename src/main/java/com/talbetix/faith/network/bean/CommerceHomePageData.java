package com.talbetix.faith.network.bean;

import java.util.ArrayList;

/**
 * Holds the response for the shop home page: an error code and message, the flash-sale display
 * data, category images, the banner carousel and a list of product summaries. Every value is kept
 * as delivered and exposed through getters and setters, and lists are handed out by reference
 * rather than copied.
 */
public class CommerceHomePageData {

    /**
     * errCode is a boxed Integer and reads null until set, unlike the int errCode in
     * CommerceOrderDetail.
     */
    private Integer errCode;
    private String errString;

    /**
     * This flag is a String, not a boolean, so the value that means "present" is decided by the
     * code that fills and reads it.
     */
    private String hasSeckill;//说明有秒杀，显示秒杀界面
    private String seckillImageUrl;//秒杀图片
    /**
     * The countdown time and its message are both kept as text; no time arithmetic is done here.
     */
    private String seckillClockTime;//秒杀倒计时时间
    private String seckillClockMsg;//秒杀倒计时信息




    private ArrayList<String> categoryImageUrl;
    private ArrayList<CommerceBanner> commerceBannerList;//轮播图片数据容器
    private ArrayList<GoodsResume> goodsResumeList;//商品摘要列表

    public ArrayList<String> getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public ArrayList<CommerceBanner> getCommerceBannerList() {
        return commerceBannerList;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public ArrayList<GoodsResume> getGoodsResumeList() {
        return goodsResumeList;
    }

    public String getHasSeckill() {
        return hasSeckill;
    }

    public String getSeckillClockMsg() {
        return seckillClockMsg;
    }

    public String getSeckillClockTime() {
        return seckillClockTime;
    }

    public String getSeckillImageUrl() {
        return seckillImageUrl;
    }

    public void setCategoryImageUrl(ArrayList<String> categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
    }

    public void setCommerceBannerList(ArrayList<CommerceBanner> commerceBannerList) {
        this.commerceBannerList = commerceBannerList;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setGoodsResumeList(ArrayList<GoodsResume> goodsResumeList) {
        this.goodsResumeList = goodsResumeList;
    }

    public void setHasSeckill(String hasSeckill) {
        this.hasSeckill = hasSeckill;
    }

    public void setSeckillClockMsg(String seckillClockMsg) {
        this.seckillClockMsg = seckillClockMsg;
    }

    public void setSeckillClockTime(String seckillClockTime) {
        this.seckillClockTime = seckillClockTime;
    }

    public void setSeckillImageUrl(String seckillImageUrl) {
        this.seckillImageUrl = seckillImageUrl;
    }

}
