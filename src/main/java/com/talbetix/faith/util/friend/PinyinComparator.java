/*
 * Orders SortableItems by the string value of their sort letters, with compare and compareSortKeys
 * doing the same work. Because getSortPy already yields a single character, items with the same
 * initial compare equal and keep their incoming order under a stable sort such as
 * Collections.sort. compare throws ClassCastException for anything that is not a SortableItem.
 */
package com.talbetix.faith.util.friend;

import java.util.Comparator;

// 联系人排序 CompareTo
public class PinyinComparator implements Comparator {
    public PinyinComparator() {
    }
    public int compareSortKeys(SortableItem lhs, SortableItem rhs) {
        //根据字符串比较，也就是字典序比较
        String py1= PinyinUtil.toPinyin(lhs.getSortPy().toUpperCase());
        String py2=PinyinUtil.toPinyin(rhs.getSortPy().toUpperCase());

        return py1.compareTo(py2);
    }
    @Override
    public int compare(Object lhs, Object rhs) {
        String py1= PinyinUtil.toPinyin(((SortableItem)lhs).getSortPy().toUpperCase());
        String py2=PinyinUtil.toPinyin(((SortableItem)rhs).getSortPy().toUpperCase());
        return py1.compareTo(py2);
    }

}
