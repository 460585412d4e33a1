/*
 * Supplies a GroupMemberDataMapper from MapperModule.INSTANCE.provideMemberListMapper, which takes
 * no inputs. The factory therefore holds no state, and create() hands out one shared factory
 * object.
 */
package app.di8;

import app.mapper.GroupMemberDataMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GroupMemberDataMapperFactory implements Factory<GroupMemberDataMapper> {
  @Override
  public GroupMemberDataMapper get() {
    return provideInstance();
  }

  public static GroupMemberDataMapper provideInstance() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideMemberListMapper());
  }

  public static GroupMemberDataMapperFactory create() {
    return Holder.getInstance();
  }

  /**
   * Holder idiom: INSTANCE is built when Holder is first loaded, on the first create() call. Class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class Holder {
    private static final GroupMemberDataMapperFactory INSTANCE = new GroupMemberDataMapperFactory();

    static GroupMemberDataMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
