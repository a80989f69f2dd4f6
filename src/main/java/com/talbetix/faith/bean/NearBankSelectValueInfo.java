/*
 * Turns the nearby-bank screen's selected labels into the search keyword and radius, and carries
 * the map points and POI of the chosen result.
 */
package com.talbetix.faith.bean;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

//附近银行数据JavaBean
public class NearBankSelectValueInfo implements Serializable{

	public String bankTypeStr = "";		//银行类型
	public String netTypeStr = "";		//网点类型
	public String jlTypeStr = "";		//距离类型
	public String titleTypeStr = "";	//标题类型
	public String bankNameStr = "";		//银行名称
	public String bankAddress = "";		//银行地址
	public String bankPhone = "";		//银行电话
	public String bankDirection = "";	//银行方位
	
	public PoiInfo poiInfo;
	
	public LatLng startLatlng;
	public LatLng endLatlng;
	public boolean isListStatus = false;
	
	//当前是不是附近银行页面
	public boolean isNearBank(){
		// True only for the exact title "附近银行". The other getters use the same test to decide
		// whether the bank and distance filters apply.
		return titleTypeStr.equals("附近银行");
	}
	
	//银行类型
	public String getBankValue(){
		// "全部银行" becomes the generic "银行". Any other label is returned as is.
		if(bankTypeStr.equals("全部银行")){
			return "银行";
		}
		return bankTypeStr;
	}
	
	//网点类型
	public String getNetValue(){
		// "全部网点" and any unknown label give "". "营业网点" gives "营业厅", and "ATM" stays "ATM".
		String retStr = "";
		if(netTypeStr.equals("全部网点")){
			retStr = "";
		}else if(netTypeStr.equals("营业网点")){
			retStr = "营业厅";
		}else if(netTypeStr.equals("ATM")){
			retStr = "ATM";
		}
		return retStr;
	}
	
	//搜索距离，默认五公里
	public int getJLTypeStrValue(){
		// Radius in metres. It stays 5000 when the title is not "附近银行". On that title, the labels
		// 500米, 1公里, 2公里 and 5公里 give 500, 1000, 2000 and 5000, and any other label gives 0.
		int retValue = 5000;
		if(titleTypeStr.equals("附近银行")){
			if(jlTypeStr.equals("500米")){
				retValue = 500;
			}else if(jlTypeStr.equals("1公里")){
				retValue = 1000;
			}else if(jlTypeStr.equals("2公里")){
				retValue = 2000;
			}else if(jlTypeStr.equals("5公里")){
				retValue = 5000;
			}else
				retValue = 0;
		}
		return retValue;
	}
	
	//关键字
	public String getKeyValue(){
		// On the nearby-bank title it joins the bank and outlet words, e.g. "全部银行" with "营业网点"
		// gives "银行营业厅". Otherwise the title itself is the keyword.
		if(titleTypeStr.equals("附近银行")){
			return this.getBankValue() + this.getNetValue();
		}
		return titleTypeStr;
	}
	
}
