/*
 * Supplies a GroupLeaderboardResponseMapper that depends on a GroupMemberDataMapper. get() obtains
 * the member data mapper from the provider and passes it to
 * MapperModule.INSTANCE.provideMemberSummaryMapper. A null from the module is rejected with an
 * exception.
 */
package app.di8;

import app.mapper.GroupLeaderboardResponseMapper;
import app.mapper.GroupMemberDataMapper;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GroupLeaderboardResponseMapperFactory implements Factory<GroupLeaderboardResponseMapper> {
  /**
   * Unresolved provider for the inner mapper. Calling get() on it is deferred until this factory's
   * own get() runs.
   */
  private final Provider<GroupMemberDataMapper> dataSourceProvider;

  public GroupLeaderboardResponseMapperFactory(Provider<GroupMemberDataMapper> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GroupLeaderboardResponseMapper get() {
    return provideGroupLeaderboardResponseMapper(dataSourceProvider.get());
  }

  public static GroupLeaderboardResponseMapperFactory create(Provider<GroupMemberDataMapper> dataSourceProvider) {
    return new GroupLeaderboardResponseMapperFactory(dataSourceProvider);
  }

  /**
   * Callers that already hold a GroupMemberDataMapper can build the response mapper here without
   * going through a provider. The same null check applies.
   */
  public static GroupLeaderboardResponseMapper provideGroupLeaderboardResponseMapper(GroupMemberDataMapper dataSource) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberSummaryMapper(dataSource));
  }
}
