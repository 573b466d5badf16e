/*
 * Builds NetworkConnectivityViewModel instances for Dagger from two stored providers. On each get
 * call the factory asks each provider for its repository and passes both to newInstance, which
 * calls the view model's constructor. create only wraps the providers in a new factory and
 * resolves nothing.
 */
package ru.torvinor.ui.network_observer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.animation.AnimationRepository;
import ru.torvinor.repository.net_monitor.NetMonitorRepository;

public final class NetworkConnectivityViewModel_Factory implements Factory<NetworkConnectivityViewModel> {
  private final Provider<NetMonitorRepository> netMonitorRepositoryProvider;

  private final Provider<AnimationRepository> animationRepositoryProvider;

  public NetworkConnectivityViewModel_Factory(
      Provider<NetMonitorRepository> netMonitorRepositoryProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    this.netMonitorRepositoryProvider = netMonitorRepositoryProvider;
    this.animationRepositoryProvider = animationRepositoryProvider;
  }

  @Override
  public NetworkConnectivityViewModel get() {
    // Each call builds a new view model. The NetMonitorRepository provider is asked before the
    // AnimationRepository one, so if the first provider throws, the second is never reached.
    return newInstance(netMonitorRepositoryProvider.get(), animationRepositoryProvider.get());
  }

  public static NetworkConnectivityViewModel_Factory create(
      Provider<NetMonitorRepository> netMonitorRepositoryProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    return new NetworkConnectivityViewModel_Factory(netMonitorRepositoryProvider, animationRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both repositories.
   */
  public static NetworkConnectivityViewModel newInstance(NetMonitorRepository netMonitorRepository,
      AnimationRepository animationRepository) {
    return new NetworkConnectivityViewModel(netMonitorRepository, animationRepository);
  }
}
