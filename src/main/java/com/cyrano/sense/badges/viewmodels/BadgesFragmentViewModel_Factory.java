/*
 * Builds BadgesFragmentViewModel instances for Dagger from five providers: badges manager, UI
 * state model, rewards notification store, router and immediate fetch manager. The constructor and
 * create() only store the providers. Each get() resolves all five and passes them to newInstance,
 * which calls the view model constructor. No instance is kept, so every get() yields a new view
 * model.
 */
package com.cyrano.sense.badges.viewmodels;

import app.di.singleton.Router;
import app.provider.Provider;
import badges.BadgesManager;
import preferences.RewardsNotificationStore;
import uistate.UiStateModel;
import fetch.ImmediateFetchManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BadgesFragmentViewModel_Factory implements Factory<BadgesFragmentViewModel> {
  private final Provider<BadgesManager> repositoryProvider;

  private final Provider<UiStateModel> uiStateModelProvider;

  private final Provider<RewardsNotificationStore> rewardsInfoManagerProvider;

  private final Provider<Router> navigationRouterProvider;

  private final Provider<ImmediateFetchManager> immediateFetchManagerProvider;

  // Stores the providers without resolving any of them, so no dependency is created until get()
  // runs.
  public BadgesFragmentViewModel_Factory(Provider<BadgesManager> repositoryProvider,
      Provider<UiStateModel> uiStateModelProvider,
      Provider<RewardsNotificationStore> rewardsInfoManagerProvider,
      Provider<Router> navigationRouterProvider,
      Provider<ImmediateFetchManager> immediateFetchManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uiStateModelProvider = uiStateModelProvider;
    this.rewardsInfoManagerProvider = rewardsInfoManagerProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.immediateFetchManagerProvider = immediateFetchManagerProvider;
  }

  @Override
  public BadgesFragmentViewModel get() {
    // All five providers are resolved afresh on each call, in the order the view model constructor
    // takes them. A failure in any provider's get() stops construction before the view model
    // exists.
    return newInstance(repositoryProvider.get(), uiStateModelProvider.get(), rewardsInfoManagerProvider.get(), navigationRouterProvider.get(), immediateFetchManagerProvider.get());
  }

  // Static entry point for the generated component. It does exactly what the constructor does and
  // resolves nothing yet.
  public static BadgesFragmentViewModel_Factory create(
      Provider<BadgesManager> repositoryProvider, Provider<UiStateModel> uiStateModelProvider,
      Provider<RewardsNotificationStore> rewardsInfoManagerProvider,
      Provider<Router> navigationRouterProvider,
      Provider<ImmediateFetchManager> immediateFetchManagerProvider) {
    return new BadgesFragmentViewModel_Factory(repositoryProvider, uiStateModelProvider, rewardsInfoManagerProvider, navigationRouterProvider, immediateFetchManagerProvider);
  }

  // Builds the view model directly from resolved dependencies, bypassing the providers. get()
  // builds through this same method, so both paths construct the view model identically.
  public static BadgesFragmentViewModel newInstance(BadgesManager repository,
      UiStateModel uiStateModel, RewardsNotificationStore rewardsInfoManager, Router navigationRouter,
      ImmediateFetchManager immediateFetchManager) {
    return new BadgesFragmentViewModel(repository, uiStateModel, rewardsInfoManager, navigationRouter, immediateFetchManager);
  }
}
