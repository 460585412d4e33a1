package app.di.profile

import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.dashboard3.openSettingsActivity
import app.databinding.ProfileBinding
import app.navigation3.FragmentNavigator2
import app.time.TimeFormatter
import chat.ChatMessageAdapter
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.sense.data.model.ViewRenderState
import dagger.android.support.AndroidSupportInjection
import com.services.onlia.sense.R
import javax.inject.Inject
import personaldetails.PersonalDetailsFragment
import user.UserRepository

/**
 * The profile tab's content: the user's name, licence and age line, and the linked insurance
 * policy (or the invitation to link one), rendered from [InsuranceProfileViewModel.renderState].
 * Swipe to refresh reloads the profile of the signed-in user.
 */
class ProfileContentFragment : Fragment(), BackPressedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var dateTimeHelper: TimeFormatter

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var chatbotMessageAdapter: ChatMessageAdapter

    private val viewModel: InsuranceProfileViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ProfileBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setProfile(viewModel)
        // The binding hands this id to loadProfile on swipe to refresh.
        binding.setUserName(userRepository.userId)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backPressedClient.addListener(this)
        viewModel.renderState.observe(viewLifecycleOwner) { render(it) }
        // The user's picture, loaded with the session token.
        viewModel.getUserNameEvents().observe(viewLifecycleOwner) { (token, avatarUrl) ->
            binding.avatar.bearerToken = token
            binding.avatar.avatarUrl = avatarUrl
        }
        viewModel.retryAction.observeEvent(viewLifecycleOwner) { loadProfile() }
        viewModel.refreshAction.observeEvent(viewLifecycleOwner) { loadProfile() }
        // The "My account" row (its subtitle and arrow) opens the personal details.
        listOf(binding.phoneText, binding.badgeImage).forEach { it.setOnClickListener { viewModel.triggerNavigate() } }
        viewModel.navigateAction.observeEvent(viewLifecycleOwner) { openPersonalDetails() }
        // The "Settings" row (its title and arrow) opens the settings, as the dashboard's trip detection alert does.
        listOf(R.id.settingsTitle, R.id.settingsArrow).forEach { id -> ViewCompat.requireViewById<View>(view, id).setOnClickListener { openSettingsActivity(requireContext()) } }
        loadProfile()
    }

    override fun onDestroyView() {
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }

    /** Back is not consumed here: the section root decides. */
    override fun onBackPressed(): Boolean = false

    /** Over the profile content in the section's container; back returns to the profile. */
    private fun openPersonalDetails() {
        FragmentNavigator2
            .beginReplace(parentFragmentManager, PersonalDetailsFragment(), "fragment_personal_details", R.id.fragmentContainerProfile)
            .addToBackStack()
            .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
            .commit()
    }

    private fun loadProfile() {
        userRepository.userId?.let(viewModel::loadProfile)
    }

    private fun render(state: ViewRenderState<Content>) {
        binding.refreshLayout.isRefreshing = state is ViewRenderState.Loading
        when (state) {
            is ViewRenderState.Loading -> Unit
            is ViewRenderState.Failure -> showState(binding.infoView)
            is ViewRenderState.Success -> when (val content = state.successOutput) {
                is Content.ProfileDetails -> {
                    binding.phoneText.text = "${content.details.first}\n${content.details.second}"
                    showState(binding.refreshLayout)
                }
                Content.ProfileEmpty -> {
                    binding.phoneText.text = ""
                    showState(binding.refreshLayout)
                }
                is Content.InsuranceLinked -> {
                    content.status.policy?.let(binding.policyView::setInsurancePolicy)
                    binding.contentAnimator.displayedChild = binding.contentAnimator.indexOfChild(binding.policyView)
                }
                Content.InsuranceNotLinked ->
                    binding.contentAnimator.displayedChild = binding.contentAnimator.indexOfChild(binding.infoLayout)
            }
        }
    }

    /** Shows the child of the state animator that holds [view]: the content (in the refresh layout) or the error view. */
    private fun showState(view: View) {
        val index = binding.stateAnimator.indexOfChild(view)
        if (index >= 0) binding.stateAnimator.displayedChild = index
    }

    /** What the profile screen shows once loaded. */
    sealed class Content {
        /** The licence line and the gender and age line of the public profile. */
        data class ProfileDetails(val details: Pair<String, String>) : Content()

        object ProfileEmpty : Content()

        data class InsuranceLinked(val status: InsuranceConnectStatusResponse) : Content()

        object InsuranceNotLinked : Content()
    }
}
