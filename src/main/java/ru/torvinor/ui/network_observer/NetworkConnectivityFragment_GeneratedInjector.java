/*
 * Declares the one callback that injects dependencies into a NetworkConnectivityFragment instance.
 */
package ru.torvinor.ui.network_observer;

public interface NetworkConnectivityFragment_GeneratedInjector {
  void injectNetworkConnectivityFragment(NetworkConnectivityFragment networkConnectivityFragment);
}
