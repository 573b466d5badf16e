/*
 * Fills the phoneNumberUtil field of a SignInFragment from a PhoneNumberUtil provider.
 * injectMembers takes one value from the provider on each call and passes it to the static
 * injectPhoneNumberUtil. Callers that already hold a value can call that static method directly.
 */
package ru.torvinor.ui.signin;

import dagger.MembersInjector;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public SignInFragment_MembersInjector(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new SignInFragment_MembersInjector(phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  public static void injectPhoneNumberUtil(SignInFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    // The field is assigned directly, so phoneNumberUtil in SignInFragment must not be private.
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
