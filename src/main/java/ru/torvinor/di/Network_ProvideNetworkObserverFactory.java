/*
 * A Dagger factory for NetworkConnectivityObserver. Each get() call asks the context provider for
 * a context and passes it to Network.INSTANCE.provideNetworkObserver. The class keeps no instance,
 * so nothing here caches the result between calls.
 */
package ru.torvinor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.utils.connection.NetworkConnectivityObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Network_ProvideNetworkObserverFactory implements Factory<NetworkConnectivityObserver> {
  private final Provider<Context> contextProvider;

  public Network_ProvideNetworkObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityObserver get() {
    // The provider is read lazily on each call, not in the constructor.
    return provideNetworkObserver(contextProvider.get());
  }

  // Static creator, the same as calling the constructor.
  public static Network_ProvideNetworkObserverFactory create(
      Provider<Context> contextProvider) {
    return new Network_ProvideNetworkObserverFactory(contextProvider);
  }

  public static NetworkConnectivityObserver provideNetworkObserver(Context context) {
    // A null result from the module method throws NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(Network.INSTANCE.provideNetworkObserver(context));
  }
}
