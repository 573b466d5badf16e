/*
 * Supplies a ResourcesRepository to Dagger by handing a provider-supplied Context to
 * Repository.INSTANCE.provideResourcesRepository.
 */
package ru.torvinor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.repository.resources.ResourcesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideResourcesRepositoryFactory implements Factory<ResourcesRepository> {
  private final Provider<Context> contextProvider;

  public Repository_ProvideResourcesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesRepository get() {
    // This factory holds no result, so each get() asks for the Context again and reruns the module
    // method, which may yield a new repository each time.
    return provideResourcesRepository(contextProvider.get());
  }

  public static Repository_ProvideResourcesRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new Repository_ProvideResourcesRepositoryFactory(contextProvider);
  }

  public static ResourcesRepository provideResourcesRepository(Context context) {
    // checkNotNullFromProvides turns a null from the module method into an exception.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideResourcesRepository(context));
  }
}
