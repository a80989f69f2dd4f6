/*
 * Order record for a commerce listing. It holds identifiers, an image link, descriptions, prices
 * and instalment terms as text, two coupon strings, and a numeric state with its display label;
 * the constants at the end list the numbered order states.
 */
package com.talbetix.faith.bean;

public class CommerceOrder {

	/**
	 * orderID is the numeric key and displayOrderID a separate text form; they are set
	 * independently, and nothing here keeps them consistent.
	 */
	private int orderID;
	private String imageUrl;
	private String descript;
	private String subDescripe;
	/**
	 * orderState and orderStateStr are stored independently, so setting one does not update the
	 * other.
	 */
	private int orderState;
	private String orderStateStr;
	private String priceOfService;
	private String priceWhenBuying;
	/**
	 * stageNum is an int count, while stagePayment and firstPayment are text amounts that need
	 * parsing before arithmetic.
	 */
	private int stageNum;
	private String stagePayment;
	private String firstPayment;
	private String displayOrderID;
	private String remark;
	private String couponStr;
	private String couponStr2;
	
	public String getCouponStr(){
		return couponStr;
	}
	public String getCouponStr2(){
		return couponStr2;
	}
	public String getDescript() {
		return descript;
	}
	public String getDisplayOrderID() {
		return displayOrderID;
	}
	public String getFirstPayment() {
		return firstPayment;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public int getOrderID() {
		return orderID;
	}
	public int getOrderState() {
		return orderState;
	}
	public String getOrderStateStr(){
		return orderStateStr;
	}
	public String getPriceOfService() {
		return priceOfService;
	}
	public String getPriceWhenBuying() {
		return priceWhenBuying;
	}
	public String getRemark() {
		return remark;
	}
	public int getStageNum() {
		return stageNum;
	}
	public String getStagePayment() {
		return stagePayment;
	}
	public String getSubDescripe() {
		return subDescripe;
	}
	public void setCouponStr(String couponStr){
		this.couponStr = couponStr;
	}
	public void setCouponStr2(String couponStr2){
		this.couponStr2 = couponStr2;
	}
	public void setDescript(String descript) {
		this.descript = descript;
	}
	public void setDisplayOrderID(String displayOrderID) {
		this.displayOrderID = displayOrderID;
	}
	public void setFirstPayment(String firstPayment) {
		this.firstPayment = firstPayment;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setOrderID(int orderID) {
		this.orderID = orderID;
	}
	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}
	public void setOrderStateStr(String orderStateStr){
		this.orderStateStr = orderStateStr;
	}
	public void setPriceOfService(String priceOfService) {
		this.priceOfService = priceOfService;
	}
	public void setPriceWhenBuying(String priceWhenBuying) {
		this.priceWhenBuying = priceWhenBuying;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setStageNum(int stageNum) {
		this.stageNum = stageNum;
	}
	public void setStagePayment(String stagePayment) {
		this.stagePayment = stagePayment;
	}
	public void setSubDescripe(String subDescripe) {
		this.subDescripe = subDescripe;
	}	
	
	/**
	 * State codes run consecutively from 1 to 16, and orderState starts at 0, which matches none
	 * of them until it is set.
	 */
	public final static int ORDERSTATE_CHECK_PENDING = 1;//待确认
	public final static int ORDERSTATE_CHECK_PASS = 2;//审核通过
	public final static int ORDERSTATE_CHECK_FAILURE = 3;//审核失败
	public final static int ORDERSTATE_SUBSCRIBE_PASS = 4;//认购通过
	public final static int ORDERSTATE_SUBSCRIBE_FAILURE = 5;//认购失败
	/**
	 * Codes 6, 9 and 11 carry no label here, so their meaning rests only on the constant names.
	 */
	public final static int ORDERSTATE_PAY = 6;
	public final static int ORDERSTATE_NON_PAYMENT = 7;//待付款
	public final static int ORDERSTATE_RECEIVE = 8;//待收货
	public final static int ORDERSTATE_UNRECEIVED = 9;
	public final static int ORDERSTATE_ONTHEDAYOFPAYMENT = 10; //待支付
	public final static int ORDERSTATE_POSTPONE = 11;
	public final static int ORDERSTATE_OVERDUE_PAYMENT = 12; //已逾期
	public final static int ORDERSTATE_CANCEL = 13; //已取消 
	public final static int ORDERSTATE_FINISH = 14; //已完成
	public final static int ORDERSTATE_EXPRESS_INFO = 15; //提交物流
	public final static int ORDERSTATE_TO_REPAYMENT = 16; //待还款
}
