/*
 * Supplies a Retrofit to Dagger by passing a provider-supplied Context to
 * Network.INSTANCE.provideRetrofitInstance.
 */
package ru.torvinor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Network_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  public Network_ProvideRetrofitInstanceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // This factory keeps no instance, so each get() call fetches the Context and reruns the module
    // method.
    return provideRetrofitInstance(contextProvider.get());
  }

  public static Network_ProvideRetrofitInstanceFactory create(Provider<Context> contextProvider) {
    return new Network_ProvideRetrofitInstanceFactory(contextProvider);
  }

  public static Retrofit provideRetrofitInstance(Context context) {
    // checkNotNullFromProvides turns a null from the module method into an exception rather than
    // an injected null.
    return Preconditions.checkNotNullFromProvides(Network.INSTANCE.provideRetrofitInstance(context));
  }
}
