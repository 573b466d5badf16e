/*
 * Builds PasswordRecoveryViewModel instances for Dagger from five providers: resources, auth,
 * user, the phone number utility and the timer. get pulls one value from each provider and passes
 * them to newInstance, which calls the view model constructor with the arguments in the same
 * order. create and the public constructor only store the providers.
 */
package ru.torvinor.ui.password.recovery;

import dagger.internal.Factory;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.resources.ResourcesRepository;
import ru.torvinor.repository.timer.TimerRepository;
import ru.torvinor.repository.user.UserRepository;

public final class PasswordRecoveryViewModel_Factory implements Factory<PasswordRecoveryViewModel> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<TimerRepository> timerRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public PasswordRecoveryViewModel_Factory(Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<TimerRepository> timerRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
  }

  @Override
  public PasswordRecoveryViewModel get() {
    // Providers are asked from left to right, resources first and timer last, and a new view model
    // is built on each call. If any provider throws, the constructor never runs.
    return newInstance(resourcesRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), phoneNumberUtilProvider.get(), timerRepositoryProvider.get());
  }

  public static PasswordRecoveryViewModel_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<TimerRepository> timerRepositoryProvider) {
    return new PasswordRecoveryViewModel_Factory(resourcesRepositoryProvider, authRepositoryProvider, userRepositoryProvider, phoneNumberUtilProvider, timerRepositoryProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all five dependencies.
   */
  public static PasswordRecoveryViewModel newInstance(ResourcesRepository resourcesRepository,
      AuthRepository authRepository, UserRepository userRepository, PhoneNumberUtil phoneNumberUtil,
      TimerRepository timerRepository) {
    return new PasswordRecoveryViewModel(resourcesRepository, authRepository, userRepository, phoneNumberUtil, timerRepository);
  }
}
