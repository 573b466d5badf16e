package ru.torvinor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "ru.torvinor";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String FLAVOR = "buildProdStoreGoogle";

  // A run may point these settings elsewhere with JVM system properties (README).
  public static final String CFG_SERVER_URL = System.getProperty("torvinor.server.url", "https://api.backend.example/");

  public static final String CFG_FRONT_URL = "https://front.example/";

  public static final String APP_METRICA_API_KEY = System.getProperty("torvinor.appmetrica.key", "YOUR_APP_METRICA_API_KEY");

  public static final String FLAVOR_server = "buildProd";

  public static final String FLAVOR_store = "StoreGoogle";

  public static final String STORE = "Google";
}
