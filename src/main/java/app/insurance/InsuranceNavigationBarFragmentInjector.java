/*
 * Injects an InsuranceFragment with three dependencies: a BackPressedDispatcher, a
 * ChatMessageAdapter and a ViewModelProvider.Factory. Each comes from its own provider passed to
 * the package-private constructor. injectMembers fetches them one at a time and writes each into
 * the matching fragment field through a static setter.
 */
package app.insurance;

import androidx.lifecycle.ViewModelProvider;

import analytics.BackPressedDispatcher;

import app.provider.Provider;

import chat.ChatMessageAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class InsuranceNavigationBarFragmentInjector implements MembersInjector<InsuranceFragment> {
    @Override
    public void injectMembers(InsuranceFragment instance) {
        // The order is back-press client, then chat adapter, then factory; if a later provider
        // throws, the earlier fields are already set.
        InsuranceNavigationBarFragmentInjector.injectBackPressedClient(instance, this.backPressedClientProvider.get());
        InsuranceNavigationBarFragmentInjector.injectChatbotMessageAdapter(instance, this.chatbotMessageAdapterProvider.get());
        InsuranceNavigationBarFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ChatMessageAdapter> chatbotMessageAdapterProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    private final Provider<BackPressedDispatcher> backPressedClientProvider;

    /**
     * The constructor takes the adapter, factory and back-press providers in a different order
     * from the one injectMembers uses, so callers must follow this signature. The three provider
     * types differ, so a mismatch fails to compile.
     */
    InsuranceNavigationBarFragmentInjector(
            Provider<ChatMessageAdapter> chatbotMessageAdapterProvider,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<BackPressedDispatcher> backPressedClientProvider) {

        this.chatbotMessageAdapterProvider = chatbotMessageAdapterProvider;
        this.factoryProvider = factoryProvider;
        this.backPressedClientProvider = backPressedClientProvider;
    }

    @InjectedFieldSignature("com.cyrano.sense.presentation.feature.insurance.InsuranceNavigationBarFragment.backPressedClient")
    public static void injectBackPressedClient(InsuranceFragment instance, BackPressedDispatcher backPressedClient) {
        // Overwrites any dispatcher the fragment already holds; nothing checks for null.
        instance.backPressedClient = backPressedClient;
    }

    @InjectedFieldSignature("com.cyrano.sense.presentation.feature.insurance.InsuranceNavigationBarFragment.chatbotMessageAdapter")
    public static void injectChatbotMessageAdapter(InsuranceFragment instance, ChatMessageAdapter chatbotMessageAdapter) {
        // The adapter is whatever the provider returns; if that provider creates a new object per
        // call, each injected fragment gets its own adapter.
        instance.chatbotMessageAdapter =  chatbotMessageAdapter;
    }

    @InjectedFieldSignature("com.cyrano.sense.presentation.feature.insurance.InsuranceNavigationBarFragment.factory")
    public static void injectFactory(InsuranceFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
