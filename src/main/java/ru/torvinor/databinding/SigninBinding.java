/*
 * Holds the views of the fragment_signin layout together with two bindable variables, a
 * SignInViewModel and a BuildConfig. The constructor stores each view passed in by a concrete
 * subclass. That subclass also implements setViewModel and setBuildConfig, while the getters here
 * only return the protected fields. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the subclass, so callers only deal with this abstract type.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import ru.torvinor.BuildConfig;
import ru.torvinor.R;
import ru.torvinor.ui.signin.SignInViewModel;

/**
 * Every view field is final, non-null and assigned once in the constructor, so references stay
 * valid for the life of the binding.
 */
public abstract class SigninBinding extends ViewDataBinding {
  /**
   * accountChangeRoot, partnerSelectRoot and signInRoot are three separate ConstraintLayout
   * containers within the same layout.
   */
  @NonNull
  public final ConstraintLayout accountChangeRoot;

  @NonNull
  public final View accountSelectHeader;

  /**
   * availableUsers and partners are both spinners; which items they show is not set here.
   */
  @NonNull
  public final AppCompatSpinner availableUsers;

  @NonNull
  public final TextView backPartners;

  @NonNull
  public final TextView backUser;

  @NonNull
  public final AppCompatButton confirmPartner;

  @NonNull
  public final AppCompatButton confirmUser;

  @NonNull
  public final TextView debugOnlyInfo;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final View header;

  @NonNull
  public final CountryCodePicker loadFullNumber;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final TextView loginSelectTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView partnerLabel;

  @NonNull
  public final View partnerSelectHeader;

  @NonNull
  public final ConstraintLayout partnerSelectRoot;

  @NonNull
  public final TextView partnerSelectTitle;

  @NonNull
  public final AppCompatSpinner partners;

  /**
   * password is held as the inner TextInputEditText, and passwordContainer as the TextInputLayout
   * around it.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView passwordStar;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayoutCompat phoneLayout;

  @NonNull
  public final TextView phoneStar;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView selectLoginLabel;

  @NonNull
  public final ConstraintLayout signInRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  /**
   * Filled only through the subclass's setBuildConfig; it stays null until then, and
   * getBuildConfig returns it unchanged.
   */
  @Bindable
  protected BuildConfig mBuildConfig;

  /**
   * Filled only through the subclass's setViewModel; null until set.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The views must come
   * in this exact parameter order, because each is stored positionally.
   */
  protected SigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountChangeRoot, View accountSelectHeader,
      AppCompatSpinner availableUsers, TextView backPartners, TextView backUser,
      AppCompatButton confirmPartner, AppCompatButton confirmUser, TextView debugOnlyInfo,
      TextView forgotPassword, View header, CountryCodePicker loadFullNumber, AppCompatButton login,
      TextView loginMessage, TextView loginSelectTitle, TextView message, TextView partnerLabel,
      View partnerSelectHeader, ConstraintLayout partnerSelectRoot, TextView partnerSelectTitle,
      AppCompatSpinner partners, TextInputEditText password, TextInputLayout passwordContainer,
      TextView passwordLabel, TextView passwordStar, AppCompatEditText phone, TextView phoneLabel,
      LinearLayoutCompat phoneLayout, TextView phoneStar, TextView register,
      TextView selectLoginLabel, ConstraintLayout signInRoot, TextView title, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountChangeRoot = accountChangeRoot;
    this.accountSelectHeader = accountSelectHeader;
    this.availableUsers = availableUsers;
    this.backPartners = backPartners;
    this.backUser = backUser;
    this.confirmPartner = confirmPartner;
    this.confirmUser = confirmUser;
    this.debugOnlyInfo = debugOnlyInfo;
    this.forgotPassword = forgotPassword;
    this.header = header;
    this.loadFullNumber = loadFullNumber;
    this.login = login;
    this.loginMessage = loginMessage;
    this.loginSelectTitle = loginSelectTitle;
    this.message = message;
    this.partnerLabel = partnerLabel;
    this.partnerSelectHeader = partnerSelectHeader;
    this.partnerSelectRoot = partnerSelectRoot;
    this.partnerSelectTitle = partnerSelectTitle;
    this.partners = partners;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordLabel = passwordLabel;
    this.passwordStar = passwordStar;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneStar = phoneStar;
    this.register = register;
    this.selectLoginLabel = selectLoginLabel;
    this.signInRoot = signInRoot;
    this.title = title;
    this.version = version;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, for the BuildConfig variable.
   */
  public abstract void setBuildConfig(@Nullable BuildConfig buildConfig);

  @Nullable
  public BuildConfig getBuildConfig() {
    return mBuildConfig;
  }

  @NonNull
  public static SigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; this is the usual way to inflate into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the layout is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<SigninBinding>inflateInternal(inflater, R.layout.fragment_signin, root, attachToRoot, component);
  }

  @NonNull
  public static SigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached during inflation.
    return ViewDataBinding.<SigninBinding>inflateInternal(inflater, R.layout.fragment_signin, null, false, component);
  }

  public static SigninBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigninBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_signin.
    return (SigninBinding)bind(component, view, R.layout.fragment_signin);
  }
}
