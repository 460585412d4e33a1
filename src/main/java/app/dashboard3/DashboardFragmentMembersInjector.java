/*
 * Fills five fields of an existing DashboardFragment with values from five providers.
 * injectMembers reads each provider once and hands the value to a static inject method, and each
 * of these methods assigns a single field directly, so those fields must be visible to this class.
 * The values are assigned in this order: permission helper, view model factory, message adapter,
 * back press dispatcher, focus tracker. The static methods can also be called alone to set one
 * field without the others.
 */
package app.dashboard3;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import analytics.BackPressedDispatcher;

import app.view.focus.FocusTracker;

import app.permission.PermissionHelper;

import chat.ChatMessageAdapter;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {
  @Override
  public void injectMembers(DashboardFragment instance) {
    // Each provider is called once per injectMembers call, so injecting the same fragment twice
    // replaces every field with whatever the providers return the second time.
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectChatbotMessageAdapter(instance, chatbotMessageAdapterProvider.get());
    injectBackPressedClient(instance, backPressedClientProvider.get());
    injectFocusClient(instance, focusClientProvider.get());
  }

  private final Provider<PermissionHelper> permissionsManagerProvider;

  /**
   * Holds the provider of the ViewModelProvider.Factory that the fragment receives; the concrete
   * factory type depends on the binding, not on this class.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ChatMessageAdapter> chatbotMessageAdapterProvider;

  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  private final Provider<FocusTracker> focusClientProvider;

  public DashboardFragmentMembersInjector(Provider<PermissionHelper> permissionsManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ChatMessageAdapter> chatbotMessageAdapterProvider,
      Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<FocusTracker> focusClientProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.factoryProvider = factoryProvider;
    this.chatbotMessageAdapterProvider = chatbotMessageAdapterProvider;
    this.backPressedClientProvider = backPressedClientProvider;
    this.focusClientProvider = focusClientProvider;
  }

  /**
   * The annotation records which fragment field this method writes. The method itself only assigns
   * the argument, with no null check, so passing null leaves the field null.
   */
  @InjectedFieldSignature("com.cyrano.sense.dashboard.fragments.DashboardFragment.backPressedClient")
  public static void injectBackPressedClient(DashboardFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.dashboard.fragments.DashboardFragment.chatbotMessageAdapter")
  public static void injectChatbotMessageAdapter(DashboardFragment instance,
      ChatMessageAdapter chatbotMessageAdapter) {
    instance.chatbotMessageAdapter = chatbotMessageAdapter;
  }

  @InjectedFieldSignature("com.cyrano.sense.dashboard.fragments.DashboardFragment.factory")
  public static void injectFactory(DashboardFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.dashboard.fragments.DashboardFragment.focusClient")
  public static void injectFocusClient(DashboardFragment instance, FocusTracker focusClient) {
    instance.focusClient = focusClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.dashboard.fragments.DashboardFragment.permissionsManager")
  public static void injectPermissionsManager(DashboardFragment instance,
      PermissionHelper permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }
}
