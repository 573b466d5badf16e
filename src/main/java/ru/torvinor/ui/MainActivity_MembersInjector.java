/*
 * Injects MainActivity's networkObserver field. injectMembers resolves the observer from its
 * provider on each call and passes it to the static injectNetworkObserver, which assigns the
 * field. Injecting the same activity twice asks the provider again and overwrites the field.
 */
package ru.torvinor.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.torvinor.utils.connection.NetworkConnectivityObserver;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetworkConnectivityObserver> networkObserverProvider;

  public MainActivity_MembersInjector(
      Provider<NetworkConnectivityObserver> networkObserverProvider) {
    this.networkObserverProvider = networkObserverProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetworkConnectivityObserver> networkObserverProvider) {
    return new MainActivity_MembersInjector(networkObserverProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectNetworkObserver(instance, networkObserverProvider.get());
  }

  public static void injectNetworkObserver(MainActivity instance,
      NetworkConnectivityObserver networkObserver) {
    // The field is written directly rather than through a setter, so it cannot be private in
    // MainActivity.
    instance.networkObserver = networkObserver;
  }
}
