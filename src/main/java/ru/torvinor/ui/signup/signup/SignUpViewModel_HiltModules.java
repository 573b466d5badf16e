/*
 * Registers SignUpViewModel with Hilt's view-model lookup. BindsModule adds the concrete class to
 * the ViewModel map under its class key. KeyModule adds the same key, mapped to true, to the key
 * set Hilt uses to tell which view models it may create.
 */
package ru.torvinor.ui.signup.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SignUpViewModel.class)
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SignUpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
