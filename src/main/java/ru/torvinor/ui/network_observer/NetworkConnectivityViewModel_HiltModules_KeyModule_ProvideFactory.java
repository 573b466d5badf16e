/*
 * Exposes KeyModule's boolean as a Dagger Factory. create always returns one shared instance kept
 * in a nested holder class, and get boxes the value that KeyModule.provide returns.
 */
package ru.torvinor.ui.network_observer;

import dagger.internal.Factory;

public final class NetworkConnectivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NetworkConnectivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetworkConnectivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first loaded, which happens on the
   * first create call, and JVM class initialization keeps it to a single object.
   */
  private static final class InstanceHolder {
    private static final NetworkConnectivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkConnectivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
