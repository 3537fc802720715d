/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.ixvirex.unionvipfusionclientlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvirex.unionvipfusionclientlib";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int ClientVersion = 107;
}
