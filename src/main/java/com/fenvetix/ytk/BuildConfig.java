package com.fenvetix.ytk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvetix.ytk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "none";
  public static final int VERSION_CODE = 10106;
  public static final String VERSION_NAME = "1.1.6";
  public static final String CHANNEL = "NONE";
}
