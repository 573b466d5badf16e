/*
 * Fills the phoneNumberUtil field of a SignUpFragment from a PhoneNumberUtil provider.
 * injectMembers takes one value from the provider on each call and passes it to the static
 * injectPhoneNumberUtil. Callers that already hold a value can call that static method directly.
 */
package ru.torvinor.ui.signup.signup;

import dagger.MembersInjector;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public SignUpFragment_MembersInjector(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new SignUpFragment_MembersInjector(phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  public static void injectPhoneNumberUtil(SignUpFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    // The field is assigned directly, so phoneNumberUtil in SignUpFragment must not be private.
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
