/*
 * Declares the Dagger component tree behind the app. A singleton root has an activity-retained
 * child, which holds activity and ViewModel components, with fragment and view components below
 * the activity, and a service branch off the root. Each parent reaches a child through a small
 * module that names the child subcomponent and binds its Builder to the matching Hilt builder
 * interface. Hilt's component managers fetch those builders through entry-point interfaces the
 * parent implements, so creation runs from the root downward. Bindings in a parent are visible to
 * every descendant, and each scope annotation keeps one instance per component.
 */
package ru.torvinor;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.torvinor.di.Network;
import ru.torvinor.di.Repository;
import ru.torvinor.ui.MainActivityViewModel_HiltModules;
import ru.torvinor.ui.MainActivity_GeneratedInjector;
import ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeFragment_GeneratedInjector;
import ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel_HiltModules;
import ru.torvinor.ui.code.signup.SignUpCodeFragment_GeneratedInjector;
import ru.torvinor.ui.code.signup.SignUpCodeViewModel_HiltModules;
import ru.torvinor.ui.dialog.DisabledPermissionsDialog_GeneratedInjector;
import ru.torvinor.ui.network_observer.NetworkConnectivityFragment_GeneratedInjector;
import ru.torvinor.ui.network_observer.NetworkConnectivityViewModel_HiltModules;
import ru.torvinor.ui.password.recovery.PasswordRecoveryFragment_GeneratedInjector;
import ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel_HiltModules;
import ru.torvinor.ui.profile.create.ProfileCreationProgressFragment_GeneratedInjector;
import ru.torvinor.ui.profile.create.ProfileCreationViewModel_HiltModules;
import ru.torvinor.ui.signin.SignInFragment_GeneratedInjector;
import ru.torvinor.ui.signin.SignInViewModel_HiltModules;
import ru.torvinor.ui.signup.signup.SignUpFragment_GeneratedInjector;
import ru.torvinor.ui.signup.signup.SignUpViewModel_HiltModules;
import ru.torvinor.ui.splash.SplashFragment_GeneratedInjector;
import ru.torvinor.ui.splash.SplashViewModel_HiltModules;
import ru.torvinor.ui.web.WebFragment_GeneratedInjector;
import ru.torvinor.ui.web.WebViewModel_HiltModules;

public final class App_HiltComponents {
  /**
   * The private constructor allows no instances, so the class only groups its nested types.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          Network.class,
          Repository.class
      }
  )
  @Singleton
  // Component
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  }

  /**
   * One per ViewModel. It holds a BindsModule for each Hilt ViewModel, while the matching
   * KeyModule sits in ActivityRetainedC, so adding a ViewModel needs entries in both lists.
   * ViewModelFactoriesEntryPoint is how the Hilt factory reads ViewModel providers from here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NetworkConnectivityViewModel_HiltModules.BindsModule.class,
          PasswordRecoveryCodeViewModel_HiltModules.BindsModule.class,
          PasswordRecoveryViewModel_HiltModules.BindsModule.class,
          ProfileCreationViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpCodeViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  // Subcomponent
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Declares no methods of its own; Hilt sees it as ViewModelComponentBuilder through
    // ViewModelCBuilderModule.
    @Subcomponent.Builder
    // Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One per activity instance, under ActivityC's retained parent. It injects MainActivity and
   * serves default ViewModel factories to the activity. Its fragment and view builder entry
   * points, backed by the two builder modules listed here, let Hilt open FragmentC and ViewC
   * beneath it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  // Subcomponent
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder; the caller supplies the Activity before build.
    @Subcomponent.Builder
    // Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Declaring ActivityC here and installing this module in ActivityRetainedC is what makes the
   * activity component a child of the retained one.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  // Module
  abstract interface ActivityCBuilderModule {
    /**
     * Code asking for the generic ActivityComponentBuilder receives ActivityC.Builder without a
     * hand-written provider.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Child of SingletonC and parent of ActivityC and ViewModelC. Its KeyModules register which
   * ViewModel classes can be created. The lifecycle and SavedStateHandle modules supply retained
   * state to descendants.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NetworkConnectivityViewModel_HiltModules.KeyModule.class,
          PasswordRecoveryCodeViewModel_HiltModules.KeyModule.class,
          PasswordRecoveryViewModel_HiltModules.KeyModule.class,
          ProfileCreationViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpCodeViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  // Subcomponent
  public abstract static class ActivityRetainedC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    // Bound to ActivityRetainedComponentBuilder and handed out by the root's entry point.
    @Subcomponent.Builder
    // Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so each fragment component hangs under an activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  // Module
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  // Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder; the caller supplies the Service before build.
     */
    @Subcomponent.Builder
    // Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One per fragment under ActivityC, so it can use activity-scoped objects. It injects each
   * listed fragment and the permissions dialog, and a new injected fragment needs its injector
   * added here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  // Subcomponent
  public abstract static class FragmentC implements PasswordRecoveryCodeFragment_GeneratedInjector,
      DisabledPermissionsDialog_GeneratedInjector,
      SignUpCodeFragment_GeneratedInjector,
      NetworkConnectivityFragment_GeneratedInjector,
      PasswordRecoveryFragment_GeneratedInjector,
      ProfileCreationProgressFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder; the caller supplies the Fragment before build.
     */
    @Subcomponent.Builder
    // Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  // Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    // Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Counterpart of ViewC under FragmentC, so its views can also reach fragment-scoped bindings.
   */
  @Subcomponent
  @ViewScoped
  // Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    // Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so this view component exists only beneath a fragment.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  // Module
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places plain view components under the activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  // Module
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModel components are siblings of ActivityC rather than
   * its children.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  // Module
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  // Module
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  // Module
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }
}
