/*
 * Supplies a PhoneNumberUtil to Dagger by passing a provider-supplied Context to
 * Repository.INSTANCE.providePhoneNumberUtil.
 */
package ru.torvinor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final Provider<Context> contextProvider;

  public Repository_ProvidePhoneNumberUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneNumberUtil get() {
    // No instance is kept here, so every get() fetches the Context and reruns the module method;
    // sharing must come from how this factory is wrapped.
    return providePhoneNumberUtil(contextProvider.get());
  }

  public static Repository_ProvidePhoneNumberUtilFactory create(Provider<Context> contextProvider) {
    return new Repository_ProvidePhoneNumberUtilFactory(contextProvider);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.providePhoneNumberUtil(context));
  }
}
