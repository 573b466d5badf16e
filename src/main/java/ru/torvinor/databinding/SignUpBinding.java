/*
 * Declares the typed view holder for the sign-up form in fragment_signup. It holds seventeen
 * non-null view fields covering the phone, email and partner inputs with their labels and star
 * markers, the agreement checkbox, the doRegister button and the toLogin text, plus a bindable
 * SignUpViewModel slot. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout, falling back to DataBindingUtil's
 * default component. The subclass supplies the view references and setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import ru.torvinor.R;
import ru.torvinor.ui.signup.signup.SignUpViewModel;

public abstract class SignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreementsChecked;

  @NonNull
  public final TextView agreementsCheckedTitle;

  @NonNull
  public final AppCompatButton doRegister;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailStar;

  @NonNull
  public final View header;

  /**
   * A CountryCodePicker from the hbb20 library; the subclass gives it only an id slot and no
   * binding expression.
   */
  @NonNull
  public final CountryCodePicker loadFullNumber;

  @NonNull
  public final AppCompatEditText partner;

  @NonNull
  public final TextView partnerLabel;

  @NonNull
  public final TextView partnerStar;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneStar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toLogin;

  /**
   * Null until setViewModel runs; the subclass's click and two-way listeners read this field at
   * the moment they fire.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * Parameters follow field order; the subclass passes each one as a cast entry of its mapped view
   * array.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox agreementsChecked, TextView agreementsCheckedTitle,
      AppCompatButton doRegister, AppCompatEditText email, TextView emailLabel, TextView emailStar,
      View header, CountryCodePicker loadFullNumber, AppCompatEditText partner,
      TextView partnerLabel, TextView partnerStar, AppCompatEditText phone, TextView phoneLabel,
      ConstraintLayout phoneLayout, TextView phoneStar, TextView title, TextView toLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementsChecked = agreementsChecked;
    this.agreementsCheckedTitle = agreementsCheckedTitle;
    this.doRegister = doRegister;
    this.email = email;
    this.emailLabel = emailLabel;
    this.emailStar = emailStar;
    this.header = header;
    this.loadFullNumber = loadFullNumber;
    this.partner = partner;
    this.partnerLabel = partnerLabel;
    this.partnerStar = partnerStar;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneStar = phoneStar;
    this.title = title;
    this.toLogin = toLogin;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated form is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  public static SignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_signup layout for this cast to hold.
    return (SignUpBinding)bind(component, view, R.layout.fragment_signup);
  }
}
