/*
 * Supplies a UserRepository to Dagger by passing the SharedPreferences from its provider to
 * Repository.INSTANCE.provideUserRepository.
 */
package ru.torvinor.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.repository.user.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public Repository_ProvideUserRepositoryFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is stored, so every get() fetches SharedPreferences again and reruns the module
    // method; whether callers share one repository depends on the provider wrapping this factory.
    return provideUserRepository(sharedPreferencesProvider.get());
  }

  public static Repository_ProvideUserRepositoryFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new Repository_ProvideUserRepositoryFactory(sharedPreferencesProvider);
  }

  public static UserRepository provideUserRepository(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws if the module method returns null, so dependents never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideUserRepository(sharedPreferences));
  }
}
