/*
 * Limits an Android input field by weighted length, where each char in U+4E00–U+9FA5 counts two
 * and any other char counts one. filter finds the room left in dest and, when such chars are
 * present, turns that room into a number of source chars; it then keeps, trims or rejects the
 * input. countChars supplies the extra weight.
 */
package com.talbetix.faith.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 中文长度过滤器
 * 用于EditText中文输入长度限制
 * 中文按2字符、其他按1字符计算长度
 */
public class ChineseLengthFilter implements InputFilter {
    private String chinesePattern = "[\\u4e00-\\u9fa5]";
    private int maxLength;

    public ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * The pattern has no groups, so groupCount is 0 and each match adds exactly 1; "ab中文" gives 2.
     */
    private int countChars(String str) {
        Matcher m = Pattern.compile(chinesePattern).matcher(str);
        int count = 0;
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        int dindex = 0;
        int count = 0;

        int dolen = dest.toString().length();
        // Raw length plus one per counted char, so "ab中" weighs 3 + 1 = 4.
        int totallen_dest = dolen + countChars(dest.toString());
        int sourcelen = source.toString().length();
        int totallen_source = sourcelen + countChars(source.toString());
        // Cap minus dest weight, giving back the raw length of the replaced span: cap 10, weight 4
        // and nothing replaced leaves 6.
        int max = maxLength - (totallen_dest - (dend - dstart));

        try {
            if (countChars(source.toString()) > 0 || countChars(dest.toString()) > 0) {
                if ((totallen_dest + totallen_source) > maxLength) {
                    max = maxLength - (totallen_dest - (dend - dstart));
                    char[] charray = source.toString().toCharArray();
                    // A counted char at the probed index moves the cursor two; anything else, or a
                    // probe past the array, moves it one. count ends as the char budget.
                    while (dindex < max) {
                        if (charray.length - 1 >= dindex) {
                            if (String.valueOf(charray[dindex]).matches(chinesePattern)) {
                                dindex = dindex + 1;
                            }
                        }
                        dindex = dindex + 1;
                        count = count + 1;
                    }
                    max = count;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (max <= 0) {
            return "";// 内容满了
        }

        if (max >= (end - start)) {
            return null;// keep original
        } else {
            int keep = max + start;// 含起点，不含终点
            // 不截断代理对
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                if (--keep == start)
                    return "";
            }
            return source.subSequence(start, keep);
        }
    }
}
