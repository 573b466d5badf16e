/*
 * Abstract binding for the fragment_splash layout. Its static inflate and bind methods all resolve
 * to ViewDataBinding calls with R.layout.fragment_splash. The only state it holds is the bindable
 * SplashViewModel, whose setter a subclass supplies; no view fields are exposed.
 */
package ru.torvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.torvinor.R;

public abstract class SplashBinding extends ViewDataBinding {
  /**
   * The overloads without a component fill in DataBindingUtil's default component and delegate to
   * the versions that take it explicitly.
   */
  @NonNull
  public static SplashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false), so the
    // caller adds the returned root view itself.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
  }

  public static SplashBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id lets the base class pick the binding class for an already inflated view, and
    // the result is cast to SplashBinding.
    return (SplashBinding)bind(component, view, R.layout.fragment_splash);
  }

  // getters

  @Nullable
  public ru.torvinor.ui.splash.SplashViewModel getViewModel() { return mViewModel; }

  // setters

  public abstract void setViewModel(@Nullable final ru.torvinor.ui.splash.SplashViewModel ViewModel);
  // variables
  @Bindable
  protected ru.torvinor.ui.splash.SplashViewModel mViewModel;

  /**
   * The count of observed fields is passed straight to the base class; SplashBindingImpl passes 0.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
