/*
 * Declares the hook through which a component fills a WebFragment's injected members.
 */
package ru.torvinor.ui.web;

public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}
