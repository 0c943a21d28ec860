/*
 * The parameters are Object so that an unused column can be passed as null.
 */
package cn.cyrenia.mcd.widget.picker.listener;

/**
 * 多列选择器选定后的回调：各列选中项的下标(Integer)，没有的列为null
 */
public interface OnMoreItemPickListener {
    void onItemPicked(Object first, Object second, Object third);
}
