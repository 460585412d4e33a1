/*
 * Sets BadgeDetailFragment's three injected fields from Dagger providers. create or the
 * constructor stores one provider per field, and injectMembers takes a value from each and assigns
 * it through a static per-field method.
 */
package com.cyrano.sense.badges.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import analytics.BackPressedDispatcher;

import app.time.TimeFormatter;

/**
 * Records the ForActivity qualifier that one of the injected fields carries, so that field's value
 * comes from the qualified binding rather than an unqualified one.
 */
@QualifierMetadata("com.cyrano.androidcore.annotations.ForActivity")
@DaggerGenerated
public final class BadgeDetailFragment_MembersInjector implements MembersInjector<BadgeDetailFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  private final Provider<TimeFormatter> dateTimeHelperProvider;

  public BadgeDetailFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<TimeFormatter> dateTimeHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.backPressedClientProvider = backPressedClientProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<BadgeDetailFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<TimeFormatter> dateTimeHelperProvider) {
    return new BadgeDetailFragment_MembersInjector(factoryProvider, backPressedClientProvider, dateTimeHelperProvider);
  }

  /**
   * Calls get() on each provider once per call and assigns in the order factory,
   * backPressedClient, dateTimeHelper. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(BadgeDetailFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectBackPressedClient(instance, backPressedClientProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
  }

  /**
   * Each static method writes one field directly, so the fragment's fields must be reachable from
   * this package; no null check is made.
   */
  @InjectedFieldSignature("com.cyrano.sense.badges.fragments.BadgeDetailFragment.factory")
  public static void injectFactory(BadgeDetailFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.badges.fragments.BadgeDetailFragment.backPressedClient")
  public static void injectBackPressedClient(BadgeDetailFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.badges.fragments.BadgeDetailFragment.dateTimeHelper")
  public static void injectDateTimeHelper(BadgeDetailFragment instance,
      TimeFormatter dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }
}
