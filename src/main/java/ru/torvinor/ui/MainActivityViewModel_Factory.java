/*
 * Builds MainActivityViewModel for Dagger from four providers, one for each constructor
 * dependency. create() only wraps the providers and resolves nothing. Each get() call asks every
 * provider for a value and passes the results to newInstance, which calls the constructor. Callers
 * that already hold the repositories can call newInstance directly and skip the providers.
 */
package ru.torvinor.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.animation.AnimationRepository;
import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.deeplink.DeepLinkRepository;
import ru.torvinor.repository.user.UserRepository;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * The providers are stored unresolved. Whether each get() receives a new or a shared repository
   * depends on how that binding is scoped, not on this class.
   */
  private final Provider<AnimationRepository> animationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MainActivityViewModel_Factory(
      Provider<AnimationRepository> animationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.animationRepositoryProvider = animationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The providers are read left to right on every call. If one throws, the later providers are
    // never queried and no view model is built.
    return newInstance(animationRepositoryProvider.get(), userRepositoryProvider.get(), deepLinkRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<AnimationRepository> animationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MainActivityViewModel_Factory(animationRepositoryProvider, userRepositoryProvider, deepLinkRepositoryProvider, authRepositoryProvider);
  }

  /**
   * The arguments go straight to the constructor in this order. The four parameter types all
   * differ, so passing them in the wrong order fails to compile instead of silently swapping
   * dependencies.
   */
  public static MainActivityViewModel newInstance(AnimationRepository animationRepository,
      UserRepository userRepository, DeepLinkRepository deepLinkRepository,
      AuthRepository authRepository) {
    return new MainActivityViewModel(animationRepository, userRepository, deepLinkRepository, authRepository);
  }
}
