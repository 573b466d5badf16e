/*
 * Supplies a UserApi to Dagger by handing a provider-supplied Retrofit to
 * Network.INSTANCE.provideUpdateUserApi.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.torvinor.source.remote.UserApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Network_ProvideUpdateUserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public Network_ProvideUpdateUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // Nothing is stored, so each get() asks the Retrofit provider again and reruns the module
    // method.
    return provideUpdateUserApi(retrofitProvider.get());
  }

  public static Network_ProvideUpdateUserApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new Network_ProvideUpdateUserApiFactory(retrofitProvider);
  }

  public static UserApi provideUpdateUserApi(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(Network.INSTANCE.provideUpdateUserApi(retrofit));
  }
}
