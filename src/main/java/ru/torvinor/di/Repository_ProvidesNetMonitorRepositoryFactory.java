/*
 * Supplies a NetMonitorRepository to Dagger by passing a provider-supplied Context to
 * Repository.INSTANCE.providesNetMonitorRepository.
 */
package ru.torvinor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.repository.net_monitor.NetMonitorRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvidesNetMonitorRepositoryFactory implements Factory<NetMonitorRepository> {
  private final Provider<Context> contextProvider;

  public Repository_ProvidesNetMonitorRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetMonitorRepository get() {
    // This factory keeps no instance, so each get() fetches the Context and reruns the module
    // method, possibly producing a separate repository per call.
    return providesNetMonitorRepository(contextProvider.get());
  }

  public static Repository_ProvidesNetMonitorRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new Repository_ProvidesNetMonitorRepositoryFactory(contextProvider);
  }

  public static NetMonitorRepository providesNetMonitorRepository(Context context) {
    // A null from the module method fails in checkNotNullFromProvides instead of being injected.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.providesNetMonitorRepository(context));
  }
}
