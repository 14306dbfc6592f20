package com.belremex.africa.lite;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belremex.africa.lite";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "v27 Africa LITE";
}
