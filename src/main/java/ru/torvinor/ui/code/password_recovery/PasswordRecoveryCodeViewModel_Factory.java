/*
 * Builds PasswordRecoveryCodeViewModel for Dagger from providers for resources, auth, the
 * saved-state handle and the timer. create() stores the providers without resolving them. get()
 * resolves all four in constructor order and delegates to newInstance, which calls the
 * constructor. The SavedStateHandle comes through a provider like the repositories, so the view
 * model receives it on each get() call.
 */
package ru.torvinor.ui.code.password_recovery;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.resources.ResourcesRepository;
import ru.torvinor.repository.timer.TimerRepository;

public final class PasswordRecoveryCodeViewModel_Factory implements Factory<PasswordRecoveryCodeViewModel> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The SavedStateHandle provider sits between the repository providers because its position
   * follows the constructor's third parameter.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TimerRepository> timerRepositoryProvider;

  public PasswordRecoveryCodeViewModel_Factory(
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TimerRepository> timerRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
  }

  @Override
  public PasswordRecoveryCodeViewModel get() {
    // All four providers are queried on every call, in this order. An exception from any of them
    // stops construction before the later ones run.
    return newInstance(resourcesRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get(), timerRepositoryProvider.get());
  }

  public static PasswordRecoveryCodeViewModel_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TimerRepository> timerRepositoryProvider) {
    return new PasswordRecoveryCodeViewModel_Factory(resourcesRepositoryProvider, authRepositoryProvider, savedStateHandleProvider, timerRepositoryProvider);
  }

  /**
   * Calling this skips the providers. The argument order matches the constructor, and because all
   * four types differ, a wrong order is a compile error.
   */
  public static PasswordRecoveryCodeViewModel newInstance(ResourcesRepository resourcesRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle,
      TimerRepository timerRepository) {
    return new PasswordRecoveryCodeViewModel(resourcesRepository, authRepository, savedStateHandle, timerRepository);
  }
}
