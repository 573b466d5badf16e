/*
 * Declares the typed view fields and the view model slot for the password-recovery code screen,
 * plus static factories. The factories either inflate R.layout.fragment_password_recovery_code or
 * attach to a view already inflated from it. The constructor only stores the views it is given,
 * while PasswordRecoveryCodeBindingImpl locates them and implements setViewModel.
 */
package ru.torvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.torvinor.R;
import ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel;

public abstract class PasswordRecoveryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final AppCompatEditText code;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final View header;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView requestCode;

  @NonNull
  public final Barrier requestCodeBlock;

  @NonNull
  public final TextView requestCodeMessage;

  @NonNull
  public final TextView title;

  @Bindable
  protected PasswordRecoveryCodeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed sources the subclass tracks, and
   * PasswordRecoveryCodeBindingImpl passes 2.
   */
  protected PasswordRecoveryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, AppCompatEditText code, AppCompatButton confirm, View header, TextView message,
      TextView requestCode, Barrier requestCodeBlock, TextView requestCodeMessage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.code = code;
    this.confirm = confirm;
    this.header = header;
    this.message = message;
    this.requestCode = requestCode;
    this.requestCodeBlock = requestCodeBlock;
    this.requestCodeMessage = requestCodeMessage;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PasswordRecoveryCodeViewModel viewModel);

  @Nullable
  public PasswordRecoveryCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PasswordRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // may still supply layout parameters, but the view is not added to it.
    return ViewDataBinding.<PasswordRecoveryCodeBinding>inflateInternal(inflater, R.layout.fragment_password_recovery_code, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is left unattached.
    return ViewDataBinding.<PasswordRecoveryCodeBinding>inflateInternal(inflater, R.layout.fragment_password_recovery_code, null, false, component);
  }

  public static PasswordRecoveryCodeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordRecoveryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the view.
    return (PasswordRecoveryCodeBinding)bind(component, view, R.layout.fragment_password_recovery_code);
  }
}
