/*
 * Resolves a layout resource id and the tag on its root view to the binding class for that layout,
 * and maps a root tag back to its layout id. LAYOUTS, layoutIds() and the switch in getDataBinder
 * are parallel tables: index i names the same layout in all three, so adding, removing or
 * reordering a layout means changing all three together. convertBrIdToString turns
 * binding-variable ids back into names. collectDependencies hands the base adapters' mapper to
 * whatever merges this one. Nothing is stored besides the constant name table.
 */
package ru.torvinor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import ru.torvinor.databinding.DialogDisabledPermissionsBindingImpl;
import ru.torvinor.databinding.MainActivityBindingImpl;
import ru.torvinor.databinding.NetworkConnectivityBindingImpl;
import ru.torvinor.databinding.PasswordRecoveryBindingImpl;
import ru.torvinor.databinding.PasswordRecoveryCodeBindingImpl;
import ru.torvinor.databinding.ProfileCreationProgressBindingImpl;
import ru.torvinor.databinding.SignUpBindingImpl;
import ru.torvinor.databinding.SignUpCodeBindingImpl;
import ru.torvinor.databinding.SigninBindingImpl;
import ru.torvinor.databinding.SplashBindingImpl;
import ru.torvinor.databinding.WebBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes. A layout's root carries the tag
 * "layout/<name>_0"; a view with another tag is refused, as generated mappers do.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Kept in the same order as layoutIds(). The expected root tag for index i is "layout/" +
   * LAYOUTS[i] + "_0", so index 6 gives "layout/fragment_signin_0".
   */
  private static final String[] LAYOUTS = {
      "activity_main", "dialog_disabled_permissions", "fragment_network_connectivity",
      "fragment_password_recovery", "fragment_password_recovery_code",
      "fragment_profile_creation_progress", "fragment_signin", "fragment_signup",
      "fragment_signup_code", "fragment_splash", "fragment_web"
  };

  /**
   * A new array is built on every call instead of being kept in a field. Its order must match
   * LAYOUTS entry for entry.
   */
  private static int[] layoutIds() {
    return new int[] {
        R.layout.activity_main, R.layout.dialog_disabled_permissions,
        R.layout.fragment_network_connectivity, R.layout.fragment_password_recovery,
        R.layout.fragment_password_recovery_code, R.layout.fragment_profile_creation_progress,
        R.layout.fragment_signin, R.layout.fragment_signup, R.layout.fragment_signup_code,
        R.layout.fragment_splash, R.layout.fragment_web
    };
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Linear search for the index whose id equals layoutId. If no id matches, the loop ends and
    // the method returns null.
    int[] ids = layoutIds();
    for (int i = 0; i < ids.length; i++) {
      if (ids[i] != layoutId) continue;
      Object tag = view.getTag();
      // A null tag also fails this check, because equals(null) is false, and the message then
      // reads "Received: null".
      if (!("layout/" + LAYOUTS[i] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + LAYOUTS[i] + " is invalid. Received: " + tag);
      }
      // Cases follow the LAYOUTS order. Index 10, fragment_web, is the only index left for
      // default.
      switch (i) {
        case 0: return new MainActivityBindingImpl(component, view);
        case 1: return new DialogDisabledPermissionsBindingImpl(component, view);
        case 2: return new NetworkConnectivityBindingImpl(component, view);
        case 3: return new PasswordRecoveryBindingImpl(component, view);
        case 4: return new PasswordRecoveryCodeBindingImpl(component, view);
        case 5: return new ProfileCreationProgressBindingImpl(component, view);
        case 6: return new SigninBindingImpl(component, view);
        case 7: return new SignUpBindingImpl(component, view);
        case 8: return new SignUpCodeBindingImpl(component, view);
        case 9: return new SplashBindingImpl(component, view);
        default: return new WebBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check sits in the loop condition, so a null tag skips the loop and returns 0.
    for (int i = 0; tag != null && i < LAYOUTS.length; i++) {
      if (tag.equals("layout/" + LAYOUTS[i] + "_0")) return layoutIds()[i];
    }
    // 0 means the tag matched no layout here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than the three BR constants gives null.
    switch (localId) {
      case BR._all: return "_all";
      case BR.buildConfig: return "buildConfig";
      case BR.viewModel: return "viewModel";
      default: return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new base adapters mapper is built on each call.
    return Collections.<DataBinderMapper>singletonList(
        new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
