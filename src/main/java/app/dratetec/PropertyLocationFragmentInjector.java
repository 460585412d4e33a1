/*
 * Sets the factory field of an FnolLocationFragment to a ViewModelProvider.Factory. Each time
 * injectMembers is called, it gets a factory from the provider the constructor stored.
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
public final class PropertyLocationFragmentInjector implements MembersInjector<FnolLocationFragment> {
    @Override
    public void injectMembers(FnolLocationFragment instance) {
        PropertyLocationFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    PropertyLocationFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.PropertyLocationFragment.factory")
    public static void injectFactory(FnolLocationFragment instance, ViewModelProvider.Factory factory) {
        // Stores the given factory directly; nothing here checks the argument, so a null factory
        // is stored as null.
        instance.factory = factory;
    }
}
