/*
 * Supplies the insurance and chat adapters, each built with its no-argument constructor.
 */
package app.di8

import app.insurance.adapter.AutoPolicyAdapter
import app.insurance.adapter.ContractorDetailsAdapter
import app.insurance.adapter.PolicyAdapter
import app.insurance.adapter.PolicyDocumentAdapter
import app.insurance.adapter.PolicyListAdapter
import app.insurance.adapter.PropertyPolicyAdapter
import chat.ChatMessageAdapter
import dagger.Module
import dagger.Provides

@Module
object StaticDataModule {

    @Provides
    fun provideChatMessageAdapter(): ChatMessageAdapter = ChatMessageAdapter()

    @Provides
    fun provideContractorDetailsAdapter(): ContractorDetailsAdapter = ContractorDetailsAdapter()

    @Provides
    fun providePolicyListAdapter(): PolicyListAdapter = PolicyListAdapter()

    @Provides
    fun providePolicyAdapter(): PolicyAdapter = PolicyAdapter()

    @Provides
    fun providePolicyDocumentAdapter(): PolicyDocumentAdapter = PolicyDocumentAdapter()

    @Provides
    fun providePropertyPolicyAdapter(): PropertyPolicyAdapter = PropertyPolicyAdapter()

    @Provides
    fun provideAutoPolicyAdapter(): AutoPolicyAdapter = AutoPolicyAdapter()
}
