package com.dy.com.dyapp.listener;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji out of a text field: they are dropped from what is typed or pasted; all other text
 * passes.
 */
public class EmojiInputFilter implements InputFilter {

    private final Context context;

    public EmojiInputFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            if (!isEmoji(cp)) {
                kept.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return kept.length() == end - start ? null : kept.toString();
    }

    private static boolean isEmoji(int cp) {
        return Character.isSupplementaryCodePoint(cp)          // pictographs, faces, flags
                || (cp >= 0x2600 && cp <= 0x27BF)               // symbols and dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF)               // arrows, stars
                || cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F) // joiner, variation selectors
                || cp == 0x20E3 || cp == 0x00A9 || cp == 0x00AE || cp == 0x3030;
    }
}
