/*
 * Supplies a MetricRepository to Dagger from Repository.INSTANCE.provideMetricRepository. The
 * method needs no inputs, so one factory object is shared through InstanceHolder.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.torvinor.repository.metric.MetricRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideMetricRepositoryFactory implements Factory<MetricRepository> {
  @Override
  public MetricRepository get() {
    return provideMetricRepository();
  }

  public static Repository_ProvideMetricRepositoryFactory create() {
    // Every create() call returns that same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static MetricRepository provideMetricRepository() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideMetricRepository());
  }

  // Created on first access to the holder, once, under JVM class initialization.
  private static final class InstanceHolder {
    private static final Repository_ProvideMetricRepositoryFactory INSTANCE = new Repository_ProvideMetricRepositoryFactory();
  }
}
