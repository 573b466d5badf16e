/*
 * Supplies an AnimationRepository to Dagger from Repository.INSTANCE.provideAnimationRepository,
 * which takes no dependencies. A single factory object is therefore shared through InstanceHolder.
 */
package ru.torvinor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.torvinor.repository.animation.AnimationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Repository_ProvideAnimationRepositoryFactory implements Factory<AnimationRepository> {
  @Override
  public AnimationRepository get() {
    return provideAnimationRepository();
  }

  public static Repository_ProvideAnimationRepositoryFactory create() {
    // Every create() call returns the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static AnimationRepository provideAnimationRepository() {
    // A null from the module method makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(Repository.INSTANCE.provideAnimationRepository());
  }

  // The holder class is initialized on first access, which creates the one factory lazily under
  // the JVM's class-initialization lock.
  private static final class InstanceHolder {
    private static final Repository_ProvideAnimationRepositoryFactory INSTANCE = new Repository_ProvideAnimationRepositoryFactory();
  }
}
