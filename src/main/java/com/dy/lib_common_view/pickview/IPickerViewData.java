/*
 * Lets an item supply its String through getPickerViewText.
 */
package com.dy.lib_common_view.pickview;

public interface IPickerViewData {
    String getPickerViewText();
}
