/*
 * Declares the method through which the component injects members into a SignUpCodeFragment.
 */
package ru.torvinor.ui.code.signup;

public interface SignUpCodeFragment_GeneratedInjector {
  void injectSignUpCodeFragment(SignUpCodeFragment signUpCodeFragment);
}
