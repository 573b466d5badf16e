/*
 * Builds SignUpViewModel instances from seven providers. These are a SavedStateHandle plus
 * resources, auth, user, metric, phone-number and animation dependencies. create only stores the
 * providers. Each get call asks every provider for a value and hands the values to newInstance,
 * which calls the view model constructor. The SavedStateHandle supplies per-screen saved state, so
 * its provider has to be bound in the scope of the view model being created.
 */
package ru.torvinor.ui.signup.signup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

import ru.torvinor.repository.animation.AnimationRepository;
import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.metric.MetricRepository;
import ru.torvinor.repository.resources.ResourcesRepository;
import ru.torvinor.repository.user.UserRepository;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Supplies the SavedStateHandle that becomes the first constructor argument. Unlike the
   * repository providers, this value is tied to the particular view model being created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MetricRepository> metricRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<AnimationRepository> animationRepositoryProvider;

  public SignUpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MetricRepository> metricRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.metricRepositoryProvider = metricRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.animationRepositoryProvider = animationRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // All seven providers are asked on every call, in constructor order, so each get returns a new
    // view model. If any provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), resourcesRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), metricRepositoryProvider.get(), phoneNumberUtilProvider.get(), animationRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MetricRepository> metricRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    return new SignUpViewModel_Factory(savedStateHandleProvider, resourcesRepositoryProvider, authRepositoryProvider, userRepositoryProvider, metricRepositoryProvider, phoneNumberUtilProvider, animationRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all seven dependencies. Its parameter order must
   * match SignUpViewModel's constructor and the call in get.
   */
  public static SignUpViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourcesRepository resourcesRepository, AuthRepository authRepository,
      UserRepository userRepository, MetricRepository metricRepository,
      PhoneNumberUtil phoneNumberUtil, AnimationRepository animationRepository) {
    return new SignUpViewModel(savedStateHandle, resourcesRepository, authRepository, userRepository, metricRepository, phoneNumberUtil, animationRepository);
  }
}
