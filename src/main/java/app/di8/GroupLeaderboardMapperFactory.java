/*
 * Supplies a GroupLeaderboardMapper assembled from a GroupMemberMapper: get() resolves the member
 * mapper through its provider and passes it to MapperModule.INSTANCE.provideMemberDetailMapper.
 * The member mapper must be obtainable whenever get() runs, since it is not resolved earlier.
 */
package app.di8;

import app.mapper.GroupLeaderboardMapper;
import app.mapper.GroupMemberMapper;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GroupLeaderboardMapperFactory implements Factory<GroupLeaderboardMapper> {
  /**
   * Provider of the nested member mapper. It is kept unresolved until get() so the two mappers are
   * built in dependency order.
   */
  private final Provider<GroupMemberMapper> dataSourceProvider;

  public GroupLeaderboardMapperFactory(Provider<GroupMemberMapper> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GroupLeaderboardMapper get() {
    return provideGroupLeaderboardMapper(dataSourceProvider.get());
  }

  public static GroupLeaderboardMapperFactory create(Provider<GroupMemberMapper> dataSourceProvider) {
    return new GroupLeaderboardMapperFactory(dataSourceProvider);
  }

  /**
   * Delegates to the module and throws if it returns null, so an injected GroupLeaderboardMapper
   * is never null.
   */
  public static GroupLeaderboardMapper provideGroupLeaderboardMapper(GroupMemberMapper dataSource) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberDetailMapper(dataSource));
  }
}
