/*
 * Returns the constant true marker for SignUpCodeViewModel's key-set entry. The factory is
 * stateless, so create() always returns one shared instance held in a nested holder class.
 */
package ru.torvinor.ui.code.signup;

import dagger.internal.Factory;

public final class SignUpCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignUpCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignUpCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built only when create() first loads InstanceHolder, so construction is lazy and happens
     * once, through JVM class initialization.
     */
    private static final SignUpCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
