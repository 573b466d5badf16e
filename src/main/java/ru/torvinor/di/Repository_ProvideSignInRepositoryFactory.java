/*
 * Supplies an AuthRepository to Dagger by fetching an AuthApi and a UserApi from two providers and
 * passing both to Repository.INSTANCE.provideSignInRepository.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.repository.auth.AuthRepository;
import ru.torvinor.source.remote.UserApi;
import ru.torvinor.source.remote.login.AuthApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideSignInRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserApi> userApiProvider;

  public Repository_ProvideSignInRepositoryFactory(Provider<AuthApi> authApiProvider,
      Provider<UserApi> userApiProvider) {
    this.authApiProvider = authApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public AuthRepository get() {
    // Arguments are evaluated left to right, so the AuthApi provider is asked before the UserApi
    // provider on every call. No result is cached, so each get() repeats both lookups and reruns
    // the module method.
    return provideSignInRepository(authApiProvider.get(), userApiProvider.get());
  }

  public static Repository_ProvideSignInRepositoryFactory create(
      Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider) {
    return new Repository_ProvideSignInRepositoryFactory(authApiProvider, userApiProvider);
  }

  public static AuthRepository provideSignInRepository(AuthApi authApi, UserApi userApi) {
    // A null from the module method makes checkNotNullFromProvides throw instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideSignInRepository(authApi, userApi));
  }
}
