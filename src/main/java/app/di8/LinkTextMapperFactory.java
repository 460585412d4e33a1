/*
 * Returns a LinkTextMapper obtained from MapperModule.INSTANCE.provideProgressTimelineMapper,
 * through a stateless factory kept as one shared instance.
 */
package app.di8;

import mapper.LinkTextMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkTextMapperFactory implements Factory<LinkTextMapper> {
  @Override
  public LinkTextMapper get() {
    return proxyProvideProgressTimelineMapper();
  }

  public static LinkTextMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkTextMapper proxyProvideProgressTimelineMapper() {
    return Preconditions.checkNotNullFromProvides(
        MapperModule.INSTANCE.provideProgressTimelineMapper());
  }

  // Class initialization creates INSTANCE on first access from create(), and the JVM makes sure
  // that happens once even with concurrent callers.
  private static final class InstanceHolder {
    private static final LinkTextMapperFactory INSTANCE = new LinkTextMapperFactory();
  }
}
