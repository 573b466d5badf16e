/*
 * Builds SplashViewModel instances from five providers: user, auth, SavedStateHandle, animation
 * and network-monitor. create only stores the providers. Each get call resolves every provider and
 * passes the values to newInstance, which calls the view model constructor. The argument order
 * here puts the user repository first and the saved state third, which differs from the other
 * screens' factories.
 */
package ru.torvinor.ui.splash;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.animation.AnimationRepository;
import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.net_monitor.NetMonitorRepository;
import ru.torvinor.repository.user.UserRepository;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the SavedStateHandle that becomes the third constructor argument. Its value belongs
   * to the particular view model being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnimationRepository> animationRepositoryProvider;

  private final Provider<NetMonitorRepository> netMonitorRepositoryProvider;

  public SplashViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnimationRepository> animationRepositoryProvider,
      Provider<NetMonitorRepository> netMonitorRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.animationRepositoryProvider = animationRepositoryProvider;
    this.netMonitorRepositoryProvider = netMonitorRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every provider is resolved on each call, so each get builds a fresh SplashViewModel with
    // whatever the providers return at that moment.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get(), animationRepositoryProvider.get(), netMonitorRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnimationRepository> animationRepositoryProvider,
      Provider<NetMonitorRepository> netMonitorRepositoryProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider, authRepositoryProvider, savedStateHandleProvider, animationRepositoryProvider, netMonitorRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. Its parameter order must match
   * SplashViewModel's constructor and the call in get.
   */
  public static SplashViewModel newInstance(UserRepository userRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle,
      AnimationRepository animationRepository, NetMonitorRepository netMonitorRepository) {
    return new SplashViewModel(userRepository, authRepository, savedStateHandle, animationRepository, netMonitorRepository);
  }
}
