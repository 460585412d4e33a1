/*
 * Fills all six injected fields of a BaseRootFragment from providers, for any view model type T.
 * The constructor keeps one provider per field and calls none of them. injectMembers takes one
 * value from each provider and hands it to the matching static setter, which assigns the field
 * directly. Two providers yield dagger Lazy wrappers, so the fragment builds the focus manager and
 * the back-press dispatcher only when it first calls get on them.
 */
package app.roots;

import androidx.lifecycle.ViewModelProvider;

import app.backpress.BackPressedDispatcher;
import app.permission.PermissionHelper;
import app.view.focus.FocusTracker2;
import app.view.focus.FocusTracker;

import com.cyrano.sense.roots.viewmodels.FocusAwareViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
public final class BaseRootFragment_MembersInjector<T extends FocusAwareViewModel> implements MembersInjector<BaseRootFragment<T>> {
    private final Provider<FocusTracker> focusClientProvider;
    private final Provider<Lazy<FocusTracker2>> focusManagerLazyProvider;
    /**
     * Matches the ForSection qualifier named in QualifierMetadata, so it resolves the qualified
     * dispatcher binding rather than an unqualified one.
     */
    private final Provider<Lazy<BackPressedDispatcher>> backPressedManagerLazyProvider;
    private final Provider<PermissionHelper> permissionsManagerProvider;
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Storing the providers without calling them means no dependency is built until injectMembers
     * runs.
     */
    public BaseRootFragment_MembersInjector(Provider<FocusTracker> focusClientProvider, Provider<Lazy<FocusTracker2>> focusManagerLazyProvider, Provider<Lazy<BackPressedDispatcher>> backPressedManagerLazyProvider, Provider<PermissionHelper> permissionsManagerProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.focusClientProvider = focusClientProvider;
        this.focusManagerLazyProvider = focusManagerLazyProvider;
        this.backPressedManagerLazyProvider = backPressedManagerLazyProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Each static setter overwrites its field unconditionally, so a null value replaces any
     * earlier one. Keeping them static lets code that already holds the values set fields without
     * an injector instance.
     */
    @InjectedFieldSignature("com.cyrano.sense.roots.BaseRootFragment.backPressedManagerLazy")
    public static <T extends FocusAwareViewModel> void injectBackPressedManagerLazy(BaseRootFragment<T> instance, Lazy<BackPressedDispatcher> backPressedManagerLazy) {
        instance.backPressedManagerLazy = backPressedManagerLazy;
    }

    @InjectedFieldSignature("com.cyrano.sense.roots.BaseRootFragment.dispatchingAndroidInjector")
    public static <T extends FocusAwareViewModel> void injectDispatchingAndroidInjector(BaseRootFragment<T> instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    @InjectedFieldSignature("com.cyrano.sense.roots.BaseRootFragment.focusClient")
    public static <T extends FocusAwareViewModel> void injectFocusClient(BaseRootFragment<T> instance, FocusTracker focusClient) {
        instance.focusClient = focusClient;
    }

    @InjectedFieldSignature("com.cyrano.sense.roots.BaseRootFragment.focusManagerLazy")
    public static <T extends FocusAwareViewModel> void injectFocusManagerLazy(BaseRootFragment<T> instance, Lazy<FocusTracker2> focusManagerLazy) {
        instance.focusManagerLazy = focusManagerLazy;
    }

    @InjectedFieldSignature("com.cyrano.sense.roots.BaseRootFragment.permissionsManager")
    public static <T extends FocusAwareViewModel> void injectPermissionsManager(BaseRootFragment<T> instance, PermissionHelper permissionsManager) {
        instance.permissionsManager = permissionsManager;
    }

    @InjectedFieldSignature("com.cyrano.sense.roots.BaseRootFragment.viewModelFactory")
    public static <T extends FocusAwareViewModel> void injectViewModelFactory(BaseRootFragment<T> instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Must complete before the fragment's onCreate, which reads viewModelFactory through
     * createViewModel. The shown subclasses ensure this by injecting in onAttach before calling
     * super. Each provider is called once per injection, in the order below.
     */
    @Override
    public void injectMembers(BaseRootFragment<T> instance) {
        injectFocusClient(instance, focusClientProvider.get());
        injectFocusManagerLazy(instance, focusManagerLazyProvider.get());
        injectBackPressedManagerLazy(instance, backPressedManagerLazyProvider.get());
        injectPermissionsManager(instance, permissionsManagerProvider.get());
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
