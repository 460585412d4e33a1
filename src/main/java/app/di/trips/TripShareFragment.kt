/*
 * Presents sharing choices for one trip layout that arrives through the fragment arguments.
 * onCreate gives the view model that layout and whether Instagram is installed. onCreateView wires
 * the screen's clickable views to the view model. The view model then emits share or stories
 * events, which onViewCreated observes. Each event inflates a separate score layout that is never
 * attached to the screen and passes its bottom container to ShareHelper, either through the
 * Android chooser or to Instagram.
 */
package app.di.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ShareTripScoreBinding
import app.databinding.TripDetailShareBinding
import app.glide.ShareHelper
import app.navigation3.FragmentNavigator2
import app.di.viewmodel.TripShareViewModel
import com.cyrano.sense.trips.data.TripDetailLayout
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TripShareFragment : Fragment() {

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  private lateinit var viewModel: TripShareViewModel

  /**
   * This holds only the share-image binding made by inflateShareView, not the screen's own layout,
   * and is cleared in onDestroyView.
   */
  private var binding: ShareTripScoreBinding? = null

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, factory).get(TripShareViewModel::class.java)
    val layout = arguments?.getParcelable<TripDetailLayout>(ARG_TRIP_DETAIL)
    viewModel.setDetails(
      layout,
      ShareHelper.isPackageInstalled(context, ShareHelper.getInstagramPackage())
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The activity's inflater is used, with no container, and this local binding hides the field
    // of the same name.
    val binding = TripDetailShareBinding.inflate(requireActivity().layoutInflater)
    // The divider and separator views act as buttons: the divider shares to stories and the
    // separator shares the trip.
    binding.divider.setOnClickListener {
      binding.shareState?.shareToStories()
    }
    binding.separator.setOnClickListener {
      binding.shareState?.shareTrip()
    }
    binding.headerIcon.setOnClickListener {
      closeShareScreen()
    }
    // The click listeners read shareState only when clicked, so setting it after them is fine.
    binding.shareState = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.shareEvents.observe(viewLifecycleOwner) { showShareChooser() }
    viewModel.storiesShareEvents.observe(viewLifecycleOwner) { shareToInstagram() }
  }

  private fun inflateShareView(): View? {
    val inflater = LayoutInflater.from(context)
    // Each share inflates a new, parentless binding that replaces the previous one; setting the
    // view model and lifecycle owner lets the data binding fill in the trip data.
    binding = ShareTripScoreBinding.inflate(inflater, null, false).also {
      it.setViewModel(viewModel)
      it.lifecycleOwner = viewLifecycleOwner
    }
    return binding?.bottomContainer
  }

  private fun showShareChooser() {
    // Nothing is shared while the fragment has no activity.
    inflateShareView()?.let {
      activity?.let { activity ->
        ShareHelper.share(
          ShareHelper.ShareProvider.ANDROID_CHOOSER,
          it,
          activity,
          getString(R.string.share_via),
          getString(R.string.instagram_share_message)
        )
      }
    }
  }

  private fun shareToInstagram() {
    inflateShareView()?.let {
      // A missing context returns from shareToInstagram at once; otherwise the shared view gets a
      // transparent background.
      it.setBackgroundColor(ContextCompat.getColor(context ?: return, android.R.color.transparent))
      activity?.let { activity ->
        ShareHelper.share(ShareHelper.ShareProvider.INSTAGRAM, it, activity)
      }
    }
  }

  private fun closeShareScreen() {
    FragmentNavigator2.popAll(parentFragmentManager)
  }

  companion object {

    private const val ARG_TRIP_DETAIL = "arg_trip_detail"

    /**
     * The layout is stored as a Parcelable so onCreate can read it back with getParcelable under
     * ARG_TRIP_DETAIL.
     */
    fun newInstance(tripDetails: TripDetailLayout): TripShareFragment {
      return TripShareFragment().also {
        it.arguments = bundleOf(
          ARG_TRIP_DETAIL to tripDetails
        )
      }
    }
  }
}
