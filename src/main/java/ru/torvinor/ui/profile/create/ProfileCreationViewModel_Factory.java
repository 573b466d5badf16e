/*
 * Builds ProfileCreationViewModel instances for Dagger from three providers: a SavedStateHandle
 * plus the auth and user repositories. get resolves each provider, in that order, on every call
 * and passes the values to newInstance, which calls the view model constructor. create only wraps
 * the providers in a new factory.
 */
package ru.torvinor.ui.profile.create;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.user.UserRepository;

public final class ProfileCreationViewModel_Factory implements Factory<ProfileCreationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileCreationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileCreationViewModel get() {
    // The SavedStateHandle is taken from its provider on each call, so each new view model
    // receives the handle the provider returns at that moment.
    return newInstance(savedStateHandleProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ProfileCreationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileCreationViewModel_Factory(savedStateHandleProvider, authRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static path that bypasses the providers when all three dependencies are already in hand.
   */
  public static ProfileCreationViewModel newInstance(SavedStateHandle savedStateHandle,
      AuthRepository authRepository, UserRepository userRepository) {
    return new ProfileCreationViewModel(savedStateHandle, authRepository, userRepository);
  }
}
