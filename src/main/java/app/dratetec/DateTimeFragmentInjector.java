/*
 * Fills an FnolDateTimeFragment's factory field with the ViewModelProvider.Factory taken from the
 * provider given to the package-private constructor.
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
public final class DateTimeFragmentInjector implements MembersInjector<FnolDateTimeFragment> {
    @Override
    public void injectMembers(FnolDateTimeFragment instance) {
        DateTimeFragmentInjector.injectFactory(instance, this.factoryProvider.get());
    }

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    /**
     * Package-private, so only code in this package can build the injector; the stored provider
     * lasts as long as the injector and is queried on each injectMembers call.
     */
    DateTimeFragmentInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.property.DateTimeFragment.factory")
    public static void injectFactory(FnolDateTimeFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
