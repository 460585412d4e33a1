/*
 * Gives a DamageToContentFragment its ViewModelProvider.Factory. injectMembers fetches one from
 * the stored provider, and the static injectFactory assigns it to the fragment's factory field.
 */
package app.dratetec;

import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;

import dagger.MembersInjector;
import fnol.DamageToContentFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DamageToContentFragmentInjector implements MembersInjector<DamageToContentFragment> {
    @Override
    public void injectMembers(DamageToContentFragment instance) {
        // The provider is queried on every injection rather than once in the constructor, so each
        // injected fragment gets whatever the provider returns at that moment.
        DamageToContentFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    DamageToContentFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.DamageToContentFragment.factory")
    public static void injectFactory(DamageToContentFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
