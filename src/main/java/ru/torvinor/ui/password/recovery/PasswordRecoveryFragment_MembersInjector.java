/*
 * Fills the phoneNumberUtil field of a PasswordRecoveryFragment. injectMembers pulls a
 * PhoneNumberUtil from the stored provider and hands it to the static injectPhoneNumberUtil, which
 * writes the field directly.
 */
package ru.torvinor.ui.password.recovery;

import dagger.MembersInjector;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

public final class PasswordRecoveryFragment_MembersInjector implements MembersInjector<PasswordRecoveryFragment> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public PasswordRecoveryFragment_MembersInjector(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  public static MembersInjector<PasswordRecoveryFragment> create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new PasswordRecoveryFragment_MembersInjector(phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryFragment instance) {
    // The provider is asked on every call, so injecting the same fragment again replaces the field
    // with whatever the provider returns at that point.
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  public static void injectPhoneNumberUtil(PasswordRecoveryFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    // This is a plain field assignment, so the field must be visible from this package and cannot
    // be private.
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
