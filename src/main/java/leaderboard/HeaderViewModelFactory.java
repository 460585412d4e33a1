/*
 * Builds CreateGroupViewModel objects from a CreateGroupLeaderboardUseCase and a
 * GetGroupColorsUseCase. The constructor, or create, stores one provider for each. Every get pulls
 * one value from each provider, in that order, and passes both to newInstance, which calls the
 * view model's constructor.
 */
package leaderboard;

import app.leaderboard.usecase.CreateGroupLeaderboardUseCase;
import app.leaderboard.usecase.GetGroupColorsUseCase;

import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HeaderViewModelFactory implements Factory<CreateGroupViewModel> {
  // Providers are typed as Provider, which offers the get method used below.
  private final Provider<CreateGroupLeaderboardUseCase> firstProvider;

  private final Provider<GetGroupColorsUseCase> secondProvider;

  public HeaderViewModelFactory(Provider<CreateGroupLeaderboardUseCase> firstProvider,
      Provider<GetGroupColorsUseCase> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  // Both providers are read on every call and no view model is cached. Any sharing of the
  // dependencies between view models is decided by the providers, not by this factory.
  @Override
  public CreateGroupViewModel get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static HeaderViewModelFactory create(
      Provider<CreateGroupLeaderboardUseCase> firstProvider,
      Provider<GetGroupColorsUseCase> secondProvider) {
    return new HeaderViewModelFactory(firstProvider, secondProvider);
  }

  // Lets a caller that already holds both use cases build the view model without going through
  // providers.
  public static CreateGroupViewModel newInstance(CreateGroupLeaderboardUseCase first,
      GetGroupColorsUseCase second) {
    return new CreateGroupViewModel(first, second);
  }
}
