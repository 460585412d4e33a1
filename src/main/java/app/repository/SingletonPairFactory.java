package app.repository;

import app.api.ApiService;
import app.cyrano.api.ProfileService;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope metadata marks AppRepository for single-instance scoping. This factory still
 * builds a new repository on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonPairFactory implements Factory<AppRepository> {
    private final Provider<ApiService> firstProvider;
    private final Provider<ProfileService> secondProvider;

    public SingletonPairFactory(Provider<ApiService> firstProvider, Provider<ProfileService> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public AppRepository get() {
        // The API service is resolved before the profile service, matching the order of the
        // AppRepository constructor.
        return createInstance(this.firstProvider.get(), this.secondProvider.get());
    }

    public static SingletonPairFactory create(Provider<ApiService> firstProvider, Provider<ProfileService> secondProvider) {
        return new SingletonPairFactory(firstProvider, secondProvider);
    }

    public static AppRepository createInstance(ApiService firstProvider, ProfileService secondProvider) {
        return new AppRepository(firstProvider, secondProvider);
    }
}
