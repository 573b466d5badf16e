/*
 * Declares the one callback that injects dependencies into a ProfileCreationProgressFragment
 * instance.
 */
package ru.torvinor.ui.profile.create;

public interface ProfileCreationProgressFragment_GeneratedInjector {
  void injectProfileCreationProgressFragment(
      ProfileCreationProgressFragment profileCreationProgressFragment);
}
