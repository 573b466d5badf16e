/*
 * Returns the constant true marker used for PasswordRecoveryCodeViewModel's key-set entry. The
 * factory has no fields, so create() always hands out the single instance kept in a nested holder
 * class.
 */
package ru.torvinor.ui.code.password_recovery;

import dagger.internal.Factory;

public final class PasswordRecoveryCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordRecoveryCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordRecoveryCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create() loads InstanceHolder, which gives lazy single construction
     * through JVM class initialization.
     */
    private static final PasswordRecoveryCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordRecoveryCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
