/*
 * Supplies a UserPublicProfileEntityMapper from MapperModule.provideMemberAvatarMapper without
 * inputs; create() returns one shared factory, and get() calls provide(), which throws
 * NullPointerException on a null module result.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.mapper.UserPublicProfileEntityMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsFactory implements Factory<UserPublicProfileEntityMapper> {
  @Override
  public UserPublicProfileEntityMapper get() {
    return provide();
  }

  public static SettingsFactory create() {
    return SettingsHolder.getInstance();
  }

  public static UserPublicProfileEntityMapper provide() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberAvatarMapper());
  }

  /**
   * Holding INSTANCE in a nested class defers its creation until the first create() call.
   */
  private static final class SettingsHolder {
    private static final SettingsFactory INSTANCE = new SettingsFactory();

    static SettingsFactory getInstance() {
      return INSTANCE;
    }
  }
}
