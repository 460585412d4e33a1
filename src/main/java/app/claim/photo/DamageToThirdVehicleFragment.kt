package app.claim.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.AutoClaimViewModel
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.permission.PermissionHelper
import app.ui.binding.FnolFragmentBinding2
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import com.services.onlia.sense.R.id as ViewIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The damage-to-third-vehicle step of an auto claim: up to ten damage photos and the licence plate
 * of the second third party's vehicle (the THIRD_PARTY_2 images, kept in damageToThirdVehicle).
 * Submit uploads the other and the third vehicle's photos together and, on sectionTenAction, moves
 * on to the additional photos.
 */
class DamageToThirdVehicleFragment : ClaimPhotoFragment(), View.OnClickListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every step of the claim shares this state.
     */
    private val viewModel: AutoClaimViewModel by activityViewModels { factory }

    internal lateinit var binding: FnolFragmentBinding2

    override fun getClaimStateProvider(): AutoClaimViewModel = viewModel

    /** Photo views and the image each one holds; the plate (view eleven) is outside the damage chain. */
    private val slots: List<Pair<View, AutoClaimImage>>
        get() = listOf(
            binding.photoViewOne to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_01,
            binding.photoViewTwo to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_02,
            binding.photoViewThree to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_03,
            binding.photoViewFour to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_04,
            binding.photoViewFive to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_05,
            binding.photoViewSix to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_06,
            binding.photoViewSeven to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_07,
            binding.photoViewEight to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_08,
            binding.photoViewNine to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_09,
            binding.photoViewTen to AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_10,
            binding.photoViewEleven to AutoClaimImage.THIRD_PARTY_2_VEHICLE_LICENSE_PLATE,
        )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before the view model is built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FnolFragmentBinding2.inflate(inflater)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Damage views two to ten start hidden; the state observer reveals slot N+1 once N is filled.
        slots.subList(1, 10).forEach { (view, _) -> view.visibility = View.GONE }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = Screen.FNOL_PHOTOS_OF_OTHER_THIRD
        slots.forEach { (photoView, _) -> photoView.setOnClickListener(this) }
        context?.let {
            viewModel.loadDraftAvailability(it)
            viewModel.loadPendingCount(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch(block = ClaimImageObserver(viewModel, this@DamageToThirdVehicleFragment))
                launch(block = UiStateObserver5(viewModel, this@DamageToThirdVehicleFragment))
            }
        }
        // Both vehicles' photos are uploaded: on to the additional photos.
        viewModel.sectionTenAction.observeEvent(viewLifecycleOwner) {
            parentFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, AdditionalPhotosFragment.newInstance())
                .commit()
        }
        // The camera opens once the draft is there, as on the other photo steps.
        viewModel.draftAvailable?.observe(viewLifecycleOwner) { draftAvailable ->
            if (viewModel.isBusy && draftAvailable && imageSource != 0) {
                viewModel.isBusy = false
                takePhoto()
            }
        }
        viewModel.pendingCount?.observe(viewLifecycleOwner) { count ->
            imageSource = count
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                PermissionHelper.hasLegacyStoragePermission(activity as AppCompatActivity)
            ) {
                viewModel.uploadImages(context, true)
            } else if (PermissionHelper.hasStoragePermission(activity as AppCompatActivity)) {
                viewModel.uploadImages(context, true)
            }
        }
        viewModel.draftText?.observe(viewLifecycleOwner) { setPackageName(it) }
        viewModel.savedEmail?.observe(viewLifecycleOwner) { setFileProviderAuthority(it) }
        viewModel.reportErrorState()

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.submitButton.setOnClickListener {
            context?.let { viewModel.submitVehiclePhotos(it) }
        }
    }

    /**
     * Stores the new photo in the slot that was tapped and republishes the map, so the observer
     * shows it and reveals the next slot.
     */
    private fun onImageSelected(uri: Uri?) {
        if (isFromGallery) {
            isFromGallery = false
            viewModel.uploadCapturedPhoto(context, uri, tempImageFile)
        } else {
            viewModel.uploadPhoto(context, uri)
        }
        val image = claimImage ?: return
        val damageToThirdVehicle = viewModel.viewState.value.damageToThirdVehicle
        damageToThirdVehicle[image] = tempImageFile?.let { Uri.fromFile(it) }
        viewModel.updateState { it.copy(damageToThirdVehicle = damageToThirdVehicle) }
        claimImage = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // 0: photo taken into the temp file, 1: image returned in the result intent
        when (requestCode) {
            0 -> onImageSelected(Uri.fromFile(tempImageFile))
            1 -> if (data != null) onImageSelected(data.data)
        }
    }

    /**
     * An empty slot opens the photo source chooser; a filled one opens the photo's detail screen.
     */
    override fun onClick(v: View?) {
        val image = slots.firstOrNull { it.first === v }?.second ?: return
        if (viewModel.viewState.value.damageToThirdVehicle[image] == null) {
            claimImage = image
            showAutoPhotoChooser(viewModel)
        } else {
            showAutoClaimImageDetail(image, ClaimImageCategory.DAMAGE_TO_THIRD_VEHICLE)
        }
    }

    /**
     * Back goes to the other vehicle's step.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, AutoClaimFragment.newInstance())
            .commit()
        return true
    }

    companion object {
        fun newInstance() = DamageToThirdVehicleFragment()
    }
}
