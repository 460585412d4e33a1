/*
 * Root fragment for the dashboard section. It inflates the dashboard layout, builds a
 * ForegroundViewModel through the injected factory, and places app.dashboard3's DashboardFragment
 * into its container under its section tag. Unlike the other root sections shown, it requests its
 * child content as soon as its view exists rather than waiting for an outside focus call.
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

import app.databinding.DashboardBinding;

import com.cyrano.sense.roots.viewmodels.ForegroundViewModel;
import com.services.onlia.sense.R;

import dagger.android.support.AndroidSupportInjection;

public class DashboardFragment extends BaseRootFragment<ForegroundViewModel> {

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach and so before onCreate, which needs
        // viewModelFactory to build the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final ViewDataBinding binding = DashboardBinding.inflate(inflater, container, false);

        binding.setLifecycleOwner(this);
        // The view model is already set here because onCreate always runs before onCreateView.
        viewModel.attach(focusClient, permissionsManager);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing false reports that focus is not held, but the call still reaches
        // ensureSectionLoaded. The fragment is added by now, so on the first view creation the
        // root child is placed immediately.
        this.setFocusAcquired(false);
    }

    @NonNull
    @Override
    protected Fragment createRootFragment() {
        // Fully qualified because that class shares its simple name with this one.
        return new app.dashboard3.DashboardFragment();
    }

    @Override
    protected int getContainerId() {
        return R.id.fragmentContainerDashboard;
    }

    @NonNull
    @Override
    protected String getSectionTag() {
        return "fragment_dashboard_tag";
    }

    @NonNull
    @Override
    protected ForegroundViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(ForegroundViewModel.class);
    }
}
