/*
 * Registers PasswordRecoveryViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the injected view model, typed as ViewModel, and KeyModule
 * puts the same class key into the key set. The private constructors stop the holder class and
 * both modules from being instantiated.
 */
package ru.torvinor.ui.password.recovery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasswordRecoveryViewModel_HiltModules {
  private PasswordRecoveryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PasswordRecoveryViewModel.class)
    public abstract ViewModel binds(PasswordRecoveryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PasswordRecoveryViewModel.class)
    public static boolean provide() {
      // Only the class key of this entry matters to the key set; true just fills the required map
      // value.
      return true;
    }
  }
}
