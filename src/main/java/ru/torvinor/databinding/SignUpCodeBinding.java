/*
 * Holds the views of the fragment_signup_code layout and the SignUpCodeViewModel bound to it. A
 * concrete subclass supplies the views through the constructor and implements setViewModel. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which builds that
 * subclass, so callers only see this abstract type.
 */
package ru.torvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.torvinor.R;
import ru.torvinor.ui.code.signup.SignUpCodeViewModel;

/**
 * Each public view field is final and assigned once in the constructor, so it is valid for the
 * life of the binding.
 */
public abstract class SignUpCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final AppCompatCheckBox changeStartAddress;

  @NonNull
  public final TextView changeStartAddressLabel;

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
  public final AppCompatEditText startAddress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toMain;

  /**
   * Set only through the subclass's setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected SignUpCodeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. Subclasses must pass
   * the views in this parameter order, because each is stored positionally.
   */
  protected SignUpCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, AppCompatCheckBox changeStartAddress, TextView changeStartAddressLabel,
      AppCompatEditText code, AppCompatButton confirm, View header, TextView message,
      TextView requestCode, Barrier requestCodeBlock, TextView requestCodeMessage,
      AppCompatEditText startAddress, TextView title, TextView toMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.changeStartAddress = changeStartAddress;
    this.changeStartAddressLabel = changeStartAddressLabel;
    this.code = code;
    this.confirm = confirm;
    this.header = header;
    this.message = message;
    this.requestCode = requestCode;
    this.requestCodeBlock = requestCodeBlock;
    this.requestCodeMessage = requestCodeMessage;
    this.startAddress = startAddress;
    this.title = title;
    this.toMain = toMain;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SignUpCodeViewModel viewModel);

  @Nullable
  public SignUpCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the usual entry point when inflating into a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated layout is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<SignUpCodeBinding>inflateInternal(inflater, R.layout.fragment_signup_code, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the root view itself.
    return ViewDataBinding.<SignUpCodeBinding>inflateInternal(inflater, R.layout.fragment_signup_code, null, false, component);
  }

  public static SignUpCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds because the view must come from
    // fragment_signup_code.
    return (SignUpCodeBinding)bind(component, view, R.layout.fragment_signup_code);
  }
}
