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
import app.dialog.FnolDialogs
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.permission.PermissionHelper
import app.ui.binding.ToolbarScreenBinding
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import com.services.onlia.sense.R.id as ViewIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The damage-to-other-vehicle step of an auto claim: up to ten damage photos and the licence plate
 * of the first third party's vehicle (the THIRD_PARTY_1 images, kept in damageToOtherVehicle).
 * Once the plate and one damage photo are there, the action button uploads them and moves on to
 * the additional photos (sectionNineAction); the other button opens the third vehicle's step, whose
 * submit uploads both vehicles' photos together.
 */
class AutoClaimFragment : ClaimPhotoFragment(), View.OnClickListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every step of the claim shares this state.
     */
    private val viewModel: AutoClaimViewModel by activityViewModels { factory }

    internal lateinit var binding: ToolbarScreenBinding

    override fun getClaimStateProvider(): AutoClaimViewModel = viewModel

    /** Photo views and the image each one holds; the plate (view 11) is outside the damage chain. */
    private val slots: List<Pair<View, AutoClaimImage>>
        get() = listOf(
            binding.photoView1 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_01,
            binding.photoView2 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_02,
            binding.photoView3 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_03,
            binding.photoView4 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_04,
            binding.photoView5 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_05,
            binding.photoView6 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_06,
            binding.photoView7 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_07,
            binding.photoView8 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_08,
            binding.photoView9 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_09,
            binding.photoView10 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_10,
            binding.photoView11 to AutoClaimImage.THIRD_PARTY_1_VEHICLE_LICENSE_PLATE,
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
        binding = ToolbarScreenBinding.inflate(inflater)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        return binding.root
    }

    /**
     * Hides damage views two to ten; the state observer then shows slot N+1 for each filled slot N.
     */
    internal fun hidePhotoViews() {
        slots.subList(1, 10).forEach { (view, _) -> view.visibility = View.GONE }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = Screen.FNOL_PHOTOS_OF_OTHER
        slots.forEach { (photoView, _) -> photoView.setOnClickListener(this) }
        context?.let {
            viewModel.loadDraftAvailability(it)
            viewModel.loadPendingCount(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch(block = ClaimImagesObserver(viewModel, this@AutoClaimFragment))
                launch(block = UiStateObserver2(viewModel, this@AutoClaimFragment))
            }
        }
        // The other vehicle's photos are uploaded: on to the additional photos.
        viewModel.sectionNineAction.observeEvent(viewLifecycleOwner) { show(AdditionalPhotosFragment.newInstance()) }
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

        binding.menuButton.setOnClickListener {
            FnolDialogs.showExitDialog(context ?: return@setOnClickListener, activity as FnolActivity)
        }
        binding.actionButton.setOnClickListener {
            context?.let { viewModel.submitOtherVehiclePhotos(it, false) }
        }
        binding.backButton.setOnClickListener { show(DamageToThirdVehicleFragment.newInstance()) }
    }

    private fun show(fragment: ClaimPhotoFragment) {
        parentFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, fragment)
            .commit()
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
        // A new map, so the copied state differs from the current one and the observer draws it.
        val damageToOtherVehicle = viewModel.viewState.value.damageToOtherVehicle.toMutableMap()
        damageToOtherVehicle[image] = tempImageFile?.let { Uri.fromFile(it) }
        viewModel.updateState { it.copy(damageToOtherVehicle = damageToOtherVehicle) }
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
        if (viewModel.viewState.value.damageToOtherVehicle[image] == null) {
            claimImage = image
            showAutoPhotoChooser(viewModel)
        } else {
            showAutoClaimImageDetail(image, ClaimImageCategory.DAMAGE_TO_OTHER_VEHICLE)
        }
    }

    /**
     * Back goes to the damage-to-your-car step.
     */
    override fun onBackPressed(): Boolean {
        show(FnolDamagePhotoFragment.newInstance())
        return true
    }

    companion object {
        fun newInstance() = AutoClaimFragment()
    }
}
