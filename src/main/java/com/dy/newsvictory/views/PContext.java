package com.dy.newsvictory.views;

import java.util.Random;

/**
 * Random numbers for the firework: sizes, speeds and hues.
 */
public class PContext {
    private static final Random RANDOM = new Random();

    /** A random float from 0 (inclusive) to high (exclusive). */
    public static float random(float high) {
        return RANDOM.nextFloat() * high;
    }

    /** A random float from low (inclusive) to high (exclusive). */
    public static float random(float low, float high) {
        return low + RANDOM.nextFloat() * (high - low);
    }
}
