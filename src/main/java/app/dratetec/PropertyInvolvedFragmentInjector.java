/*
 * Injects an FnolPropertyFragmentFactory with two values: a ViewModelProvider.Factory and a
 * PropertyPolicyAdapter. injectMembers fetches each from its own provider and hands it to the
 * static setter for the matching field, the factory first and the policy adapter second. The two
 * setters do not depend on each other.
 */
package app.dratetec;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.adapter.PropertyPolicyAdapter;
import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PropertyInvolvedFragmentInjector implements MembersInjector<FnolPropertyFragmentFactory> {
    @Override
    public void injectMembers(FnolPropertyFragmentFactory instance) {
        PropertyInvolvedFragmentInjector.injectFactory(instance, this.factoryProvider.get());
        // If this get() throws, the factory field is already set but policyListAdapter is not,
        // which leaves the instance only partly injected.
        PropertyInvolvedFragmentInjector.injectPolicyListAdapter(instance, this.policyListAdapterProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    private final Provider<PropertyPolicyAdapter> policyListAdapterProvider;

    /**
     * Parameter order decides the wiring: the first provider feeds factory and the second feeds
     * policyListAdapter. The two provider types differ, so swapping them will not compile.
     */
    PropertyInvolvedFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<PropertyPolicyAdapter> policyListAdapterProvider) {

        this.factoryProvider = factoryProvider;
        this.policyListAdapterProvider = policyListAdapterProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.PropertyInvolvedFragment.factory")
    public static void injectFactory(FnolPropertyFragmentFactory instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.PropertyInvolvedFragment.policyListAdapter")
    public static void injectPolicyListAdapter(FnolPropertyFragmentFactory instance, PropertyPolicyAdapter policyListAdapter) {
        instance.policyListAdapter =  policyListAdapter;
    }
}
