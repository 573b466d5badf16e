/*
 * Builds JsHandler instances for Dagger. It holds a Context provider and a MetricRepository
 * provider, and each get() call takes one value from each provider and passes them through
 * newInstance to the JsHandler constructor.
 */
package ru.torvinor.ui.web;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.metric.MetricRepository;

public final class JsHandler_Factory implements Factory<JsHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<MetricRepository> metricRepositoryProvider;

  public JsHandler_Factory(Provider<Context> contextProvider,
      Provider<MetricRepository> metricRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.metricRepositoryProvider = metricRepositoryProvider;
  }

  @Override
  public JsHandler get() {
    // Both providers are asked again on every call, so whether the Context or the repository is
    // shared between JsHandlers depends on how those providers are scoped.
    return newInstance(contextProvider.get(), metricRepositoryProvider.get());
  }

  public static JsHandler_Factory create(Provider<Context> contextProvider,
      Provider<MetricRepository> metricRepositoryProvider) {
    return new JsHandler_Factory(contextProvider, metricRepositoryProvider);
  }

  public static JsHandler newInstance(Context context, MetricRepository metricRepository) {
    return new JsHandler(context, metricRepository);
  }
}
