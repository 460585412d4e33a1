/*
 * Supplies a RewardTypeMapper from MapperModule.INSTANCE.provideProgressHistoryMapper, which needs
 * no inputs. The factory is stateless, so create() returns one shared factory object.
 */
package app.di8;

import mapper.RewardTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardTypeMapperFactory implements Factory<RewardTypeMapper> {
  @Override
  public RewardTypeMapper get() {
    return provideInstance();
  }

  public static RewardTypeMapper provideInstance() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideProgressHistoryMapper());
  }

  public static RewardTypeMapperFactory create() {
    return Holder.getInstance();
  }

  private static final class Holder {
    /**
     * Holder idiom: the instance is built on the first create() call, once, and class
     * initialization publishes it safely to all threads.
     */
    private static final RewardTypeMapperFactory INSTANCE = new RewardTypeMapperFactory();

    static RewardTypeMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
