/*
 * Runs a group-creation screen where the user types a name, picks a color and submits, with the
 * submit button enabled only while the view model's validity stream reports true. Injection in
 * onAttach must come before the view model is first read, because the lazy view model needs the
 * injected factory. Once the view exists, the fragment subscribes to the view model's streams and
 * asks it to load colors. A Success render state carries an Output that either fills the color
 * list or swaps this screen for the invite screen. Loading shows a spinner, Failure shows a
 * server-error snackbar, and any navigation event opens an inappropriate-content dialog.
 */
package app.group.create

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.cyrano.core.data.model.dto.leaderboard.GroupColor
import com.cyrano.sense.data.model.ViewRenderState
import com.services.onlia.sense.R
import app.snackbar.SnackbarMessage2 as SnackbarMessage
import dagger.android.support.AndroidSupportInjection
import app.databinding.FragmentCreateGroupLeaderboardBinding
import app.joingroup.GroupColorAdapter
import leaderboard.CreateGroupViewModel
import app.navigation3.FragmentNavigator2
import app.time.showDialogFromData
import app.time.showSnackbar
import javax.inject.Inject

class CreateGroupFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda is read only on first access, so nothing may touch viewModel before
     * onAttach has injected viewModelFactory; the view model lives in this fragment's own store.
     */
    private val viewModelLazy =
        createViewModelLazy(CreateGroupViewModel::class, { viewModelStore }, factoryProducer = { viewModelFactory })
    private lateinit var binding: FragmentCreateGroupLeaderboardBinding
    private var snackbar: Snackbar? = null

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the factory is set before any lifecycle code could
        // resolve the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateGroupLeaderboardBinding.inflate(inflater)
        with(binding) {
            (leaderboardList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            leaderboardList.setHasFixedSize(true)
            toolbar.setOnClickListener(::onBackClicked)
            groupNameEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including clearing the field, sends the whole current text to
                    // the view model.
                    viewModel.updateGroupName(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit
            })
            actionButton.setOnClickListener(::onSubmitClicked)
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            validityEvent.observe(viewLifecycleOwner) {
                binding.actionButton.isEnabled = it
            }
            // The event carries Unit, so every navigation event is taken as the
            // inappropriate-content rejection.
            navigationEvent.observeEvent(viewLifecycleOwner, ::showInappropriateContentError)
            renderStateEvent.observe(viewLifecycleOwner) {
                if (it is ViewRenderState.Loading) {
                    binding.infoItem.loadingView.visibility = View.VISIBLE
                    // A visible error snackbar from an earlier attempt is dismissed when a new
                    // request starts.
                    snackbar?.takeIf(Snackbar::isShown)?.dismiss()
                } else if (it is ViewRenderState.Success<*>) {
                    binding.infoItem.loadingView.visibility = View.GONE
                    when (val dataItem = it.successOutput) {
                        is Output.InviteOutput -> {
                            val fragment = InviteGroupLeaderboardFragment().apply {
                                arguments = bundleOf("groupId" to dataItem.groupId)
                            }
                            // Replaces whatever sits in the activity's content container, using
                            // the parent manager, with fade in and out animations.
                            FragmentNavigator2.beginReplace(
                                parentFragmentManager,
                                fragment,
                                "fragment_invite_group_leaderboard",
                                android.R.id.content
                            )
                                .setCustomAnimations(
                                    R.anim.fragment_fade_in,
                                    R.anim.fragment_fade_out
                                )
                                .commit()
                        }
                        is Output.ColorsOutput -> {
                            // Each ColorsOutput installs a fresh adapter whose taps pass the
                            // chosen color back to the view model.
                            binding.leaderboardList.adapter =
                                GroupColorAdapter(dataItem.groupColorList) {
                                    viewModel.selectGroupColor(it)
                                }.apply { setHasStableIds(true) }
                        }
                    }
                } else if (it is ViewRenderState.Failure) {
                    binding.infoItem.loadingView.visibility = View.GONE
                    // Every failure shows the same generic server error, whatever its cause.
                    showSnackbar(SnackbarMessage(R.string.snackbar_server_error))
                }
            }
            // Requested after the observers above are attached, and again each time the view is
            // recreated.
            loadGroupColors()
        }
    }

    /**
     * Delegates to viewModelLazy, which is declared earlier, so it is already initialized when
     * this delegate is created.
     */
    private val viewModel: CreateGroupViewModel by viewModelLazy

    private fun onBackClicked(v: View) {
        // The toolbar finishes the whole activity instead of popping only this fragment.
        activity?.finish()
    }

    private fun onSubmitClicked(v: View?) {
        viewModel.createGroup()
    }

    private fun showInappropriateContentError(data: Unit) {
        // The spinner from Loading is hidden before showing the dialog built from the title,
        // message and OK strings.
        binding.infoItem.loadingView.visibility = View.GONE
        context?.showDialogFromData(
            Triple(
                R.string.create_group_inappropriate_content_title,
                R.string.create_group_inappropriate_content_message,
                R.string.ok
            )
        )
    }

    private fun showSnackbar(message: SnackbarMessage) {
        // Only one snackbar is shown at a time; the new one is kept so a later Loading state can
        // dismiss it.
        snackbar?.let {
            if (it.isShown) it.dismiss()
        }
        snackbar = binding.root.showSnackbar(message).apply { show() }
    }

    // Results delivered through the view model's render state on success.
    sealed class Output {
        class ColorsOutput(val groupColorList: List<GroupColor>) : Output()
        class InviteOutput(val groupId: String) : Output()
    }

}
