/*
 * Declares the view model variable of the network-loss layout, stored in a protected field that
 * the subclass's setViewModel fills in. No views besides the root are exposed.
 */
package ru.torvinor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variable of fragment_network_connectivity, the screen shown while the network is lost.
 */
public abstract class NetworkConnectivityBinding extends ViewDataBinding {
  @Bindable
  protected ru.torvinor.ui.network_observer.NetworkConnectivityViewModel mViewModel;

  protected NetworkConnectivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the implementing binding decides what setting the model triggers.
   */
  public abstract void setViewModel(@Nullable ru.torvinor.ui.network_observer.NetworkConnectivityViewModel viewModel);

  @Nullable
  public ru.torvinor.ui.network_observer.NetworkConnectivityViewModel getViewModel() {
    return mViewModel;
  }
}
