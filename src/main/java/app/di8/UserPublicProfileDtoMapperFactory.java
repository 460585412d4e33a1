/*
 * Provides a UserPublicProfileDtoMapper from MapperModule.INSTANCE.provideMemberStatusMapper,
 * checking the result for null before returning it.
 */
package app.di8;

import app.mapper.UserPublicProfileDtoMapper;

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
public final class UserPublicProfileDtoMapperFactory implements Factory<UserPublicProfileDtoMapper> {
  @Override
  public UserPublicProfileDtoMapper get() {
    return proxyProvideMemberStatusMapper();
  }

  public static UserPublicProfileDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPublicProfileDtoMapper proxyProvideMemberStatusMapper() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberStatusMapper());
  }

  // Holder idiom: the nested class is not initialized until create() first reads INSTANCE, and the
  // JVM guarantees that this initialization runs once across threads.
  private static final class InstanceHolder {
    private static final UserPublicProfileDtoMapperFactory INSTANCE =
        new UserPublicProfileDtoMapperFactory();
  }
}
