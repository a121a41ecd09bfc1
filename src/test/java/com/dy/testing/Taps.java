package com.dy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/**
 * Test support: a tap as a user makes it. ButterKnife's click listeners ignore taps until the
 * main looper has run the re-enable they post after each tap; a user's next tap always comes
 * after that, so the looper is idled after each tap.
 */
public final class Taps {

    private Taps() {
    }

    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
