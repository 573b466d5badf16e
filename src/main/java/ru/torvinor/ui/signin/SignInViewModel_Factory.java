/*
 * Builds SignInViewModel instances from five providers: resources, auth, user, phone-number and
 * animation. create only stores the providers. Each get call then asks every provider for a value
 * and passes the values to newInstance, which calls the view model constructor. Nothing is
 * resolved until get runs, so building the factory does not touch any repository.
 */
package ru.torvinor.ui.signin;

import dagger.internal.Factory;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

import ru.torvinor.repository.animation.AnimationRepository;
import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.repository.resources.ResourcesRepository;
import ru.torvinor.repository.user.UserRepository;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  /**
   * Supplies the AuthRepository that becomes the view model's second constructor argument, despite
   * the field's name.
   */
  private final Provider<AuthRepository> signInRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<AnimationRepository> animationRepositoryProvider;

  public SignInViewModel_Factory(Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> signInRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.animationRepositoryProvider = animationRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    // The providers are asked again on every call, so two get calls build two separate view
    // models. Whether they share repository objects depends on how each provider is scoped.
    return newInstance(resourcesRepositoryProvider.get(), signInRepositoryProvider.get(), userRepositoryProvider.get(), phoneNumberUtilProvider.get(), animationRepositoryProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<ResourcesRepository> resourcesRepositoryProvider,
      Provider<AuthRepository> signInRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AnimationRepository> animationRepositoryProvider) {
    return new SignInViewModel_Factory(resourcesRepositoryProvider, signInRepositoryProvider, userRepositoryProvider, phoneNumberUtilProvider, animationRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. Its parameter order must stay in
   * step with SignInViewModel's constructor and with the call in get.
   */
  public static SignInViewModel newInstance(ResourcesRepository resourcesRepository,
      AuthRepository signInRepository, UserRepository userRepository,
      PhoneNumberUtil phoneNumberUtil, AnimationRepository animationRepository) {
    return new SignInViewModel(resourcesRepository, signInRepository, userRepository, phoneNumberUtil, animationRepository);
  }
}
