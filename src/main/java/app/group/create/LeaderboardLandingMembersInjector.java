package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.GroupLeaderboardMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import analytics.BackPressedDispatcher;

import repository.UserRepository;

import chat.ChatMessageAdapter;

/**
 * Marks that an injected field here is qualified; the matching binding must carry the same
 * qualifier or the graph fails to build.
 */
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class LeaderboardLandingMembersInjector implements MembersInjector<LeaderboardLandingFragment> {
  /**
   * Each setter overwrites the field, so calling it twice replaces the earlier instance.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.backPressedClient")
  public static void injectBackPressedClient(LeaderboardLandingFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.groupLeaderboardDataMapper")
  public static void injectGroupLeaderboardDataMapper(LeaderboardLandingFragment instance,
      GroupLeaderboardMapper groupLeaderboardDataMapper) {
    instance.groupLeaderboardDataMapper = groupLeaderboardDataMapper;
  }

  /**
   * Assigns the repository as given; a null argument is stored unchecked.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.userRepository")
  public static void injectUserRepository(LeaderboardLandingFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Field name differs from the parameter type name, so the signature string must match the field,
   * not the type.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.chatbotMessageAdapter")
  public static void injectChatbotMessageAdapter(LeaderboardLandingFragment instance,
      ChatMessageAdapter chatbotMessageAdapter) {
    instance.chatbotMessageAdapter = chatbotMessageAdapter;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.viewModelFactory")
  public static void injectViewModelFactory(LeaderboardLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
