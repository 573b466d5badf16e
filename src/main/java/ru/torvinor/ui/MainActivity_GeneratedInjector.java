/*
 * Declares the method through which the component injects members into a MainActivity instance.
 */
package ru.torvinor.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
