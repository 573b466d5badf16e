/*
 * Interface through which the component injects a SignInFragment's dependencies.
 */
package ru.torvinor.ui.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
