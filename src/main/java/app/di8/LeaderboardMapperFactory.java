/*
 * Supplies a LeaderboardMapper from MapperModule.INSTANCE.provideMemberStatsMapper, which takes no
 * arguments. The factory is therefore stateless, and create() always returns the same factory
 * object.
 */
package app.di8;

import app.mapper.LeaderboardMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LeaderboardMapperFactory implements Factory<LeaderboardMapper> {
  @Override
  public LeaderboardMapper get() {
    return provideInstance();
  }

  public static LeaderboardMapper provideInstance() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberStatsMapper());
  }

  public static LeaderboardMapperFactory create() {
    return Holder.getInstance();
  }

  private static final class Holder {
    /**
     * Created once, when Holder is first loaded by a create() call. JVM class initialization
     * guarantees a single instance across threads.
     */
    private static final LeaderboardMapperFactory INSTANCE = new LeaderboardMapperFactory();

    static LeaderboardMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
