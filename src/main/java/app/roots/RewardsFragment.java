/*
 * Root fragment for the rewards section, using an EmptyRootViewModelB and its own layout. It
 * places rewards.RewardsFragment into the rewards container under its tag on the first focus call.
 * Injection, binding, and view model attachment follow the same order as the other root sections.
 */
package app.roots;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentRootRewardsBinding;

import com.cyrano.sense.roots.viewmodels.EmptyRootViewModelB;
import com.services.onlia.sense.R;

import dagger.android.support.AndroidSupportInjection;

public class RewardsFragment extends BaseRootFragment<EmptyRootViewModelB> {

    @Override
    public void onAttach(final Context context) {
        // Fields must be injected before super.onAttach, because onCreate builds the view model
        // from viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final ViewDataBinding binding = FragmentRootRewardsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Repeated on each new view, since the base class releases the view model whenever the
        // view is destroyed.
        viewModel.attach(focusClient, permissionsManager);
        return binding.getRoot();
    }

    @NonNull
    @Override
    protected Fragment createRootFragment() {
        // Package-qualified because it shares the simple name RewardsFragment with this class.
        return new rewards.RewardsFragment();
    }

    @Override
    protected int getContainerId() {
        return R.id.fragmentContainerRewards;
    }

    @NonNull
    @Override
    protected String getSectionTag() {
        return "fragment_rewards_tag";
    }

    @NonNull
    @Override
    protected EmptyRootViewModelB createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(EmptyRootViewModelB.class);
    }
}
