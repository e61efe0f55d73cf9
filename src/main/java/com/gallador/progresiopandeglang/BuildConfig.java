package com.gallador.progresiopandeglang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gallador.proglubuklinggau";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "proglubuklinggau";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0";
  public static final String HOST_URL = "http://portal.example/";
}
