/*
 * Abstract binding for the fragment_web layout. Its static inflate and bind helpers resolve to
 * ViewDataBinding calls with R.layout.fragment_web. The constructor receives each view from a
 * subclass and stores it in a public final field, so callers reach the WebView, the apiCall,
 * endpoint and webConsole text views with their ScrollViews, the showDebugInfo checkbox and the
 * infinite-named views directly. It also holds the bindable WebViewModel, whose setter a subclass
 * must implement.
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

/**
 * Contains no binding logic of its own; a subclass must implement setViewModel and pass every view
 * to the constructor.
 */
public abstract class WebBinding extends ViewDataBinding {
  @NonNull
  public static WebBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one and pass through to the
    // versions that take it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<WebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static WebBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false), so the
    // caller adds the root view itself.
    return ViewDataBinding.<WebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static WebBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id lets the base class pick the binding class for an inflated view, and the
    // result is cast to WebBinding.
    return (WebBinding)bind(component, view, R.layout.fragment_web);
  }

  // fields
  @NonNull
  public final androidx.constraintlayout.widget.Guideline InfineteGuideline;
  @NonNull
  public final android.webkit.WebView WebView;
  @NonNull
  public final android.widget.TextView apiCall;
  @NonNull
  public final android.widget.ScrollView apiCallScroll;
  @NonNull
  public final android.widget.TextView endpoint;
  @NonNull
  public final android.widget.ScrollView endpointScroll;
  @NonNull
  public final android.view.View gradientBackground;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infiniteAnimationLayout;
  @NonNull
  public final android.widget.TextView infiniteBusiness;
  @NonNull
  public final android.widget.ImageView infiniteIcon;
  @NonNull
  public final android.widget.ProgressBar infiniteProgress;
  @NonNull
  public final android.widget.TextView infiniteWorkHere;
  @NonNull
  public final android.widget.CheckBox showDebugInfo;
  @NonNull
  public final android.widget.TextView webConsole;
  @NonNull
  public final android.widget.ScrollView webConsoleScroll;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout webRoot;
  // getters

  @Nullable
  public ru.torvinor.ui.web.WebViewModel getViewModel() { return mViewModel; }

  // setters

  public abstract void setViewModel(@Nullable final ru.torvinor.ui.web.WebViewModel ViewModel);
  // variables
  @Bindable
  protected ru.torvinor.ui.web.WebViewModel mViewModel;

  /**
   * Each view argument is stored as-is in the field of the same name. The fields are final, so the
   * views cannot be replaced after construction.
   */
  protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline InfineteGuideline,
      android.webkit.WebView WebView, android.widget.TextView apiCall,
      android.widget.ScrollView apiCallScroll, android.widget.TextView endpoint,
      android.widget.ScrollView endpointScroll, android.view.View gradientBackground,
      androidx.constraintlayout.widget.ConstraintLayout infiniteAnimationLayout,
      android.widget.TextView infiniteBusiness, android.widget.ImageView infiniteIcon,
      android.widget.ProgressBar infiniteProgress, android.widget.TextView infiniteWorkHere,
      android.widget.CheckBox showDebugInfo, android.widget.TextView webConsole,
      android.widget.ScrollView webConsoleScroll,
      androidx.constraintlayout.widget.ConstraintLayout webRoot) {
    // The base class receives the count of observed fields so it can size its observer slots
    // before any field is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.InfineteGuideline = InfineteGuideline;
    this.WebView = WebView;
    this.apiCall = apiCall;
    this.apiCallScroll = apiCallScroll;
    this.endpoint = endpoint;
    this.endpointScroll = endpointScroll;
    this.gradientBackground = gradientBackground;
    this.infiniteAnimationLayout = infiniteAnimationLayout;
    this.infiniteBusiness = infiniteBusiness;
    this.infiniteIcon = infiniteIcon;
    this.infiniteProgress = infiniteProgress;
    this.infiniteWorkHere = infiniteWorkHere;
    this.showDebugInfo = showDebugInfo;
    this.webConsole = webConsole;
    this.webConsoleScroll = webConsoleScroll;
    this.webRoot = webRoot;
  }
}
