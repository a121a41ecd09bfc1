package com.google.txing.common;

/**
 * Scanner settings shared by its views.
 */
public class Config {
    /** Whether the camera in use has a flashlight; AutoScannerView shows the flash switch only then. */
    public static boolean flashSupported = false;
}
