/*
 * Declares the one callback that injects dependencies into a PasswordRecoveryFragment instance.
 */
package ru.torvinor.ui.password.recovery;

public interface PasswordRecoveryFragment_GeneratedInjector {
  void injectPasswordRecoveryFragment(PasswordRecoveryFragment passwordRecoveryFragment);
}
