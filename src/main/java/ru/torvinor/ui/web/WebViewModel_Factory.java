/*
 * Supplies WebViewModel instances to Dagger. Six providers are stored at construction: a
 * SavedStateHandle plus the user, user-update, network-monitor, animation and download
 * repositories. get() draws one value from each provider in constructor order and passes them
 * through newInstance to the WebViewModel constructor. create is a static equivalent of the
 * constructor. newInstance lets callers that already hold the six values skip the providers
 * entirely.
 */
package ru.torvinor.ui.web;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.torvinor.repository.animation.AnimationRepository;
import ru.torvinor.repository.download.DownloadRepository;
import ru.torvinor.repository.net_monitor.NetMonitorRepository;
import ru.torvinor.repository.user.UpdateUserRepository;
import ru.torvinor.repository.user.UserRepository;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UpdateUserRepository> updateUserRepositoryProvider;

  private final Provider<NetMonitorRepository> netMonitorRepositoryProvider;

  private final Provider<AnimationRepository> animationRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public WebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UpdateUserRepository> updateUserRepositoryProvider,
      Provider<NetMonitorRepository> netMonitorRepositoryProvider,
      Provider<AnimationRepository> animationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.updateUserRepositoryProvider = updateUserRepositoryProvider;
    this.netMonitorRepositoryProvider = netMonitorRepositoryProvider;
    this.animationRepositoryProvider = animationRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public WebViewModel get() {
    // Each call reads all six providers again, so whether any dependency is shared across
    // WebViewModels depends on how its provider is scoped.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), updateUserRepositoryProvider.get(), netMonitorRepositoryProvider.get(), animationRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  /**
   * Only wraps the six providers and performs no lookups, so no dependency is created until get()
   * is called.
   */
  public static WebViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UpdateUserRepository> updateUserRepositoryProvider,
      Provider<NetMonitorRepository> netMonitorRepositoryProvider,
      Provider<AnimationRepository> animationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new WebViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, updateUserRepositoryProvider, netMonitorRepositoryProvider, animationRepositoryProvider, downloadRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready values with no provider lookups. The argument order
   * follows the WebViewModel constructor.
   */
  public static WebViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, UpdateUserRepository updateUserRepository,
      NetMonitorRepository netMonitorRepository, AnimationRepository animationRepository,
      DownloadRepository downloadRepository) {
    return new WebViewModel(savedStateHandle, userRepository, updateUserRepository, netMonitorRepository, animationRepository, downloadRepository);
  }
}
