/*
 * Exposes KeyModule's boolean as a Dagger Factory. create always returns one shared instance kept
 * in a nested holder class, and get boxes the value that KeyModule.provide returns.
 */
package ru.torvinor.ui.profile.create;

import dagger.internal.Factory;

public final class ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileCreationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create call, and JVM class initialization builds
   * INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
