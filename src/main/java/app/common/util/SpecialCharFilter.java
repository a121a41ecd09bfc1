package app.common.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps special characters out of a search field: letters (any script), digits and spaces pass,
 * punctuation, symbols and emoji are dropped.
 */
public class SpecialCharFilter implements InputFilter {

    private final Context context;

    public SpecialCharFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            if (Character.isLetterOrDigit(cp) || Character.isSpaceChar(cp)) {
                kept.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return kept.length() == end - start ? null : kept.toString();
    }
}
