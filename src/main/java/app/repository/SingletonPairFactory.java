/*
 * Creates AppRepository objects. get() fetches the API object and the ProfileService from the two
 * providers and passes them to createInstance, which calls the AppRepository constructor. The
 * scope metadata names Singleton, but get() builds a new repository on every call, so a single
 * shared instance can only come from something that caches this factory's result.
 */
package app.repository;

import app.cyrano.api.CyranoApi;
import app.cyrano.api.ProfileService;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonPairFactory implements Factory<AppRepository> {
    private final Provider<CyranoApi> firstProvider;
    private final Provider<ProfileService> secondProvider;

    public SingletonPairFactory(Provider<CyranoApi> firstProvider, Provider<ProfileService> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public AppRepository get() {
        // The API provider is read before the ProfileService provider; if the first throws, the
        // second is never asked.
        return createInstance(this.firstProvider.get(), this.secondProvider.get());
    }

    public static SingletonPairFactory create(Provider<CyranoApi> firstProvider, Provider<ProfileService> secondProvider) {
        return new SingletonPairFactory(firstProvider, secondProvider);
    }

    /**
     * Builds a repository directly from values the caller already holds, with no providers
     * involved.
     */
    public static AppRepository createInstance(CyranoApi firstProvider, ProfileService secondProvider) {
        return new AppRepository(firstProvider, secondProvider);
    }
}
