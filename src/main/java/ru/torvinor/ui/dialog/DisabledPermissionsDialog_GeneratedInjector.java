/*
 * Declares the one callback that injects dependencies into a DisabledPermissionsDialog instance.
 */
package ru.torvinor.ui.dialog;

public interface DisabledPermissionsDialog_GeneratedInjector {
  void injectDisabledPermissionsDialog(DisabledPermissionsDialog disabledPermissionsDialog);
}
