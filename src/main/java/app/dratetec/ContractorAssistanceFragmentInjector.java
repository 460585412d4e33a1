/*
 * Gives a ContractorListFragment two dependencies: a ContractorDetailsAdapter and a
 * ViewModelProvider.Factory. injectMembers takes each from its own provider and passes it to a
 * static setter that writes the matching field. The adapter is set before the factory, though
 * neither setter reads the other's field.
 */
package app.dratetec;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.adapter.ContractorDetailsAdapter;
import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ContractorAssistanceFragmentInjector implements MembersInjector<ContractorListFragment> {
    @Override
    public void injectMembers(ContractorListFragment instance) {
        // Each call asks the providers again, so injecting the same fragment twice overwrites both
        // fields with whatever the providers return the second time.
        ContractorAssistanceFragmentInjector.injectContractorListAdapter(instance, this.contractorListAdapterProvider.get());
        ContractorAssistanceFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ContractorDetailsAdapter> contractorListAdapterProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    ContractorAssistanceFragmentInjector(
            Provider<ContractorDetailsAdapter> contractorListAdapterProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.contractorListAdapterProvider = contractorListAdapterProvider;
        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.ContractorAssistanceFragment.contractorListAdapter")
    public static void injectContractorListAdapter(ContractorListFragment instance, ContractorDetailsAdapter contractorListAdapter) {
        instance.contractorListAdapter =  contractorListAdapter;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.ContractorAssistanceFragment.factory")
    public static void injectFactory(ContractorListFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
