/*
 * Declares the views and the view model variable of fragment_password_recovery. The views are
 * public final fields that the subclass constructor passes in once, and the model is a protected
 * field that the subclass's setViewModel fills in and getViewModel reads back. The fields span the
 * phone, partner and login parts of the screen.
 */
package ru.torvinor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

/**
 * Views and variable of fragment_password_recovery, whose three steps (phone, partner, login)
 * PasswordRecoveryBindingImpl shows by the view model's state.
 */
public abstract class PasswordRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView backLogin;

  @NonNull
  public final TextView backPartners;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatButton confirmLogin;

  @NonNull
  public final AppCompatButton dropPassword;

  /**
   * Typed as a plain View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View header;

  /**
   * The country picker from the com.hbb20 library, held like any other view.
   */
  @NonNull
  public final CountryCodePicker loadFullNumber;

  @NonNull
  public final AppCompatEditText login;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final View loginSelectHeader;

  @NonNull
  public final ConstraintLayout loginSelectRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageLogin;

  @NonNull
  public final TextView messagePartnters;

  @NonNull
  public final TextView partnerLabel;

  @NonNull
  public final ConstraintLayout partnerRecovery;

  @NonNull
  public final View partnerSelectHeader;

  @NonNull
  public final ConstraintLayout partnerSelectRoot;

  @NonNull
  public final TextView partnerSelectTitle;

  /**
   * A spinner, so it needs an adapter, such as one over partner items, to show entries.
   */
  @NonNull
  public final AppCompatSpinner partners;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayoutCompat phoneLayout;

  @NonNull
  public final TextView phoneStar;

  @NonNull
  public final TextView title;

  @Bindable
  protected ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel mViewModel;

  /**
   * Parameters are in alphabetical order of field name and are bound by position. Swapping two of
   * the same type, such as two TextViews, still compiles but wires the wrong views.
   */
  protected PasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView backLogin,
      TextView backPartners,
      AppCompatButton confirm,
      AppCompatButton confirmLogin,
      AppCompatButton dropPassword,
      View header,
      CountryCodePicker loadFullNumber,
      AppCompatEditText login,
      TextView loginLabel,
      View loginSelectHeader,
      ConstraintLayout loginSelectRoot,
      TextView message,
      TextView messageLogin,
      TextView messagePartnters,
      TextView partnerLabel,
      ConstraintLayout partnerRecovery,
      View partnerSelectHeader,
      ConstraintLayout partnerSelectRoot,
      TextView partnerSelectTitle,
      AppCompatSpinner partners,
      AppCompatEditText phone,
      TextView phoneLabel,
      LinearLayoutCompat phoneLayout,
      TextView phoneStar,
      TextView title) {
    // The base class is set up before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLogin = backLogin;
    this.backPartners = backPartners;
    this.confirm = confirm;
    this.confirmLogin = confirmLogin;
    this.dropPassword = dropPassword;
    this.header = header;
    this.loadFullNumber = loadFullNumber;
    this.login = login;
    this.loginLabel = loginLabel;
    this.loginSelectHeader = loginSelectHeader;
    this.loginSelectRoot = loginSelectRoot;
    this.message = message;
    this.messageLogin = messageLogin;
    this.messagePartnters = messagePartnters;
    this.partnerLabel = partnerLabel;
    this.partnerRecovery = partnerRecovery;
    this.partnerSelectHeader = partnerSelectHeader;
    this.partnerSelectRoot = partnerSelectRoot;
    this.partnerSelectTitle = partnerSelectTitle;
    this.partners = partners;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneStar = phoneStar;
    this.title = title;
  }

  /**
   * Left abstract so the implementing binding can mark the fields that read the model as dirty.
   */
  public abstract void setViewModel(@Nullable ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel);

  /**
   * Returns the last model set, or null if none was set.
   */
  @Nullable
  public ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel getViewModel() {
    return mViewModel;
  }
}
