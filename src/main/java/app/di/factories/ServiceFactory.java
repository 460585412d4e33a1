/*
 * Dagger-generated factory that builds a SupportViewModel from six injected providers. The
 * constructor and create() only store the providers, so no dependency is resolved until get()
 * runs. get() pulls one value from each provider and hands them to newInstance, which calls the
 * SupportViewModel constructor. The scope metadata is empty, so nothing here caches the result,
 * and each get() call builds a new view model.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.provider.Provider;
import app.permission.DataStore;
import app.power.BatteryOptimizationPolicy;
import logging.EventLogger;
import app.debug.DebugPreferences;
import user.UserRepository;
import settings.PreferencesStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<SupportViewModel> {
    private final Provider<PreferencesStore> cacheProvider;
    private final Provider<EventLogger> configProvider;
    private final Provider<UserRepository> dataSourceProvider;
    private final Provider<BatteryOptimizationPolicy> mapperProvider;
    private final Provider<DataStore> networkProvider;
    private final Provider<DebugPreferences> nodeProvider;

    @Override
    public SupportViewModel get() {
        // The argument order must match newInstance and the SupportViewModel constructor. Field
        // names do not describe their types: nodeProvider supplies the DebugPreferences passed
        // first, and configProvider supplies the EventLogger passed last.
        return newInstance(this.nodeProvider.get(), this.dataSourceProvider.get(), this.cacheProvider.get(), this.networkProvider.get(), this.mapperProvider.get(), this.configProvider.get());
    }

    public ServiceFactory(Provider<DebugPreferences> nodeProvider, Provider<UserRepository> dataSourceProvider, Provider<PreferencesStore> cacheProvider, Provider<DataStore> networkProvider, Provider<BatteryOptimizationPolicy> mapperProvider, Provider<EventLogger> configProvider) {
        this.nodeProvider = nodeProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.mapperProvider = mapperProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(Provider<DebugPreferences> nodeProvider, Provider<UserRepository> dataSourceProvider, Provider<PreferencesStore> cacheProvider, Provider<DataStore> networkProvider, Provider<BatteryOptimizationPolicy> mapperProvider, Provider<EventLogger> configProvider) {
        return new ServiceFactory(nodeProvider, dataSourceProvider, cacheProvider, networkProvider, mapperProvider, configProvider);
    }

    /**
     * Calls the constructor directly rather than going through SessionModule, so no
     * provides-method null check applies here.
     */
    public static SupportViewModel newInstance(DebugPreferences navigator2, UserRepository userRepository, PreferencesStore preferencesStore, DataStore dataStore, BatteryOptimizationPolicy batteryOptimizationPolicy, EventLogger eventLogger) {
        return new SupportViewModel(navigator2, userRepository, preferencesStore, dataStore, batteryOptimizationPolicy, eventLogger);
    }
}
