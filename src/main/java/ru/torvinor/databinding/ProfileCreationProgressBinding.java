/*
 * Declares the typed view holder for the profile-creation progress screen: five non-null view
 * fields, a bindable view model slot, and static factories that inflate or bind the
 * fragment_profile_creation_progress layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that same layout, using DataBindingUtil's default
 * component when none is given. The concrete subclass supplies the view references and
 * setViewModel.
 */
package ru.torvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.torvinor.R;
import ru.torvinor.ui.profile.create.ProfileCreationViewModel;

public abstract class ProfileCreationProgressBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircularProgressIndicator progressIndication;

  @NonNull
  public final TextView progressPerents;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it is null until
   * a view model is set.
   */
  @Bindable
  protected ProfileCreationViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass; _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected ProfileCreationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, TextView message, CircularProgressIndicator progressIndication,
      TextView progressPerents, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.message = message;
    this.progressIndication = progressIndication;
    this.progressPerents = progressPerents;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ProfileCreationViewModel viewModel);

  @Nullable
  public ProfileCreationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileCreationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCreationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ProfileCreationProgressBinding>inflateInternal(inflater, R.layout.fragment_profile_creation_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCreationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCreationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<ProfileCreationProgressBinding>inflateInternal(inflater, R.layout.fragment_profile_creation_progress, null, false, component);
  }

  public static ProfileCreationProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCreationProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_profile_creation_progress layout for this cast
    // to hold.
    return (ProfileCreationProgressBinding)bind(component, view, R.layout.fragment_profile_creation_progress);
  }
}
