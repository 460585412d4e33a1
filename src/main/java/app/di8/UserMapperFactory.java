/*
 * Provides a UserMapper taken from MapperModule.INSTANCE.provideMemberGroupMapper through a single
 * shared, stateless factory.
 */
package app.di8;

import app.mapper.UserMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserMapperFactory implements Factory<UserMapper> {
  @Override
  public UserMapper get() {
    return proxyProvideMemberGroupMapper();
  }

  // Always returns the same holder instance, which class initialization creates lazily and once.
  public static UserMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMapper proxyProvideMemberGroupMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberGroupMapper());
  }

  private static final class InstanceHolder {
    private static final UserMapperFactory INSTANCE = new UserMapperFactory();
  }
}
