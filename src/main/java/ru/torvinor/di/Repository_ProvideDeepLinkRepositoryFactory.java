/*
 * Supplies a DeepLinkRepository to Dagger by fetching a DeepLinkApi from its provider and passing
 * it to Repository.INSTANCE.provideDeepLinkRepository.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.repository.deeplink.DeepLinkRepository;
import ru.torvinor.source.remote.DeepLinkApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideDeepLinkRepositoryFactory implements Factory<DeepLinkRepository> {
  private final Provider<DeepLinkApi> deepLinkApiProvider;

  public Repository_ProvideDeepLinkRepositoryFactory(Provider<DeepLinkApi> deepLinkApiProvider) {
    this.deepLinkApiProvider = deepLinkApiProvider;
  }

  @Override
  public DeepLinkRepository get() {
    // The factory caches nothing, so each get() fetches the API again and reruns the module
    // method; whether the API is shared depends on the provider given to create.
    return provideDeepLinkRepository(deepLinkApiProvider.get());
  }

  public static Repository_ProvideDeepLinkRepositoryFactory create(
      Provider<DeepLinkApi> deepLinkApiProvider) {
    return new Repository_ProvideDeepLinkRepositoryFactory(deepLinkApiProvider);
  }

  public static DeepLinkRepository provideDeepLinkRepository(DeepLinkApi deepLinkApi) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideDeepLinkRepository(deepLinkApi));
  }
}
