/*
 * Builds UserRepositoryImpl instances from five providers: one for a database and four for user
 * profile and public profile mappers, covering DTO and entity forms. get reads every provider once
 * and passes the values to newInstance. create and newInstance let callers obtain either the
 * factory or a repository through static calls.
 */
package app.data.profile;

import com.cyrano.sense.datarepository.local.CyranoDatabase;

import app.mapper.UserProfileDtoMapper;
import app.mapper.UserProfileEntityMapper;
import app.mapper.UserPublicProfileDtoMapper;
import app.mapper.UserPublicProfileEntityMapper;

import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class DataSourceFactory implements Factory<UserRepositoryImpl> {
  // Supplies the database, which becomes the repository's first constructor argument.
  private final Provider<CyranoDatabase> localSourceProvider;

  // get and newInstance pass arguments in field order: database, then the profile DTO, profile
  // entity, public profile DTO and public profile entity mappers.
  private final Provider<UserProfileDtoMapper> remoteSourceProvider;

  private final Provider<UserProfileEntityMapper> dataSourceProvider;

  private final Provider<UserPublicProfileDtoMapper> databaseProvider;

  private final Provider<UserPublicProfileEntityMapper> serviceProvider;

  public DataSourceFactory(Provider<CyranoDatabase> localSourceProvider,
      Provider<UserProfileDtoMapper> remoteSourceProvider,
      Provider<UserProfileEntityMapper> dataSourceProvider,
      Provider<UserPublicProfileDtoMapper> databaseProvider,
      Provider<UserPublicProfileEntityMapper> serviceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call reads every provider anew and returns a newly constructed repository, because this
    // class keeps no instance between calls even though its scope metadata names Singleton.
    return newInstance(localSourceProvider.get(), remoteSourceProvider.get(), dataSourceProvider.get(), databaseProvider.get(), serviceProvider.get());
  }

  public static DataSourceFactory create(Provider<CyranoDatabase> localSourceProvider,
      Provider<UserProfileDtoMapper> remoteSourceProvider,
      Provider<UserProfileEntityMapper> dataSourceProvider,
      Provider<UserPublicProfileDtoMapper> databaseProvider,
      Provider<UserPublicProfileEntityMapper> serviceProvider) {
    return new DataSourceFactory(localSourceProvider, remoteSourceProvider, dataSourceProvider, databaseProvider, serviceProvider);
  }

  public static UserRepositoryImpl newInstance(CyranoDatabase localSource, UserProfileDtoMapper remoteSource,
                                        UserProfileEntityMapper dataSource, UserPublicProfileDtoMapper database,
                                        UserPublicProfileEntityMapper service) {
    // Builds a repository directly from values the caller already holds, with no providers
    // involved.
    return new UserRepositoryImpl(localSource, remoteSource, dataSource, database, service);
  }
}
