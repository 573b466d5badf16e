/*
 * Supplies an UpdateUserRepository to Dagger by combining a provider-supplied Context and UserApi
 * in Repository.INSTANCE.provideUpdateUserRepository.
 */
package ru.torvinor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.repository.user.UpdateUserRepository;
import ru.torvinor.source.remote.UserApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideUpdateUserRepositoryFactory implements Factory<UpdateUserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserApi> userApiProvider;

  public Repository_ProvideUpdateUserRepositoryFactory(Provider<Context> contextProvider,
      Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UpdateUserRepository get() {
    // Java evaluates arguments left to right, so the Context is fetched before the UserApi. Both
    // lookups and the module call run again on every get(), because nothing is cached in this
    // factory.
    return provideUpdateUserRepository(contextProvider.get(), userApiProvider.get());
  }

  public static Repository_ProvideUpdateUserRepositoryFactory create(
      Provider<Context> contextProvider, Provider<UserApi> userApiProvider) {
    return new Repository_ProvideUpdateUserRepositoryFactory(contextProvider, userApiProvider);
  }

  public static UpdateUserRepository provideUpdateUserRepository(Context context,
      UserApi userApi) {
    // If the module method returns null, checkNotNullFromProvides throws rather than letting null
    // be injected into a dependent.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideUpdateUserRepository(context, userApi));
  }
}
