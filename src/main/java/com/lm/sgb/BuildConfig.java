/*
 * Build constants of the app. The Android build generates this class; the Maven build has no
 * such step, so it is written here with the values of a development build.
 */
package com.lm.sgb;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.lm.sgb";
  /** Test environment: the mine page's title opens the server switcher. */
  public static final boolean ENVIRONMENT = true;
}
