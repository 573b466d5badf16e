/*
 * Builds SignUpCodeViewModel for Dagger from six providers, one for each constructor parameter.
 * create() keeps the providers unresolved. get() resolves each one in constructor order
 * (resources, auth, metric, saved state, user, animation) and passes the values to newInstance,
 * which calls the constructor. Callers that already hold the dependencies can use newInstance
 * directly.
 */
package ru.torvinor.ui.code.signup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.animation.AnimationRepository;
import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.metric.MetricRepository;
import ru.torvinor.repository.resources.ResourcesRepository;
import ru.torvinor.repository.user.UserRepository;

public final class SignUpCodeViewModel_Factory implements Factory<SignUpCodeViewModel> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MetricRepository> metricRepositoryProvider;

  /**
   * The saved-state handle is resolved on each get() along with the repositories. Its fourth
   * position follows the constructor's parameter order.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnimationRepository> animationRepositoryProvider;

  public SignUpCodeViewModel_Factory(Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MetricRepository> metricRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    // All six assignments only store references. No provider is called until get().
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.metricRepositoryProvider = metricRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.animationRepositoryProvider = animationRepositoryProvider;
  }

  @Override
  public SignUpCodeViewModel get() {
    // Six providers are queried on every call, left to right. If one throws, for example the
    // metric provider, the user and animation providers are never reached and no view model is
    // returned.
    return newInstance(resourcesRepositoryProvider.get(), authRepositoryProvider.get(), metricRepositoryProvider.get(), savedStateHandleProvider.get(), userRepositoryProvider.get(), animationRepositoryProvider.get());
  }

  public static SignUpCodeViewModel_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MetricRepository> metricRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    return new SignUpCodeViewModel_Factory(resourcesRepositoryProvider, authRepositoryProvider, metricRepositoryProvider, savedStateHandleProvider, userRepositoryProvider, animationRepositoryProvider);
  }

  /**
   * Calling this bypasses the providers. All six parameter types differ, so any reordering fails
   * to compile rather than passing the wrong dependency.
   */
  public static SignUpCodeViewModel newInstance(ResourcesRepository resourcesRepository,
      AuthRepository authRepository, MetricRepository metricRepository,
      SavedStateHandle savedStateHandle, UserRepository userRepository,
      AnimationRepository animationRepository) {
    return new SignUpCodeViewModel(resourcesRepository, authRepository, metricRepository, savedStateHandle, userRepository, animationRepository);
  }
}
