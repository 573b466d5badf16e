/*
 * Registers NetworkConnectivityViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the injected view model, typed as ViewModel, and KeyModule
 * adds the same class key to the key set. The private constructors stop the holder class and both
 * modules from being instantiated.
 */
package ru.torvinor.ui.network_observer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NetworkConnectivityViewModel_HiltModules {
  private NetworkConnectivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NetworkConnectivityViewModel.class)
    public abstract ViewModel binds(NetworkConnectivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NetworkConnectivityViewModel.class)
    public static boolean provide() {
      // Only the entry's class key matters to the key set; the constant true just fills the
      // required map value.
      return true;
    }
  }
}
