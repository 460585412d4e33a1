package app.roots;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.insurance.InsuranceFragment;

import com.cyrano.sense.roots.viewmodels.InsuranceRootFragmentViewModel;
import com.services.onlia.sense.R;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * The insurance section root hosts InsuranceFragment in fragmentContainerInsurance. Its view model
 * comes from its own injected factory.
 */
public class InsuranceRootFragment extends BaseRootFragment<InsuranceRootFragmentViewModel> {

    @Inject ViewModelProvider.Factory factory;

    @Override
    public void onAttach(@NonNull final Context context) {
        // Injected before super.onAttach so the fields exist by the time the base onCreate runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_root_insurance, container, false);
        // Undone by the release in the base onDestroyView.
        viewModel.attach(focusClient, permissionsManager);
        return root;
    }

    @NonNull
    @Override
    protected Fragment createRootFragment() {
        return new InsuranceFragment();
    }

    @Override
    protected int getContainerId() {
        return R.id.fragmentContainerInsurance;
    }

    @NonNull
    @Override
    protected String getSectionTag() {
        return "fragment_insurance_tag";
    }

    @NonNull
    @Override
    protected InsuranceRootFragmentViewModel createViewModel() {
        return new ViewModelProvider(this, factory).get(InsuranceRootFragmentViewModel.class);
    }
}
