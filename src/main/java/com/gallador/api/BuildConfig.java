package com.gallador.api;

/**
 * Automatic generate constant by build config for current building apps
 *
 * @generated
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.gallador.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "proglubuklinggau";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
