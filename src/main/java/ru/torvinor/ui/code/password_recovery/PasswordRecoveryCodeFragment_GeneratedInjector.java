/*
 * Declares the method through which the component injects members into a
 * PasswordRecoveryCodeFragment.
 */
package ru.torvinor.ui.code.password_recovery;

public interface PasswordRecoveryCodeFragment_GeneratedInjector {
  void injectPasswordRecoveryCodeFragment(PasswordRecoveryCodeFragment passwordRecoveryCodeFragment);
}
