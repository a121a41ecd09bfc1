/*
 * Compile-time build constants for this module: debug off, release build type.
 */
package app.constants;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "name.avioli.unilinks";
  public static final String BUILD_TYPE = "release";
}
