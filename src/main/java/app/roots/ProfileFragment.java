/*
 * Root fragment for the profile section, built on BaseRootFragment with an EmptyRootViewModel. It
 * injects in onAttach, inflates its own layout, and attaches the view model to the injected focus
 * tracker and permission helper. It supplies ProfileContentFragment as the child for the profile
 * container. That child is placed only when focus is first set through the base class.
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

import app.databinding.RootProfileFragmentBinding;
import app.di.profile.ProfileContentFragment;

import com.cyrano.sense.roots.viewmodels.EmptyRootViewModel;
import com.services.onlia.sense.R;

import dagger.android.support.AndroidSupportInjection;

public class ProfileFragment extends BaseRootFragment<EmptyRootViewModel> {

    @Override
    public void onAttach(@NonNull final Context context) {
        // Must precede super.onAttach so that the factory exists when onCreate calls
        // createViewModel.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final ViewDataBinding binding = RootProfileFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Runs on every view creation, pairing with the release call in the base class's
        // onDestroyView.
        viewModel.attach(focusClient, permissionsManager);
        return binding.getRoot();
    }

    @NonNull
    @Override
    protected Fragment createRootFragment() {
        return new ProfileContentFragment();
    }

    @Override
    protected int getContainerId() {
        return R.id.fragmentContainerProfile;
    }

    @NonNull
    @Override
    protected String getSectionTag() {
        return "fragment_profile_tag";
    }

    @NonNull
    @Override
    protected EmptyRootViewModel createViewModel() {
        // Scoped to this fragment as its ViewModelStoreOwner, so repeated calls on the same
        // instance return the same view model.
        return new ViewModelProvider(this, viewModelFactory).get(EmptyRootViewModel.class);
    }
}
