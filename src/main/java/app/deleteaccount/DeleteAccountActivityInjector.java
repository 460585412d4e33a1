/*
 * Supplies a DeleteAccountActivity with its session dependency. injectMembers takes one
 * SessionManager from the stored provider and passes it to the static setter, which writes it into
 * the activity's accountInfoProvider field.
 */
package app.deleteaccount;

import account.SessionManager;

import app.provider.Provider;

import com.cyrano.sense.presentation.feature.deleteaccount.DeleteAccountActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountActivityInjector implements MembersInjector<DeleteAccountActivity> {
    @Override
    public void injectMembers(DeleteAccountActivity instance) {
        // get() runs on every injection, so whether different activities share one SessionManager
        // depends on how the provider is built.
        DeleteAccountActivityInjector.injectAccountManager(instance, this.providersSessionManagerProvider.get());
    }

    private final Provider<SessionManager> providersSessionManagerProvider;

    DeleteAccountActivityInjector(
            Provider<SessionManager> providersSessionManagerProvider) {

        this.providersSessionManagerProvider = providersSessionManagerProvider;
    }

    @InjectedFieldSignature("com.cyrano.sense.presentation.feature.deleteaccount.DeleteAccountActivity.accountManager")
    public static void injectAccountManager(DeleteAccountActivity instance, SessionManager accountManager) {
        // Static, so the field can be set without an injector object; nothing checks for null, so
        // a null SessionManager is stored as is.
        instance.accountInfoProvider = accountManager;
    }
}
