/*
 * Supplies a GroupLeaderboardActivity with its view model factory through the Dagger
 * MembersInjector contract. The constructor only stores the provider. Each injectMembers call asks
 * the provider for a factory and passes it to the static setter, which assigns the activity's
 * field directly.
 */
package app.injection.leaderboard;

import androidx.lifecycle.ViewModelProvider;

import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GroupLeaderboardActivity_MembersInjector implements MembersInjector<GroupLeaderboardActivity> {
  /**
   * Read once per injectMembers call. Whether successive calls share one factory depends on the
   * binding behind this provider, not on this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GroupLeaderboardActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GroupLeaderboardActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records which activity field the setter writes. The method is static, so a
   * caller that already holds a factory can set it without an injector instance, and it assigns
   * whatever it is given, null included.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity.viewModelFactory")
  public static void injectViewModelFactory(GroupLeaderboardActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
