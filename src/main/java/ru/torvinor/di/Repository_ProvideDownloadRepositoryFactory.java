/*
 * Supplies a DownloadRepository to Dagger by passing a provider-supplied Context to
 * Repository.INSTANCE.provideDownloadRepository.
 */
package ru.torvinor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.torvinor.repository.download.DownloadRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideDownloadRepositoryFactory implements Factory<DownloadRepository> {
  private final Provider<Context> contextProvider;

  public Repository_ProvideDownloadRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadRepository get() {
    // Each get() fetches the Context anew and calls the module again, since this factory holds no
    // instance of its own.
    return provideDownloadRepository(contextProvider.get());
  }

  public static Repository_ProvideDownloadRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new Repository_ProvideDownloadRepositoryFactory(contextProvider);
  }

  public static DownloadRepository provideDownloadRepository(Context context) {
    // A null returned by the module method fails in checkNotNullFromProvides instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideDownloadRepository(context));
  }
}
