/*
 * Supplies a DeepLinkApi to Dagger by taking a Retrofit from the injected provider and passing it
 * to Network.INSTANCE.provideDeepLinkApi.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.torvinor.source.remote.DeepLinkApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Network_ProvideDeepLinkApiFactory implements Factory<DeepLinkApi> {
  private final Provider<Retrofit> retrofitProvider;

  public Network_ProvideDeepLinkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeepLinkApi get() {
    // Nothing is cached here, so every get() asks the Retrofit provider again and reruns the
    // module method.
    return provideDeepLinkApi(retrofitProvider.get());
  }

  public static Network_ProvideDeepLinkApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new Network_ProvideDeepLinkApiFactory(retrofitProvider);
  }

  public static DeepLinkApi provideDeepLinkApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so null is never
    // injected.
    return Preconditions.checkNotNullFromProvides(Network.INSTANCE.provideDeepLinkApi(retrofit));
  }
}
