/*
 * Converts a string to lowercase pinyin without tones using pinyin4j, one character at a time, and
 * copies characters outside the common CJK range unchanged.
 */
package com.talbetix.faith.util.friend;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

//拼音工具
public class PinyinUtil {
    public static String toPinyin(String on) {
        HanyuPinyinOutputFormat format=new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE); // 拼音小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带音调
        // WITH_V writes ü as v, so 女 gives "nv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String pinyin="";
        if (on!=null) {
            // The input is trimmed first, and null gives an empty string.
            int i=0; char[] temp=on.trim().toCharArray();
            try {
                for(;i<temp.length;i++) {
                    // U+4E00–U+9FA5 covers the common CJK ideographs. Letters, digits and other
                    // characters are copied as they are.
                    if(Character.toString(temp[i]).matches("[\\u4E00-\\u9FA5]+")) {
                        String[] s=PinyinHelper.toHanyuPinyinStringArray(temp[i],format);
                        // For a character with several readings, only the first one pinyin4j lists
                        // is used.
                        pinyin+=s[0];
                    }else {
                        pinyin+=Character.toString(temp[i]);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error, the pinyin built up to that point is returned.
                e.printStackTrace();
            }
        }
        return pinyin;
    }





}
