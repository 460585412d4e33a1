/*
 * Supplies a UserProfileDtoMapper from MapperModule.provideMemberProfileMapper, with no
 * dependencies; create() returns one shared factory, and get() forwards to provide(), which throws
 * NullPointerException if the module returns null.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.mapper.UserProfileDtoMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseFactory implements Factory<UserProfileDtoMapper> {
  @Override
  public UserProfileDtoMapper get() {
    return provide();
  }

  public static DatabaseFactory create() {
    return DatabaseHolder.getInstance();
  }

  public static UserProfileDtoMapper provide() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberProfileMapper());
  }

  /**
   * The nested class defers building INSTANCE until create() first touches it.
   */
  private static final class DatabaseHolder {
    private static final DatabaseFactory INSTANCE = new DatabaseFactory();

    static DatabaseFactory getInstance() {
      return INSTANCE;
    }
  }
}
