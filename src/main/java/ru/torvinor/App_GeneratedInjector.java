/*
 * Contract that lets the singleton component inject an App instance.
 */
package ru.torvinor;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
