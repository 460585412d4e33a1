package app.group.create;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.GroupLeaderboardMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import analytics.BackPressedDispatcher;

import user.UserRepository;

import chat.ChatMessageAdapter;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class LeaderboardLandingMembersInjector implements MembersInjector<TripsContentFragment> {
  /**
   * Source for the back-press dispatcher; asked once each time injectMembers runs.
   */
  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  /**
   * Source for the group leaderboard mapper written to groupLeaderboardDataMapper.
   */
  private final Provider<GroupLeaderboardMapper> groupLeaderboardDataMapperProvider;

  /**
   * Source for the user repository written to userRepository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Source for the chat message adapter written to chatbotMessageAdapter.
   */
  private final Provider<ChatMessageAdapter> chatbotMessageAdapterProvider;

  /**
   * Source for the view-model factory, written last during injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The five providers must arrive in this order; swapping two of the same type would set the
   * wrong field without any compile error.
   */
  public LeaderboardLandingMembersInjector(Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<GroupLeaderboardMapper> groupLeaderboardDataMapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatMessageAdapter> chatbotMessageAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.backPressedClientProvider = backPressedClientProvider;
    this.groupLeaderboardDataMapperProvider = groupLeaderboardDataMapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatbotMessageAdapterProvider = chatbotMessageAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TripsContentFragment instance) {
    // Fields are set one by one in this order; if, say, the third provider throws, the first two
    // fields are already assigned and the last three stay as they were.
    injectBackPressedClient(instance, backPressedClientProvider.get());
    injectGroupLeaderboardDataMapper(instance, groupLeaderboardDataMapperProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectChatbotMessageAdapter(instance, chatbotMessageAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.backPressedClient")
  public static void injectBackPressedClient(TripsContentFragment instance,
      BackPressedDispatcher backPressedClient) {
    // A plain field write reachable from this package; a later call replaces the dispatcher.
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.groupLeaderboardDataMapper")
  public static void injectGroupLeaderboardDataMapper(TripsContentFragment instance,
      GroupLeaderboardMapper groupLeaderboardDataMapper) {
    // A plain field write reachable from this package; a later call replaces the mapper.
    instance.groupLeaderboardDataMapper = groupLeaderboardDataMapper;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.userRepository")
  public static void injectUserRepository(TripsContentFragment instance,
      UserRepository userRepository) {
    // A plain field write reachable from this package; a later call replaces the repository.
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.chatbotMessageAdapter")
  public static void injectChatbotMessageAdapter(TripsContentFragment instance,
      ChatMessageAdapter chatbotMessageAdapter) {
    // A plain field write reachable from this package; a later call replaces the adapter.
    instance.chatbotMessageAdapter = chatbotMessageAdapter;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.fragments.LeaderboardLandingFragment.viewModelFactory")
  public static void injectViewModelFactory(TripsContentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write reachable from this package; a later call replaces the factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
