/*
 * Compile-time build constants for this module: debug off, release build type.
 */
package image.util;

public final class UtilBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.bither.util";
  public static final String BUILD_TYPE = "release";
}
