package ru.torvinor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_main: the nav host under the splash logo and the loading overlay that
 * MainActivity shows and hides.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infiniteAnimationLayout;

  @NonNull
  public final android.widget.ImageView logoAnimation;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout infiniteAnimationLayout,
      android.widget.ImageView logoAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infiniteAnimationLayout = infiniteAnimationLayout;
    this.logoAnimation = logoAnimation;
  }
}
