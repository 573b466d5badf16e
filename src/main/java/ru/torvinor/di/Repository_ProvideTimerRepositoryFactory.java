/*
 * Supplies a TimerRepository to Dagger from Repository.INSTANCE.provideTimerRepository, which
 * needs no inputs. One factory object is therefore shared through InstanceHolder.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.torvinor.repository.timer.TimerRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideTimerRepositoryFactory implements Factory<TimerRepository> {
  @Override
  public TimerRepository get() {
    return provideTimerRepository();
  }

  public static Repository_ProvideTimerRepositoryFactory create() {
    // Each create() call returns the same shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static TimerRepository provideTimerRepository() {
    // checkNotNullFromProvides throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideTimerRepository());
  }

  // The factory is built once, on first access to this holder, under JVM class initialization.
  private static final class InstanceHolder {
    private static final Repository_ProvideTimerRepositoryFactory INSTANCE = new Repository_ProvideTimerRepositoryFactory();
  }
}
