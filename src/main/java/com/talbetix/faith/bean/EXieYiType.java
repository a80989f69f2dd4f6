/*
 * Enumerates agreement and explanation texts. Each constant pairs an identifying type string with
 * a display title, and toString returns the type string; an empty title marks entries that have no
 * bracketed title.
 */
package com.talbetix.faith.bean;

/**
 * 协议文本
 */
public class EXieYiType {
	
	public enum XieYiType{
		 //   (协议自定义名字，标题)
		 QUANBU("全部","name"),
		 TUHAOTIAOKUAN("土豪白条做土豪说明", "《土豪条款》"),
		 TUHAOJIEKUAN("土豪白条土豪借款说明", "《白条借款协议》"),
		 MINEXINYONGLEVEL("我的信用等级", ""),
		 USERREGISTER("用户注册协议", "《用户注册协议》"),
		 XFQGOODSSERVER("信分期分期商品服务协议", "《商品分期服务协议》"),
		 BZQSERVERSHUOMING("宝赚钱服务协议", ""),
		 AAPARTYINGSERVER("AA活动发起服务协议", "《AA活动发起服务协议》"),
		 AAPARTYCANYUSERVER("AA活动参与服务协议", "《AA活动参与服务协议》"),
		 YUQIWEIYUESHUOMING("逾期违约说明", "《逾期违约说明》"),
		 SMILECUIKUAN("微笑催款协议", "《微笑催款协议》"),
		 GOODFRIENDBORROWXIEYI("好友借入协议", ""),
		 SDLOANXIEYI("闪电借出协议", "《向好友闪电借出协议》"),
		 GJLOANXIEYI("高级借出协议", ""),
		 SHOUYESHUOMING("首页说明",""),
		 MINECENTERSHUOMING("个人中心说明",""),
		 QITALICAI("其他理财",""),
		 FRIENDBORROWLOANSHUOMING("友借款说明",""),
		 ;

		private String nXieYiType;
		private String nName;
		
		/**
		 * Both fields can be changed through the setters below, and since each enum constant is a
		 * single shared instance, a setter call changes the value for every user of that constant.
		 */
		private XieYiType(String value,String name){
			nXieYiType = value;
			nName = name;
		}
		
		public String getnName() {
			return nName;
		}
		
		public String getnXieYiType(){
			return nXieYiType;
		}
		
		public void setnName(String nName) {
			this.nName = nName;
		}
		
		public void setnXieYiType(String value){
			nXieYiType = value;
		}
		@Override
		public String toString() {
			// String.valueOf turns a null type into "null" instead of throwing.
			return String.valueOf(nXieYiType);
		}
	}
}
