package app.config2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This factory takes no dependencies, so every get() builds a fresh RewardsViewModel. Only the factory
 * instance itself is a lazily created singleton.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigFactory implements Factory<RewardsViewModel> {
    @Override
    public RewardsViewModel get() {
        return createConfig();
    }

    public static ConfigFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static RewardsViewModel createConfig() {
        return new RewardsViewModel();
    }

    /**
     * The holder idiom delays creating INSTANCE until the first getInstance() call and relies on
     * class initialisation for thread safety.
     */
    private static final class SingletonHolder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();

        static ConfigFactory getInstance() {
            return INSTANCE;
        }
    }
}
