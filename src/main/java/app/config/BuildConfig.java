package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.amap.flutter.amap_flutter_map";
  public static final String BUILD_TYPE = "release";
}
