/*
 * Injects a DamagePropertyFragment with a single ViewModelProvider.Factory. injectMembers fetches
 * it from the stored provider, and injectFactory writes it into the fragment's factory field.
 */
package app.dratetec;

import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;

import dagger.MembersInjector;
import fnol.DamagePropertyFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DamageToPropertyFragmentInjector implements MembersInjector<DamagePropertyFragment> {
    @Override
    public void injectMembers(DamagePropertyFragment instance) {
        // Neither the instance nor the provided factory is null-checked; a null instance fails
        // with a NullPointerException when injectFactory writes the field.
        DamageToPropertyFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    DamageToPropertyFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.DamageToPropertyFragment.factory")
    public static void injectFactory(DamagePropertyFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
