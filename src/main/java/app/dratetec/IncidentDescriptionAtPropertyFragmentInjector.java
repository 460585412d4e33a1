/*
 * Sets the factory field of an FnolDescriptionFragment. The constructor keeps a provider of
 * ViewModelProvider.Factory, and injectMembers calls get() on it and passes the result to the
 * static injectFactory.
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
public final class IncidentDescriptionAtPropertyFragmentInjector implements MembersInjector<FnolDescriptionFragment> {
    @Override
    public void injectMembers(FnolDescriptionFragment instance) {
        IncidentDescriptionAtPropertyFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    IncidentDescriptionAtPropertyFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.IncidentDescriptionAtPropertyFragment.factory")
    public static void injectFactory(FnolDescriptionFragment instance, ViewModelProvider.Factory factory) {
        // A plain field assignment: any factory already on the fragment is replaced, and nothing
        // else on the fragment changes.
        instance.factory = factory;
    }
}
