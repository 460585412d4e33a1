/*
 * Base for a root section fragment that owns a focus-aware view model and hosts one child fragment
 * stack inside a container. Subclasses inject fields in onAttach. onCreate then builds the view
 * model through createViewModel and the injected factory, subscribes to its controller so that
 * each emission pops the child stack to its root, and places the root child if loading was
 * requested early. The root child is placed lazily, at most once per instance, on the first focus
 * call. canGoBack sends a back press first to the section dispatcher and then to the child back
 * stack.
 */
package app.roots;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.backpress.BackPressedDispatcher;
import app.navigation3.FragmentNavigator2;
import app.permission.PermissionHelper;
import app.view.focus.FocusTracker2;
import app.view.focus.FocusTracker;

import com.cyrano.sense.dependencyinjection.utils.ForSection;
import com.cyrano.sense.roots.viewmodels.FocusAwareViewModel;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class BaseRootFragment<T extends FocusAwareViewModel> extends Fragment implements HasAndroidInjector {

    @Inject FocusTracker focusClient;
    @Inject Lazy<FocusTracker2> focusManagerLazy;
    @Inject @ForSection Lazy<BackPressedDispatcher> backPressedManagerLazy;
    @Inject PermissionHelper permissionsManager;

    @Inject DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject ViewModelProvider.Factory viewModelFactory;

    protected T viewModel;

    /**
     * Set only when loading is requested while the fragment is not yet added. onCreate consumes it
     * and clears it.
     */
    private boolean pendingSetup = false;
    /**
     * Latches true on the first load request, so later focus changes never replace the root child
     * again.
     */
    private boolean started = false;

    /**
     * The null check covers calls made before injection has filled the lazy field. The section
     * load is requested either way.
     */
    public void setFocusAcquired(final boolean isAcquired) {
        if (focusManagerLazy != null) focusManagerLazy.get().onFocusAcquired(isAcquired);
        this.ensureSectionLoaded();
    }

    /**
     * When the fragment is already added, the root child is placed at once. Otherwise placement is
     * deferred to onCreate, because getChildFragmentManager throws before the fragment is
     * attached.
     */
    void ensureSectionLoaded() {
        if (!started) {
            started = true;
            if (isAdded()) setupChildFragment();
            else pendingSetup = true;
        }
    }

    /**
     * Swaps the container's content for the subclass's root fragment, registered under the section
     * tag, and commits allowing state loss.
     */
    private void setupChildFragment() {
        FragmentNavigator2.beginReplace(
                getChildFragmentManager(),
                createRootFragment(),
                getSectionTag(),
                getContainerId()
        ).commitAllowingStateLoss();
    }

    public void releaseFocus() {
        if (focusManagerLazy != null) focusManagerLazy.get().onFocusLost();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the started and pendingSetup flags, and the view model
        // reference, across configuration changes.
        this.setRetainInstance(true);

        // Setup viewModel
        viewModel = createViewModel();
        // Using this fragment as the lifecycle owner limits delivery to its active lifecycle. Each
        // value pops the child stack back to its root.
        viewModel.getController().observe(this, this::onClearRequested);

        // Attach the root fragment if it was requested before this fragment was added
        if (pendingSetup) {
            pendingSetup = false;
            setupChildFragment();
        }
    }

    @Override
    public void onDestroyView() {
        // The view model is released with the view, not with the fragment. Each shown subclass
        // calls attach again in onCreateView, so the two calls pair up per view.
        viewModel.release();
        super.onDestroyView();
    }

    private void onClearRequested(final Unit nothing) {
        clearChildFragments();
    }

    private void clearChildFragments() {
        // A detached fragment has no usable child fragment manager, so a clear request then does
        // nothing.
        if (!isAdded()) return;
        FragmentNavigator2.popToRoot(getChildFragmentManager());
    }

    /**
     * Returns false when not added. Because && binds tighter than ||, the child back stack is
     * popped only when the dispatcher is absent or returns false. For example, a dispatcher that
     * handles the press returns true and leaves the child stack untouched.
     */
    public boolean canGoBack() {
        if (!isAdded()) return false;
        return backPressedManagerLazy != null && backPressedManagerLazy.get().dispatchBackPressed()
                || FragmentNavigator2.popBackStackNow(getChildFragmentManager());
    }

    @NonNull
    protected abstract Fragment createRootFragment();

    protected abstract int getContainerId();

    @NonNull
    protected abstract String getSectionTag();

    @NonNull
    protected abstract T createViewModel();

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
