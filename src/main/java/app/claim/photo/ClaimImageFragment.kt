package app.claim.photo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.AutoClaimViewModel
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import dagger.android.support.AndroidSupportInjection
import fnol.auto.viewstate.AutoFnolViewState
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Full-screen preview of one photo of an auto claim: the photo stored in the claim state for the
 * given image of the given category. Tapping it goes back to the step that opened it.
 */
class ClaimImageFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the photos taken on the claim steps are seen here.
     */
    private val viewModel: AutoClaimViewModel by activityViewModels { factory }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ImageView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = requireArguments().getString(ARG_IMAGE)?.let { AutoClaimImage.valueOf(it) }
        val category = requireArguments().getString(ARG_CATEGORY)?.let { ClaimImageCategory.valueOf(it) }
        val imageView = view as ImageView
        imageView.setOnClickListener { parentFragmentManager.popBackStack() }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    imageView.setImageURI(category?.let { photosOf(state, it)[image] })
                }
            }
        }
    }

    private fun photosOf(state: AutoFnolViewState, category: ClaimImageCategory) = when (category) {
        ClaimImageCategory.DRIVER_INFORMATION -> state.driverInformation
        ClaimImageCategory.PHOTOS_OF_YOUR_CAR -> state.photosOfYourCar
        ClaimImageCategory.DAMAGE_TO_YOUR_CAR -> state.damageToYourCar
        ClaimImageCategory.DAMAGE_TO_OTHER_VEHICLE -> state.damageToOtherVehicle
        ClaimImageCategory.DAMAGE_TO_THIRD_VEHICLE -> state.damageToThirdVehicle
        ClaimImageCategory.ADDITIONAL_PHOTOS -> state.additionalImages
    }

    companion object {
        private const val ARG_IMAGE = "arg_claim_image"
        private const val ARG_CATEGORY = "arg_claim_image_category"

        fun newInstance(image: AutoClaimImage, category: ClaimImageCategory): ClaimImageFragment =
            ClaimImageFragment().apply {
                arguments = bundleOf(ARG_IMAGE to image.name, ARG_CATEGORY to category.name)
            }
    }
}
