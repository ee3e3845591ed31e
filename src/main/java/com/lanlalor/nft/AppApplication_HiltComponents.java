/*
 * Declares the app's Dagger component tree for Hilt. SingletonC is the root, with
 * ActivityRetainedC and ServiceC as its children. ActivityRetainedC parents ActivityC and
 * ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * link is a small builder module that names the child as a subcomponent and binds its Builder to
 * the matching Hilt builder interface. Hilt's component managers then request that builder through
 * an entry point the parent implements. ViewModels are registered twice: key modules in
 * ActivityRetainedC and binds modules in ViewModelC, and both lists name the same twelve
 * ViewModels.
 */
package com.lanlalor.nft;

import com.melnorel.dxcore.dialog.BottomRuleDialog_GeneratedInjector;
import com.melnorel.dxcore.dialog.RuleDialog_GeneratedInjector;
import com.melnorel.dxcore.web.WebViewModel_HiltModules;
import com.melnorel.dxrepository.di.ApiCallModule;
import com.melnorel.dxrepository.di.ApiRespHandlerModule;
import com.melnorel.dxrepository.di.DataModule;
import com.melnorel.dxrepository.di.DataScopeModule;
import com.melnorel.dxrepository.di.DatabaseModule;
import com.lanlalor.nft.account.AccountViewModel_HiltModules;
import com.lanlalor.nft.account.CaptchaDialog_GeneratedInjector;
import com.lanlalor.nft.account.LoginRouterFragment_GeneratedInjector;
import com.lanlalor.nft.account.QuickLoginFragment_GeneratedInjector;
import com.lanlalor.nft.ai.ConversationFragment_GeneratedInjector;
import com.lanlalor.nft.ai.ConversationViewModel_HiltModules;
import com.lanlalor.nft.ai.audio.AudioConversationFragment_GeneratedInjector;
import com.lanlalor.nft.ai.audio.dialog.FontNameChangeDialog_GeneratedInjector;
import com.lanlalor.nft.ai.member.UnlockMemberDialog_GeneratedInjector;
import com.lanlalor.nft.dialog.BottomWebDialog_GeneratedInjector;
import com.lanlalor.nft.dialog.SetPasswordDialog_GeneratedInjector;
import com.lanlalor.nft.main.MainFragment_GeneratedInjector;
import com.lanlalor.nft.main.MainViewModel_HiltModules;
import com.lanlalor.nft.main.home.HomeFragment_GeneratedInjector;
import com.lanlalor.nft.main.home.HomeViewModel_HiltModules;
import com.lanlalor.nft.main.user.UserFragment_GeneratedInjector;
import com.lanlalor.nft.main.user.UserViewModel_HiltModules;
import com.lanlalor.nft.main.video.VideoFragment_GeneratedInjector;
import com.lanlalor.nft.main.video.VideoViewModel_HiltModules;
import com.lanlalor.nft.push.NotificationClickHandler;
import com.lanlalor.nft.realverify.IdCardFillInFragment_GeneratedInjector;
import com.lanlalor.nft.realverify.RealVerifyViewModel_HiltModules;
import com.lanlalor.nft.report.ReportViewModel_HiltModules;
import com.lanlalor.nft.report.UserReportFragment_GeneratedInjector;
import com.lanlalor.nft.router.AppRouterActivity_GeneratedInjector;
import com.lanlalor.nft.services.ApkDownloadService_GeneratedInjector;
import com.lanlalor.nft.splash.SplashFragment_GeneratedInjector;
import com.lanlalor.nft.splash.SplashViewModel_HiltModules;
import com.lanlalor.nft.video.history.HistoryViewModel_HiltModules;
import com.lanlalor.nft.video.history.UploadHistoryFragment_GeneratedInjector;
import com.lanlalor.nft.web.SimpleWebFragment_GeneratedInjector;
import com.lanlalor.nft.web.WebFragment_GeneratedInjector;
import com.lanlalor.nft.wxapi.WXEntryActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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

/**
 * A collection of components and modules used by this application.
 */
public final class AppApplication_HiltComponents {
  /**
   * Private so the class only serves as a namespace for the nested components and modules and
   * cannot be instantiated from outside.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this module makes ServiceC a child of the root, so service components
   * can reach every singleton binding.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's builder under Hilt's ServiceComponentBuilder type;
     * ServiceComponentManager obtains it through the ServiceComponentBuilderEntryPoint that
     * SingletonC implements, and without this binding services would have no way to build their
     * component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ViewModelC can see activity-retained and singleton
   * bindings, including the SavedStateHandle support that module provides.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Hilt's ViewModel factory asks for ViewModelComponentBuilder by this generic type to build
     * one ViewModelC per ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC the bridge between the application scope and
   * the per-activity components.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Reached through the ActivityRetainedComponentBuilderEntryPoint on SingletonC; Hilt's
     * retained-component manager uses it to create one ActivityRetainedC that outlives
     * configuration changes of an activity.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a new ActivityC built after a rotation still shares the
   * same retained-scope instances.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Obtained by ActivityComponentManager through the ActivityComponentBuilderEntryPoint that
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragment components inherit activity-scoped bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Obtained by FragmentComponentManager through the FragmentComponentBuilderEntryPoint that
     * ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views built with a fragment's context can also see fragment-scoped
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Obtained through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, giving views attached directly to an activity their own child
   * component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Obtained through the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Component(
      modules = {
          ApiCallModule.class,
          ApiRespHandlerModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          DataScopeModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      NotificationClickHandler.NotificationEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * One instance per activity across configuration changes. Each KeyModule contributes a true
   * entry keyed by a ViewModel class into Hilt's ViewModel key set, which tells the Hilt factory
   * which ViewModels it must build itself. A ViewModel missing here but bound in ViewModelC would
   * not be treated as a Hilt ViewModel.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          RealVerifyViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity object, rebuilt on recreation. It injects AppActivity,
   * AppRouterActivity and WXEntryActivity, and its DefaultViewModelFactories entry points let
   * those activities obtain the Hilt ViewModel factory, which uses the key set held by the parent
   * component.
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
  public abstract static class ActivityC implements AppActivity_GeneratedInjector,
      AppRouterActivity_GeneratedInjector,
      WXEntryActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AppViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          RealVerifyViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no modules or injectors, so views built here receive only bindings inherited from
   * ActivityC and its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per fragment object; it injects the listed dialogs and fragments.
   * DefaultViewModelFactories.FragmentEntryPoint supplies their Hilt ViewModel factory, and the
   * view-with-fragment builder entry point lets views inside these fragments build
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements BottomRuleDialog_GeneratedInjector,
      RuleDialog_GeneratedInjector,
      CaptchaDialog_GeneratedInjector,
      LoginRouterFragment_GeneratedInjector,
      QuickLoginFragment_GeneratedInjector,
      ConversationFragment_GeneratedInjector,
      AudioConversationFragment_GeneratedInjector,
      FontNameChangeDialog_GeneratedInjector,
      UnlockMemberDialog_GeneratedInjector,
      BottomWebDialog_GeneratedInjector,
      SetPasswordDialog_GeneratedInjector,
      MainFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      UserFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      IdCardFillInFragment_GeneratedInjector,
      UserReportFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      UploadHistoryFragment_GeneratedInjector,
      SimpleWebFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per service object; its only injector is for ApkDownloadService, and it sees
   * singleton bindings through SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ApkDownloadService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
