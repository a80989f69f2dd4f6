/*
 * A non-empty defaultName always wins. With an empty default, name is kept unless it is empty, in
 * which case a fixed fallback name is returned.
 */
package com.talbetix.faith.util;

public class NameFormatter {
    public static String chooseNameOrDefault(String name, String defaultName) {
        if ("".equals(defaultName)) {
            if (name.equals("")) {
                name = "无名氏";
            }
        } else {
            name = defaultName;
        }
        return name;
    }
}
