/*
 * Dagger members injector that fills five fields of a ProfileContentFragment from providers. The
 * constructor stores one provider per field, and injectMembers calls get() on each provider and
 * hands the result to the matching static inject method, which assigns the field directly. The
 * static methods can also be called on their own to set a single field, so the fields they write
 * must not be private.
 */
package app.di.profile;

import analytics.BackPressedDispatcher;

import androidx.lifecycle.ViewModelProvider;

import app.time.TimeFormatter;

import chat.ChatMessageAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import user.UserRepository;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileContentFragment> {
  /**
   * One provider per injected field; none of them is asked for a value until injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TimeFormatter> dateTimeHelperProvider;

  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  private final Provider<ChatMessageAdapter> chatbotMessageAdapterProvider;

  public ProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TimeFormatter> dateTimeHelperProvider,
      Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<ChatMessageAdapter> chatbotMessageAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.backPressedClientProvider = backPressedClientProvider;
    this.chatbotMessageAdapterProvider = chatbotMessageAdapterProvider;
  }

  /**
   * Sets the fields in a fixed order: viewModelFactory, userRepository, dateTimeHelper,
   * backPressedClient, chatbotMessageAdapter. It calls get() again on every call, so injecting the
   * same fragment twice replaces all five fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ProfileContentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectBackPressedClient(instance, backPressedClientProvider.get());
    injectChatbotMessageAdapter(instance, chatbotMessageAdapterProvider.get());
  }

  /**
   * Plain field assignment with no null check; the four inject methods below follow the same
   * pattern.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileContentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.userRepository")
  public static void injectUserRepository(ProfileContentFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.dateTimeHelper")
  public static void injectDateTimeHelper(ProfileContentFragment instance,
      TimeFormatter dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.backPressedClient")
  public static void injectBackPressedClient(ProfileContentFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  /**
   * This is the last field injectMembers sets, so a provider that throws here leaves the four
   * earlier fields already assigned.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.chatbotMessageAdapter")
  public static void injectChatbotMessageAdapter(ProfileContentFragment instance,
      ChatMessageAdapter chatbotMessageAdapter) {
    instance.chatbotMessageAdapter = chatbotMessageAdapter;
  }
}
