/*
 * Encodes a string as a QR code using the UTF-8 character set. The result is put into an ImageView
 * as a fixed 200 by 200 bitmap of opaque black modules on opaque white. Null or empty content
 * leaves the view untouched, and so does an encoding failure, which is only printed.
 */
package com.talbetix.faith.util.zxing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeEncoder {

	private static int width = 200;  
    private static int height = 200;  
    
    public static void showQrCode(String content,ImageView iv){
    	try {
			if(content==null||"".equals(content)){
				return;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        	hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 内容所使用字符集编码
        	if(content.length()<1){
        		return;
        	}
        	BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);  
    		int[] pixels = new int[width * height];  	  		 
    		for (int y = 0; y < height; y++) {  
    				for (int x = 0; x < width; x++) {  
    					// Pixels are stored row by row, so module x=3, y=2 lands at index 2*200+3
    					// = 403. This layout matches the stride of width passed to setPixels.
    					if (bitMatrix.get(x, y)) {  
    						pixels[y * width + x] = 0xff000000; 	//颜色
    					} else {  
    						pixels[y * width + x] = 0xffffffff;   //背景颜色
    				}  
    			}  
    		}
    		 
    		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  
    		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);  	
    		iv.setImageBitmap(bitmap);
        	   
		} catch (WriterException e) {
			e.printStackTrace();
		}
    
    }

   

}
