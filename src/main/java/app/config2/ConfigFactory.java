package app.config2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This factory takes no dependencies, so every get() builds a fresh Config. Only the factory
 * instance itself is a lazily created singleton.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigFactory implements Factory<Config> {
    @Override
    public Config get() {
        return createConfig();
    }

    public static ConfigFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static Config createConfig() {
        return new Config();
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
