/*
 * Gives subclasses a one-character sort key: the uppercased first character of the pinyin of
 * getSortValue(). It is an empty string when that value is null or empty.
 */
package com.talbetix.faith.util.friend;

public abstract class SortableItem {
    protected abstract String getSortValue();

    public String getSortPy(){
        String value=getSortValue();
        String letter="";
        if(value!=null&&value.length()>=1){
            String py= PinyinUtil.toPinyin(value);
            if(!py.isEmpty()){
                letter=py.substring(0,1).toUpperCase();
            }

        }
        return letter;
    }




}
