/*
 * Holds the five TextViews of the dialog layout as public final fields. A subclass constructor
 * sets them once from the views it found.
 */
package ru.torvinor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_disabled_permissions: its title, message and the three buttons that close it.
 */
public abstract class DialogDisabledPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dialogTitle;

  @NonNull
  public final android.widget.TextView dialogMessage;

  @NonNull
  public final android.widget.TextView ok;

  @NonNull
  public final android.widget.TextView changePermissionsManually;

  @NonNull
  public final android.widget.TextView close;

  /**
   * _localFieldCount is the number of observed fields the binding tracks, and the subclass passes
   * 0. The views must arrive in parameter order because they are positional.
   */
  protected DialogDisabledPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dialogTitle,
      android.widget.TextView dialogMessage,
      android.widget.TextView ok,
      android.widget.TextView changePermissionsManually,
      android.widget.TextView close) {
    // ViewDataBinding must be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.dialogMessage = dialogMessage;
    this.ok = ok;
    this.changePermissionsManually = changePermissionsManually;
    this.close = close;
  }
}
