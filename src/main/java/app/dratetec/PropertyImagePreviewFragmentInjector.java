/*
 * Injects a DamageImageFragment's factory field. injectMembers reads one ViewModelProvider.Factory
 * from the provider given at construction and passes it to injectFactory, which stores it.
 */
package app.dratetec;

import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PropertyImagePreviewFragmentInjector implements MembersInjector<DamageImageFragment> {
    @Override
    public void injectMembers(DamageImageFragment instance) {
        PropertyImagePreviewFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    PropertyImagePreviewFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.PropertyImagePreviewFragment.factory")
    public static void injectFactory(DamageImageFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
