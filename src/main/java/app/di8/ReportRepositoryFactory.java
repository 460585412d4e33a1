/*
 * Supplies a UserProfileEntityMapper from MapperModule.provideMemberRoleMapper; the stateless
 * factory is shared through a lazily loaded holder, and get() calls provide() every time, which
 * rejects a null mapper.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.mapper.UserProfileEntityMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReportRepositoryFactory implements Factory<UserProfileEntityMapper> {
  @Override
  public UserProfileEntityMapper get() {
    return provide();
  }

  public static ReportRepositoryFactory create() {
    return ReportHolder.getInstance();
  }

  public static UserProfileEntityMapper provide() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberRoleMapper());
  }

  /**
   * JVM class initialization builds INSTANCE once, the first time create() runs.
   */
  private static final class ReportHolder {
    private static final ReportRepositoryFactory INSTANCE = new ReportRepositoryFactory();

    static ReportRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
