package com.tornerex.bazhou;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tornerex.bazhou";
  public static final String BUILD_TYPE = "release";
  public static final String ENV_TYPE = "release";
  public static final String TENANT_ID = "YjM0NTg=";
  public static final int VERSION_CODE = 208;
  public static final String VERSION_NAME = "3.1.0";
}
