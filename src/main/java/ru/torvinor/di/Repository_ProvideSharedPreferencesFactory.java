/*
 * A Dagger factory for SharedPreferences. Each get() call reads a context from the provider and
 * passes it to Repository.INSTANCE.provideSharedPreferences. No result is cached in this class, so
 * whatever reuse happens depends on the module method.
 */
package ru.torvinor.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public Repository_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is read on each call, not when the factory is built.
    return provideSharedPreferences(contextProvider.get());
  }

  // Static creator, the same as calling the constructor.
  public static Repository_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new Repository_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A module method that returns null causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideSharedPreferences(context));
  }
}
