/*
 * Fills WebFragment's jsHandler field from a held JsHandler provider. injectMembers fetches one
 * instance per call and hands it to the static injectJsHandler.
 */
package ru.torvinor.ui.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<JsHandler> jsHandlerProvider;

  public WebFragment_MembersInjector(Provider<JsHandler> jsHandlerProvider) {
    this.jsHandlerProvider = jsHandlerProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<JsHandler> jsHandlerProvider) {
    return new WebFragment_MembersInjector(jsHandlerProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    injectJsHandler(instance, jsHandlerProvider.get());
  }

  public static void injectJsHandler(WebFragment instance, JsHandler jsHandler) {
    // Assigns the field directly, so jsHandler must stay visible within this package and must not
    // be private.
    instance.jsHandler = jsHandler;
  }
}
