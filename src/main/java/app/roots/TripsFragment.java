/*
 * Root fragment for the trips section. It uses an EmptyRootViewModelC and its own layout, and
 * places TripsContentFragment into the trips container under its tag. As in the other
 * non-dashboard sections, the child appears only after the first focus call through the base
 * class.
 */
package app.roots;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentRootTripsBinding;
import app.group.create.TripsContentFragment;

import com.cyrano.sense.roots.viewmodels.EmptyRootViewModelC;
import com.services.onlia.sense.R;

import dagger.android.support.AndroidSupportInjection;

public class TripsFragment extends BaseRootFragment<EmptyRootViewModelC> {

    @Override
    public void onAttach(@NonNull final Context context) {
        // Injection precedes super.onAttach so that createViewModel in the base class's onCreate
        // has its factory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final ViewDataBinding binding = FragmentRootTripsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // The view model was created in onCreate. Attaching it here matches the release in the
        // base class's onDestroyView.
        viewModel.attach(focusClient, permissionsManager);
        return binding.getRoot();
    }

    @NonNull
    @Override
    protected Fragment createRootFragment() {
        return new TripsContentFragment();
    }

    @Override
    protected int getContainerId() {
        return R.id.fragmentContainerTrips;
    }

    @NonNull
    @Override
    protected String getSectionTag() {
        return "fragment_trips_tag";
    }

    @NonNull
    @Override
    protected EmptyRootViewModelC createViewModel() {
        // Scoped to this fragment, so the same EmptyRootViewModelC is returned for the life of its
        // view model store.
        return new ViewModelProvider(this, viewModelFactory).get(EmptyRootViewModelC.class);
    }

    /**
     * Adds nothing to the base behaviour. Unlike DashboardFragment, it requests no focus here, so
     * the root child waits for an outside setFocusAcquired call.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
