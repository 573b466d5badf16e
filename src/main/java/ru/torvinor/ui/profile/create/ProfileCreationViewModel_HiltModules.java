/*
 * Registers ProfileCreationViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the injected view model, typed as ViewModel, and KeyModule
 * adds the same class key to the key set. The private constructors stop the holder class and both
 * modules from being instantiated.
 */
package ru.torvinor.ui.profile.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileCreationViewModel_HiltModules {
  private ProfileCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ProfileCreationViewModel.class)
    public abstract ViewModel binds(ProfileCreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ProfileCreationViewModel.class)
    public static boolean provide() {
      // Only this entry's class key matters to the key set; the constant true fills the required
      // map value.
      return true;
    }
  }
}
