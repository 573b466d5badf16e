/*
 * Supplies an AuthApi to Dagger by handing a provider-supplied Retrofit to
 * Network.INSTANCE.provideLoginApi.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.torvinor.source.remote.login.AuthApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Network_ProvideLoginApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public Network_ProvideLoginApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // No caching happens here: each call fetches Retrofit from the provider and builds through the
    // module again.
    return provideLoginApi(retrofitProvider.get());
  }

  public static Network_ProvideLoginApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new Network_ProvideLoginApiFactory(retrofitProvider);
  }

  public static AuthApi provideLoginApi(Retrofit retrofit) {
    // A null result from the module method fails in checkNotNullFromProvides instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(Network.INSTANCE.provideLoginApi(retrofit));
  }
}
