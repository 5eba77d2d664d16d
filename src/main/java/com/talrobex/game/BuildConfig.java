package com.talrobex.game;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talrobex.game";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.18.2";
  public static final int VERSION_CODE = 47;
  public static final String ADMOB_REWARDED = "ca-app-pub-3940256099942544/5224354917";
}
