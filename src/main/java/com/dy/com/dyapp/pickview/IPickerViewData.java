/*
 * Supplies the text that a picker wheel shows for one item.
 */
package com.dy.com.dyapp.pickview;

/**
 * Desc   根据自己的需求决定是否需要实现该接口
 */

public interface IPickerViewData {
    String getPickerViewText();
}
