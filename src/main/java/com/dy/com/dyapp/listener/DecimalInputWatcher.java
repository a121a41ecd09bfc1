/*
 * TextWatcher that keeps an EditText's text within a maximum number of integer and decimal digits,
 * 10 and 3 unless the second constructor sets them. After each change, afterTextChanged checks the
 * whole text. When a limit is exceeded, it deletes the single character before the cursor. That
 * deletion edits the Editable again, which runs afterTextChanged once more, so the check repeats
 * until the text fits.
 */
package com.dy.com.dyapp.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputWatcher implements TextWatcher {
    private EditText editText;
    private int maxIntegerDigits = 10; // 设置最多允许的整数位数
    private int maxDecimalDigits = 3; // 设置最多允许的小数位数

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }
    public DecimalInputWatcher(EditText editText,int beforeSize,int afterSize) {
        this.editText = editText;
        this.maxIntegerDigits = beforeSize;
        this.maxDecimalDigits = afterSize;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        enforceDecimalLimit(s,editText);
    }

    /**
     *
     * @param edt 原内容
     * @param mEditText 需要监听操作的EditText
     */
    public void enforceDecimalLimit(Editable edt,EditText mEditText) {
        String input = edt.toString();

        int decimalIndex = input.indexOf(".");
        int index = mEditText.getSelectionStart(); // 获取光标位置，删除光标前面的一位
        // A cursor at 0, or missing at -1, falls back to the end of the text. Deletion only runs
        // when a limit is exceeded, so the text is then non-empty and index - 1 is at least 0.
        if (index < 1) index = edt.length();
        // 整数部分不能超过 maxIntegerDigits 位
        if (decimalIndex < 0) {
            if (input.length() > maxIntegerDigits) {
                edt.delete(index - 1, index);
            }
        } else {
            // Here decimalIndex equals the number of digits before the point. With the default of
            // 10, 12345678901.5 has decimalIndex 11, which is more than 10, so one character is
            // removed.
            if (decimalIndex > maxIntegerDigits) {
                edt.delete(index - 1, index);
            } else if ((input.length() - decimalIndex - 1) > maxDecimalDigits) {
                edt.delete(index - 1, index);
            }
        }
    }
}
