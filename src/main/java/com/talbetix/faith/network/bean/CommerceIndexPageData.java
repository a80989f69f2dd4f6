/*
 * Holds the response for the shop index page. It carries an error code and message, an optional
 * advertisement image, a flash-sale flag and time-slot text, the banner carousel, the flash-sale
 * items, and four category lists of product summaries for fashion, beauty, electronics and
 * training. The class only stores and returns these values, and each list getter returns the
 * stored list itself rather than a copy.
 */
package com.talbetix.faith.network.bean;

import java.util.ArrayList;

public class CommerceIndexPageData {
    private Integer errCode;
    private String errString;

    /**
     * Like hasSeckill, this flag is a String, so what counts as yes or no is agreed by its callers
     * rather than enforced here.
     */
    private String hasAD;//是否有广告，新店开业，新品上市
    private String adImageUrl;//广告用图

    private String hasSeckill;//说明有秒杀，显示秒杀界面
    /**
     * The name is kept exactly as spelled, and its getter and setter use the same spelling, so
     * renaming it means changing the field and both accessors together.
     */
    private String seckillTimeDosplay;//秒杀时间段显示文字

    private ArrayList<CommerceBanner> commerceBannerList;//轮播图片数据容器
    /**
     * Flash-sale items use their own FlashSale type, while the four category lists below all share
     * GoodsResume.
     */
    private ArrayList<FlashSale> flashSaleList;    //秒杀商品容器
    private ArrayList<GoodsResume> fashionList;         //时尚
    private ArrayList<GoodsResume> beautyList;          //美妆
    private ArrayList<GoodsResume> electronicsList;     //电子
    private ArrayList<GoodsResume> trainingList;        //培训

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public ArrayList<GoodsResume> getBeautyList() {
        return beautyList;
    }

    public ArrayList<CommerceBanner> getCommerceBannerList() {
        return commerceBannerList;
    }

    public ArrayList<GoodsResume> getElectronicsList() {
        return electronicsList;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public ArrayList<GoodsResume> getFashionList() {
        return fashionList;
    }

    public ArrayList<FlashSale> getFlashSaleList() {
        return flashSaleList;
    }

    public String getHasAD() {
        return hasAD;
    }

    public String getHasSeckill() {
        return hasSeckill;
    }

    public String getSeckillTimeDosplay() {
        return seckillTimeDosplay;
    }

    public ArrayList<GoodsResume> getTrainingList() {
        return trainingList;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setBeautyList(ArrayList<GoodsResume> beautyList) {
        this.beautyList = beautyList;
    }

    public void setCommerceBannerList(ArrayList<CommerceBanner> commerceBannerList) {
        this.commerceBannerList = commerceBannerList;
    }

    public void setElectronicsList(ArrayList<GoodsResume> electronicsList) {
        this.electronicsList = electronicsList;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setFashionList(ArrayList<GoodsResume> fashionList) {
        this.fashionList = fashionList;
    }

    public void setFlashSaleList(ArrayList<FlashSale> flashSaleList) {
        this.flashSaleList = flashSaleList;
    }

    public void setHasAD(String hasAD) {
        this.hasAD = hasAD;
    }

    public void setHasSeckill(String hasSeckill) {
        this.hasSeckill = hasSeckill;
    }

    public void setSeckillTimeDosplay(String seckillTimeDosplay) {
        this.seckillTimeDosplay = seckillTimeDosplay;
    }

    public void setTrainingList(ArrayList<GoodsResume> trainingList) {
        this.trainingList = trainingList;
    }
}
