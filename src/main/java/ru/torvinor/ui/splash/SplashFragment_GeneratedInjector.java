/*
 * Interface through which the component injects a SplashFragment's dependencies.
 */
package ru.torvinor.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
