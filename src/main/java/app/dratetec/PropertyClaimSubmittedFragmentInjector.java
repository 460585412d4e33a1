/*
 * Supplies an FnolOverviewFragment with its ViewModelProvider.Factory. injectMembers fetches one
 * from the stored provider and assigns it through injectFactory.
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
public final class PropertyClaimSubmittedFragmentInjector implements MembersInjector<FnolOverviewFragment> {
    @Override
    public void injectMembers(FnolOverviewFragment instance) {
        // The factory is taken from the provider at call time and written to the fragment; calling
        // injectMembers again replaces the earlier factory with a newly fetched one.
        PropertyClaimSubmittedFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    PropertyClaimSubmittedFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.PropertyClaimSubmittedFragment.factory")
    public static void injectFactory(FnolOverviewFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
