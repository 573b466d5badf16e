/*
 * Interface through which the component injects a SignUpFragment's dependencies.
 */
package ru.torvinor.ui.signup.signup;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
