package app.di.profile;

import analytics.BackPressedDispatcher;

import androidx.lifecycle.ViewModelProvider;

import app.time.TimeFormatter;

import chat.ChatMessageAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import user.UserRepository;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Does nothing itself; each field is set only by calling the matching static method below.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // Members are set through the static inject methods.
  }

  /**
   * The signature string must name the same field the method assigns; update both together when
   * renaming.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.userRepository")
  public static void injectUserRepository(ProfileFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.dateTimeHelper")
  public static void injectDateTimeHelper(ProfileFragment instance,
      TimeFormatter dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.backPressedClient")
  public static void injectBackPressedClient(ProfileFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.ProfileFragment.chatbotMessageAdapter")
  public static void injectChatbotMessageAdapter(ProfileFragment instance,
      ChatMessageAdapter chatbotMessageAdapter) {
    instance.chatbotMessageAdapter = chatbotMessageAdapter;
  }
}
