/*
 * Sets BadgesFragment's four injected fields from Dagger providers. The constructor or create
 * keeps one provider per field, and injectMembers reads each provider once and writes the result
 * through a static method that targets a single field.
 */
package com.cyrano.sense.badges.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import analytics.BackPressedDispatcher;

import app.view.focus.FocusTracker;

import badges.BadgesManager;

/**
 * The ForActivity qualifier recorded here belongs to one of the injected fields, so that field's
 * value comes from the binding with that qualifier.
 */
@QualifierMetadata("com.cyrano.androidcore.annotations.ForActivity")
@DaggerGenerated
public final class BadgesFragment_MembersInjector implements MembersInjector<BadgesFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  private final Provider<FocusTracker> focusClientProvider;

  /**
   * This BadgesManager provider fills the field named badgesRepository; the names differ, so
   * search by type when tracing this dependency.
   */
  private final Provider<BadgesManager> badgesRepositoryProvider;

  public BadgesFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<FocusTracker> focusClientProvider,
      Provider<BadgesManager> badgesRepositoryProvider) {
    this.factoryProvider = factoryProvider;
    this.backPressedClientProvider = backPressedClientProvider;
    this.focusClientProvider = focusClientProvider;
    this.badgesRepositoryProvider = badgesRepositoryProvider;
  }

  /**
   * Same as calling the constructor with these four providers in this order.
   */
  public static MembersInjector<BadgesFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<FocusTracker> focusClientProvider,
      Provider<BadgesManager> badgesRepositoryProvider) {
    return new BadgesFragment_MembersInjector(factoryProvider, backPressedClientProvider, focusClientProvider, badgesRepositoryProvider);
  }

  /**
   * Providers are queried in field order, each once per call. If one throws, the fields after it
   * are left as they were.
   */
  @Override
  public void injectMembers(BadgesFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectBackPressedClient(instance, backPressedClientProvider.get());
    injectFocusClient(instance, focusClientProvider.get());
    injectBadgesRepository(instance, badgesRepositoryProvider.get());
  }

  /**
   * Each inject method is a single direct assignment, with no null check, to the field named in
   * its annotation, so the fragment's fields must stay visible to this package.
   */
  @InjectedFieldSignature("com.cyrano.sense.badges.fragments.BadgesFragment.factory")
  public static void injectFactory(BadgesFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.badges.fragments.BadgesFragment.backPressedClient")
  public static void injectBackPressedClient(BadgesFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.badges.fragments.BadgesFragment.focusClient")
  public static void injectFocusClient(BadgesFragment instance, FocusTracker focusClient) {
    instance.focusClient = focusClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.badges.fragments.BadgesFragment.badgesRepository")
  public static void injectBadgesRepository(BadgesFragment instance,
      BadgesManager badgesRepository) {
    instance.badgesRepository = badgesRepository;
  }
}
