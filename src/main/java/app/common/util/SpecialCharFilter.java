package app.common.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Input filter of the search boxes: keeps letters, digits (Chinese included) and spaces, drops any
 * other character and says so.
 */
public class SpecialCharFilter implements InputFilter {
    private final Context context;

    public SpecialCharFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c)) {
                kept.append(c);
            }
        }
        if (kept.length() == end - start) {
            return null;
        }
        Toast.makeText(context, "不能输入特殊字符", Toast.LENGTH_SHORT).show();
        return kept.toString();
    }
}
