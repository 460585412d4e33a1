/*
 * Collects photos of damaged areas of a property, one affected area at a time, and stores each
 * area as a DamageImageMetaData entry in the FnolViewModel uiState list, addressed by
 * currentAreaIndex. A tap on one of ten photo slots records that slot's suffix in propertyId, then
 * opens either a photo chooser or the preview screen. The picked image comes back through
 * imageLauncher or onActivityResult into attachImage, which shows it, reveals the next slot and
 * writes the entry back to the state. Moving between areas replaces this fragment in
 * fragmentContainer with a fresh instance, and the isImagePreviewClicked flag decides whether that
 * instance advances to a new area or restores the current one. LiveData actions from the view
 * model choose the location, description or contents step.
 */
package fnol

import app.dratetec.DamagePropertyFragment.FlagUpdater
import app.dratetec.DamagePropertyFragment.FragmentStoreProvider
import app.dratetec.DamagePropertyFragment.PageCountUpdater
import app.dratetec.DamagePropertyFragment.SearchResultsFlowCollector
import app.dratetec.DamagePropertyFragment.UiStateFlowCollector
import app.dratetec.FnolLocationFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.injection.ClaimPhotoFragment
import app.injection.Screen
import app.claims.FnolViewModel
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.fnol.property.PropertyClaimImage
import dagger.android.support.AndroidSupportInjection
import app.ui.binding.FnolFragmentBinding
import app.dialog.FnolDialogs
import app.dratetec.DamageImageMetaData
import app.dratetec.FnolDescriptionFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.util.RoomType
import app.permission.PermissionHelper
import com.services.onlia.sense.R.color as ColorIds
import com.services.onlia.sense.R.array as LayoutIds
import com.services.onlia.sense.R.id as ViewIds
import com.services.onlia.sense.R.attr as ColorAttrs
import timber.log.Timber
import utils.getThemeColor

/**
 * Listens for both spinner selections and photo-slot taps, so one onItemSelected and one onClick
 * serve every spinner item and every slot.
 */
class DamagePropertyFragment : ClaimPhotoFragment(), AdapterView.OnItemSelectedListener,
    View.OnClickListener {
    /**
     * Holds the room key picked in the spinner. It stays empty until the first selection and
     * becomes the placeholder text when the label is not a known RoomType. attachImage uses it as
     * the roomName of any entry it creates.
     */
    private var selectedArea: String = ""

    /**
     * Picks the step after this one. An ownershipType of "LANDLORD", in any letter case, goes to
     * the description screen; every other value goes to the contents step, null included, because
     * equals with a null argument returns false.
     */
    private fun navigateNextStep() {
        if ("LANDLORD".equals(
                requireViewModel().uiState.value.ownershipType,
                true
            )
        ) showLandlordStep()
        else showDamageToContentStep()
    }

    /**
     * Steps back one area, or leaves to the location step when already at the first area. With
     * index 2 and a list of size 3, index becomes 1 and this fragment is reloaded. With index 0
     * the location step opens. If index minus one is not a valid position, nothing happens.
     */
    private fun navigatePrevious() {
        if (!(requireViewModel().uiState.value.currentAreaIndex - 1 < 0) &&
            requireViewModel().uiState.value.damageImageMetaDataList.size >
            requireViewModel().uiState.value.currentAreaIndex - 1
        ) {
            // The state object is changed in place first, so the copy passed to updateState reads
            // the new index and flag.
            requireViewModel().uiState.value.currentAreaIndex =
                requireViewModel().uiState.value.currentAreaIndex - 1
            // Setting this flag makes the reloaded instance's onViewCreated restore the area at
            // the new index instead of advancing past it.
            requireViewModel().uiState.value.isImagePreviewClicked = true
            requireViewModel().updateState {
                it.copy(
                    currentAreaIndex = requireViewModel().uiState.value.currentAreaIndex,
                    isImagePreviewClicked = requireViewModel().uiState.value.isImagePreviewClicked
                )
            }
            showDamageToPropertyStep()
        } else if (requireViewModel().uiState.value.currentAreaIndex - 1 < 0) {
            showLocationStep()
        }
    }

    /**
     * Both buttons follow the isValid flag of the current entry. currentAreaIndex must be a valid
     * position in damageImageMetaDataList, otherwise get throws IndexOutOfBoundsException.
     */
    internal fun updateNavButtons() {
        binding.backButton.isEnabled = requireViewModel().uiState.value.damageImageMetaDataList.get(
            requireViewModel().uiState.value.currentAreaIndex
        ).isValid
        binding.nextButton.isEnabled = requireViewModel().uiState.value
            .damageImageMetaDataList.get(requireViewModel().uiState.value.currentAreaIndex).isValid
    }

    /**
     * Every step change here calls replace on fragmentContainer and commits without
     * addToBackStack, so the fragment manager's back stack does not return to this screen.
     */
    private fun showDamageToContentStep() {
        parentFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                DamageToContentFragment.newInstance(Screen.FNOL_DAMAGE_TO_CONTENT)
            )
            .commit()
    }

    /**
     * Loads a new instance of this same class, which runs onViewCreated again against the current
     * view-model state.
     */
    private fun showDamageToPropertyStep() {
        parentFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                newInstance(Screen.FNOL_DAMAGE_TO_PROPERTY)
            )
            .commit()
    }

    private fun showLandlordStep() {
        parentFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                FnolDescriptionFragment.newInstance()
            )
            .commit()
    }

    private fun showLocationStep() {
        parentFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                FnolLocationFragment.newInstance(Screen.FNOL_LOCATION)
            )
            .commit()
    }

    /**
     * All ten slots share this fragment as their listener; onClick tells them apart by view id.
     */
    private fun bindClickListeners() {
        binding.photoFrontView.setOnClickListener(this)
        binding.photoBackView.setOnClickListener(this)
        binding.photoLeftView.setOnClickListener(this)
        binding.photoRightView.setOnClickListener(this)
        binding.photoInteriorView.setOnClickListener(this)
        binding.photoDamageView1.setOnClickListener(this)
        binding.photoDamageView2.setOnClickListener(this)
        binding.photoDamageView3.setOnClickListener(this)
        binding.photoDamageView4.setOnClickListener(this)
        binding.photoDamageView5.setOnClickListener(this)
    }

    /**
     * Stores one picked photo. With isFromGallery set, it clears the flag and uploads through
     * tempImageFile; otherwise it adds the photo directly. It then shows the image in the slot
     * named by propertyId and puts the image into the current area's entry.
     */
    private fun attachImage(uri: Uri?) {
        if (isFromGallery) {
            isFromGallery = false
            requireViewModel().uploadPhoto(
                context,
                uri,
                tempImageFile
            )
        } else {
            requireViewModel().addPhoto(context, uri)
        }
        // Show the picked photo in its slot and reveal the next slot
        propertyId?.let {
            // Suffixes are matched case-insensitively at the end of propertyId. For example, a
            // propertyId ending in the AFFECTED_AREA_03 suffix fills photoLeftView and makes
            // photoRightView visible. The tenth slot reveals nothing, and a null propertyId skips
            // this block.
            if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_01.damageSuffix, true)) {
                binding.photoFrontView.setImageURI(uri)
                binding.photoBackView.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_02.damageSuffix, true)) {
                binding.photoBackView.setImageURI(uri)
                binding.photoLeftView.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_03.damageSuffix, true)) {
                binding.photoLeftView.setImageURI(uri)
                binding.photoRightView.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_04.damageSuffix, true)) {
                binding.photoRightView.setImageURI(uri)
                binding.photoInteriorView.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_05.damageSuffix, true)) {
                binding.photoInteriorView.setImageURI(uri)
                binding.photoDamageView1.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_06.damageSuffix, true)) {
                binding.photoDamageView1.setImageURI(uri)
                binding.photoDamageView2.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_07.damageSuffix, true)) {
                binding.photoDamageView2.setImageURI(uri)
                binding.photoDamageView3.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_08.damageSuffix, true)) {
                binding.photoDamageView3.setImageURI(uri)
                binding.photoDamageView4.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_09.damageSuffix, true)) {
                binding.photoDamageView4.setImageURI(uri)
                binding.photoDamageView5.visibility = View.VISIBLE
            } else if (it.endsWith(PropertyClaimImage.AFFECTED_AREA_10.damageSuffix, true)) {
                binding.photoDamageView5.setImageURI(uri)
            }
        }
        // Gathers the existing entries for the same room (case-insensitive name) so a new entry
        // can be numbered after them.
        val list = ArrayList<DamageImageMetaData>()
        for (damageImageMetaData in requireViewModel().uiState.value.damageImageMetaDataList) {
            if (damageImageMetaData.roomName
                    .equals(selectedArea, true)
            ) list.add(damageImageMetaData)
        }
        // Chooses the entry to fill. An empty list starts room 1; an index inside the list reuses
        // that entry. An index equal to the size appends a new room numbered one past the last
        // matching room: with bedroom counts 1 and 2 already present and index equal to size, the
        // new bedroom gets count 3. Any other index starts at 1.
        val damageImageMetaData2: DamageImageMetaData = if (requireViewModel().uiState.value
                .damageImageMetaDataList.isEmpty()
        ) {
            createClaimItem(1, selectedArea)
        } else if (requireViewModel().uiState.value.damageImageMetaDataList.size > requireViewModel().uiState.value
                .currentAreaIndex
        ) {
            requireViewModel().uiState.value.damageImageMetaDataList.get(
                requireViewModel().uiState.value.currentAreaIndex
            )
        } else if (requireViewModel().uiState.value.damageImageMetaDataList
                .size ==
            requireViewModel().uiState.value.currentAreaIndex
        ) {
            // Next room of the same kind gets the following room number
            createClaimItem(
                if (list.isNotEmpty()) 1 + list.last().roomCount else 1,
                selectedArea
            )
        } else {
            createClaimItem(1, selectedArea)
        }
        // uriList and imageNames always grow together here, so the same position pairs a photo
        // with its slot suffix. The restore loop in onViewCreated relies on this pairing.
        damageImageMetaData2.uriList.add(uri)
        damageImageMetaData2.imageNames.add(propertyId)
        damageImageMetaData2.isModified = true
        // Overwrites the entry at currentAreaIndex when that position exists; otherwise inserts
        // the entry at currentAreaIndex.
        if (requireViewModel().uiState.value.damageImageMetaDataList.size > requireViewModel().uiState.value
                .currentAreaIndex
        ) {
            requireViewModel().uiState.value.damageImageMetaDataList[requireViewModel().uiState.value
                .currentAreaIndex] = damageImageMetaData2
        } else {
            requireViewModel().uiState.value.damageImageMetaDataList.add(
                requireViewModel().uiState.value.currentAreaIndex,
                damageImageMetaData2
            )
        }
        // The list was changed in place, so updateState gets a copy of the state that holds the
        // same list reference.
        requireViewModel().updateState {
            it.copy(
                damageImageMetaDataList = requireViewModel().uiState.value.damageImageMetaDataList
            )
        }
    }

    /**
     * At index 4 the next button is hidden and the back button's top margin is set to 40 pixels.
     * Any other index only refreshes the next button's text colour.
     */
    internal fun adjustLayoutMargins() {
        if (requireViewModel().uiState.value.currentAreaIndex == 4) {
            binding.nextButton.visibility = View.GONE
            val marginLayoutParams =
                binding.backButton.layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.topMargin = 40
            binding.backButton.layoutParams = marginLayoutParams
        } else {
            updateAreaTextColor()
        }
    }

    /**
     * Fills the area spinner from the affectedAreas string array. Setting the listener causes
     * onItemSelected to run for the initial selection once the spinner is laid out.
     */
    private fun setupAreaSpinner() {
        val createFromResource = ArrayAdapter.createFromResource(
            requireContext(),
            LayoutIds.affectedAreas,
            android.R.layout.simple_spinner_item
        )
        createFromResource.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.vehicleSpinner.adapter = createFromResource
        binding.vehicleSpinner.onItemSelectedListener = this
    }

    /**
     * z says whether the tapped slot already shows an image. Without one, the photo chooser opens.
     * With one, the preview flag is set in state before the preview fragment opens, so a later
     * reload restores this area.
     */
    private fun handleSubmit(z: Boolean) {
        if (!z) {
            showPropertyPhotoChooser(requireViewModel())
            return
        }
        requireViewModel().uiState.value.isImagePreviewClicked = true
        requireViewModel().updateState {
            it.copy(
                isImagePreviewClicked = requireViewModel().uiState.value.isImagePreviewClicked
            )
        }
        openPropertyImagePreviewFragment()
    }

    /**
     * Back handling for the current area. If the area has photos, a confirm dialog asks before
     * deleting that room's photos. If its entry is missing or has no photos, the fragment moves to
     * the previous area or to the location step.
     */
    private fun confirmRemovePhoto() {
        if (requireViewModel().uiState.value.damageImageMetaDataList.size > requireViewModel().uiState.value
                .currentAreaIndex
        ) {
            if (requireViewModel().uiState.value.damageImageMetaDataList.get(
                    requireViewModel().uiState.value.currentAreaIndex
                ).uriList.size > 0
            ) {
                context?.let {
                    FnolDialogs.showConfirmDialog(
                        it,
                        activity as FnolActivity
                    ) {
                        // The room is identified by its roomCount as a string plus its roomName,
                        // both read when the dialog is confirmed, not when it is shown.
                        requireViewModel().deleteRoomPhotos(
                            requireViewModel().uiState.value.damageImageMetaDataList.get(
                                requireViewModel().uiState.value.currentAreaIndex
                            ).roomCount.toString(),
                            requireViewModel().uiState.value.damageImageMetaDataList.get(
                                requireViewModel().uiState.value.currentAreaIndex
                            ).roomName
                        )
                    }
                }
            } else {
                navigatePrevious()
            }
        } else {
            navigatePrevious()
        }
    }

    /**
     * The first call creates the view model through the lazy delegate, which reads factory; that
     * field must already be injected by onAttach.
     */
    internal fun requireViewModel(): FnolViewModel {
        return viewModel.value
    }

    /**
     * Registers the content picker; a null uri, returned when nothing was picked, is ignored.
     */
    private fun registerImagePicker() {
        imageLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            Timber.d("received file > $uri")
            if (uri == null) return@registerForActivityResult
            attachImage(uri)
        }
    }

    /**
     * Gives the base class the same view-model instance this fragment uses.
     */
    override fun getClaimStateProvider(): FnolViewModel {
        return this.requireViewModel()
    }

    /**
     * Result code 0 is Activity.RESULT_CANCELED and ends handling; -1 is RESULT_OK. Request code 0
     * attaches the photo written to tempImageFile. Request code 1 attaches the returned intent's
     * data.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i2 == 0) return
        if (i == 0) {
            if (i2 == -1) {
                attachImage(Uri.fromFile(tempImageFile))
            }
        } else if (i == 1 && i2 == -1 && intent != null) {
            attachImage(intent.data)
        }
    }

    /**
     * Injection runs before super.onAttach so factory is set before anything reads viewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * For the ownership types LANDLORD, OWNER and SEASONAL (any letter case), back is consumed and
     * handled by confirmRemovePhoto; other types fall through to the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        val z: Boolean
        if ("LANDLORD".equals(
                requireViewModel().uiState.value.ownershipType,
                true
            ) ||
            "OWNER".equals(
                requireViewModel().uiState.value.ownershipType,
                true
            ) ||
            "SEASONAL".equals(
                requireViewModel().uiState.value.ownershipType,
                true
            )
        ) {
            confirmRemovePhoto()
            z = true
        } else {
            z = super.onBackPressed()
        }
        return z
    }

    /**
     * Maps the tapped slot to its suffix and its has-image state. Any id not listed, including
     * photoFrontView and a null view, falls to the first slot.
     */
    override fun onClick(view: View?) {
        var z: Boolean
        var str: String
        val id: Int? = view?.id
        if (id == binding.photoBackView.id) {
            z = binding.photoBackView.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_02.damageSuffix
        } else if (id == binding.photoLeftView.id) {
            z = binding.photoLeftView.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_03.damageSuffix
        } else if (id == binding.photoRightView.id) {
            z = binding.photoRightView.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_04.damageSuffix
        } else if (id == binding.photoInteriorView.id) {
            z = binding.photoInteriorView.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_05.damageSuffix
        } else if (id == binding.photoDamageView1.id) {
            z = binding.photoDamageView1.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_06.damageSuffix
        } else if (id == binding.photoDamageView2.id) {
            z = binding.photoDamageView2.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_07.damageSuffix
        } else if (id == binding.photoDamageView3.id) {
            z = binding.photoDamageView3.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_08.damageSuffix
        } else if (id == binding.photoDamageView4.id) {
            z = binding.photoDamageView4.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_09.damageSuffix
        } else if (id == binding.photoDamageView5.id) {
            z = binding.photoDamageView5.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_10.damageSuffix
        } else {
            z = binding.photoFrontView.hasImage()
            str = PropertyClaimImage.AFFECTED_AREA_01.damageSuffix
        }
        // propertyId is set before the chooser opens, so attachImage later knows which slot the
        // returned photo belongs to.
        propertyId = str
        handleSubmit(z)
    }

    /**
     * Inflates with the fragment's own layout inflater and without the container as parent. It
     * also wires the toolbar's navigation icon to the same back handling as the system back path,
     * and sets up the spinner before the view is returned.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate =
            FnolFragmentBinding.inflate(getLayoutInflater())
        inflate.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding = inflate
        setupAreaSpinner()
        return binding.root
    }

    /**
     * Turns the chosen label into its RoomType key by plain equality; any unmatched item yields
     * the placeholder text. The key is always kept in selectedArea for attachImage.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
        val itemAtPosition: Any? = adapterView?.getItemAtPosition(i)
        selectedArea = if (itemAtPosition == RoomType.LIVING_ROOM.label) {
            RoomType.LIVING_ROOM.key
        } else if (itemAtPosition == RoomType.DINING_ROOM.label) {
            RoomType.DINING_ROOM.key
        } else if (itemAtPosition == RoomType.BED_ROOM.label) {
            RoomType.BED_ROOM.key
        } else if (itemAtPosition == RoomType.BATH_ROOM.label) {
            RoomType.BATH_ROOM.key
        } else if (itemAtPosition == RoomType.KITCHEN.label) {
            RoomType.KITCHEN.key
        } else if (itemAtPosition == RoomType.DEN_OFFICE.label) {
            RoomType.DEN_OFFICE.key
        } else if (itemAtPosition == RoomType.LAUNDRY_ROOM.label) {
            RoomType.LAUNDRY_ROOM.key
        } else if (itemAtPosition == RoomType.RECREATIONAL_ROOM.label) {
            RoomType.RECREATIONAL_ROOM.key
        } else if (itemAtPosition == RoomType.OTHER.label) {
            RoomType.OTHER.key
        } else {
            "Select the affected area"
        }
        // Only an existing entry gets the new room name and the modified mark. If no entry exists
        // yet at currentAreaIndex, the buttons are left unchanged too.
        if (requireViewModel().uiState.value.damageImageMetaDataList.size > requireViewModel().uiState.value
                .currentAreaIndex
        ) {
            requireViewModel().uiState.value.damageImageMetaDataList.get(
                requireViewModel().uiState.value.currentAreaIndex
            ).roomName = selectedArea
            requireViewModel().uiState.value.damageImageMetaDataList
                .get(requireViewModel().uiState.value.currentAreaIndex)
                .isModified = true
            requireViewModel().updateState {
                it.copy(
                    damageImageMetaDataList = requireViewModel().uiState.value
                        .damageImageMetaDataList
                )
            }
            updateNavButtons()
            updateAreaTextColor()
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    /**
     * Wires the view model, observers and buttons once a destination Screen is present in the
     * arguments. It also decides whether this instance starts a new area or restores the current
     * one. Without a destination it throws.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindClickListeners()
        context?.let {
            requireViewModel().observeHasDraft(
                it
            )
            requireViewModel().observeDraftCount(it)
            requireViewModel().observePrimaryTitle(it)
            requireViewModel().observeSecondaryTitle(it)
        }
        // The argument is written by newInstance; it is missing when the fragment is created any
        // other way.
        val string: String? = arguments?.getString(DESTINATION_KEY)
        if (string != null) {
            // Screen.valueOf throws IllegalArgumentException if the stored name is not a Screen
            // constant.
            binding.setViewModel(Screen.valueOf(string))
            val requireViewModel: FnolViewModel = requireViewModel()
            // Both collectors run only while the fragment is at least RESUMED and are restarted
            // each time it resumes again.
            viewLifecycleOwner.lifecycleScope.launch {
                this@DamagePropertyFragment.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    UiStateFlowCollector(requireViewModel, this@DamagePropertyFragment)
                )
            }
            lifecycleScope.launch {
                this@DamagePropertyFragment.repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    SearchResultsFlowCollector(
                        requireViewModel,
                        this@DamagePropertyFragment
                    )
                )
            }
            // With entries present, the index inside the list, and no preview pending, the
            // fragment moves to a fresh area. For example, a list of size 2 at index 1 goes to
            // index 2, which makes the next attachImage append a new entry.
            if (requireViewModel().uiState.value.damageImageMetaDataList.isNotEmpty() && requireViewModel().uiState.value.damageImageMetaDataList.size > requireViewModel().uiState.value
                    .currentAreaIndex && !requireViewModel().uiState.value.isImagePreviewClicked
            ) {
                requireViewModel().uiState.value.currentAreaIndex =
                    requireViewModel().uiState.value.currentAreaIndex + 1
                requireViewModel().updateState(
                    PageCountUpdater(requireViewModel())
                )
                adjustLayoutMargins()
            } else if (requireViewModel().uiState.value.damageImageMetaDataList.isNotEmpty() && requireViewModel().uiState.value.damageImageMetaDataList.size > requireViewModel().uiState.value
                    .currentAreaIndex && requireViewModel().uiState.value.isImagePreviewClicked
            ) {
                // Coming back from the preview: restore the chosen area and its photos
                val state = requireViewModel().uiState.value
                // Clearing the flag makes the next reload advance again unless navigatePrevious or
                // handleSubmit sets it anew.
                state.isImagePreviewClicked = false
                requireViewModel().updateState(
                    FlagUpdater(
                        state
                    )
                )
                // Converts the stored room key back to its spinner label; an unknown key selects
                // by the placeholder text.
                val roomName2 =
                    state.damageImageMetaDataList.get(
                        state.currentAreaIndex
                    ).roomName
                val label: String = if (roomName2 == RoomType.LIVING_ROOM.key) {
                    RoomType.LIVING_ROOM.label
                } else if (roomName2 == RoomType.DINING_ROOM.key) {
                    RoomType.DINING_ROOM.label
                } else if (roomName2 == RoomType.BED_ROOM.key) {
                    RoomType.BED_ROOM.label
                } else if (roomName2 == RoomType.BATH_ROOM.key) {
                    RoomType.BATH_ROOM.label
                } else if (roomName2 == RoomType.KITCHEN.key) {
                    RoomType.KITCHEN.label
                } else if (roomName2 == RoomType.DEN_OFFICE.key) {
                    RoomType.DEN_OFFICE.label
                } else if (roomName2 == RoomType.LAUNDRY_ROOM.key) {
                    RoomType.LAUNDRY_ROOM.label
                } else if (roomName2 == RoomType.RECREATIONAL_ROOM.key) {
                    RoomType.RECREATIONAL_ROOM.label
                } else if (roomName2 == RoomType.OTHER.key) {
                    RoomType.OTHER.label
                } else {
                    "Select the affected area"
                }
                val spinner: Spinner = binding.vehicleSpinner
                val spinner2 = binding.vehicleSpinner.adapter as ArrayAdapter<String>
                // setSelection with the label's position also triggers onItemSelected, which
                // writes the room key back into this entry.
                spinner.setSelection(spinner2.getPosition(label))
                // index walks uriList in step with imageNames, using the pairing built in
                // attachImage.
                var index = 0

                for (str in state.damageImageMetaDataList.get(
                    state.currentAreaIndex
                ).imageNames) {
                    if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_01.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoFrontView.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoBackView.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_02.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoBackView.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoLeftView.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_03.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoLeftView.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoRightView.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_04.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoRightView.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoInteriorView.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_05.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoInteriorView.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoDamageView1.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_06.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoDamageView1.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoDamageView2.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_07.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoDamageView2.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoDamageView3.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_08.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoDamageView3.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoDamageView4.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_09.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoDamageView4.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                        binding.photoDamageView5.visibility = View.VISIBLE
                    } else if (str != null && str.endsWith(
                            PropertyClaimImage.AFFECTED_AREA_10.damageSuffix,
                            true
                        )
                    ) {
                        binding.photoDamageView5.setImageURI(
                            state.damageImageMetaDataList.get(
                                state.currentAreaIndex
                            ).uriList[index]
                        )
                    }
                    ++index
                }
            }
            // When the view model is editing, a draft is reported, and imageSource is non-zero,
            // the editing flag is cleared first so takePhoto runs once for that event.
            requireViewModel().hasDraftLive?.observe(
                viewLifecycleOwner,
                Observer { aBoolean: Boolean ->
                    if (requireViewModel().isEditing && aBoolean && imageSource != 0) {
                        requireViewModel().isEditing = false
                        takePhoto()
                    }
                })
            // Stores the reported count in imageSource, which the draft observer above checks
            // before taking a photo.
            requireViewModel().draftCountLive?.observe(
                viewLifecycleOwner,
                Observer { count: Int ->
                    imageSource = count
                    // On API level 29 or lower, holding the legacy permission is enough and ends
                    // the observer early. Otherwise location access is requested only if the
                    // location permission is held.
                    if (Build.VERSION.SDK_INT <= 29 &&
                        PermissionHelper.hasLegacyLocationPermission(activity as AppCompatActivity)
                    ) {
                        requireViewModel().requestLocationAccess(context, true)
                        return@Observer
                    }
                    if (PermissionHelper.hasLocationPermission(activity as AppCompatActivity)) {
                        requireViewModel().requestLocationAccess(context, true)
                    }
                })
            // These two observers copy view-model strings into the base class fields packageName
            // and fileProviderAuthority.
            requireViewModel().primaryTitleLive?.observe(
                viewLifecycleOwner,
                Observer { obj: String? ->
                    packageName = obj
                })
            requireViewModel().secondaryTitleLive?.observe(
                viewLifecycleOwner,
                Observer { obj: String? ->
                    fileProviderAuthority = obj
                })
            // captureAction and locationAction both lead to the step chosen by ownership type.
            // cameraAction reloads this screen, and damageAction steps back one area.
            requireViewModel().captureAction.observe(viewLifecycleOwner) {
                navigateNextStep()
            }
            requireViewModel().cameraAction.observe(viewLifecycleOwner) {
                showDamageToPropertyStep()
            }
            requireViewModel().locationAction.observe(viewLifecycleOwner) {
                navigateNextStep()
            }
            requireViewModel().damageAction.observe(viewLifecycleOwner) {
                navigatePrevious()
            }
            // Called only after all the observers above are registered.
            requireViewModel().markDoneAction()
            binding.navigationButton.setOnClickListener(View.OnClickListener {
                context?.let { it1 ->
                    FnolDialogs.showExitDialog(
                        it1,
                        activity as FnolActivity
                    )
                }
            })
            // Registered here, while the view is being created.
            registerImagePicker()
            // Back and next both call prepareDamageUpload with the current entry's isModified flag
            // and differ only in the boolean passed. Both read the entry at currentAreaIndex,
            // which must exist when tapped.
            binding.backButton.setOnClickListener(View.OnClickListener {
                context?.let { it1 ->
                    requireViewModel().prepareDamageUpload(
                        it1,
                        true,
                        requireViewModel().uiState.value.damageImageMetaDataList.get(
                            requireViewModel().uiState.value.currentAreaIndex
                        ).isModified
                    )
                }
            })
            binding.nextButton.setOnClickListener(View.OnClickListener {
                context?.let { it1 ->
                    requireViewModel().prepareDamageUpload(
                        it1,
                        false,
                        requireViewModel().uiState.value.damageImageMetaDataList.get(
                            requireViewModel().uiState.value.currentAreaIndex
                        ).isModified
                    )
                }
            })
            // Cancel hands control to the view model's getLocationAction2.
            binding.cancelButton.setOnClickListener(View.OnClickListener { requireViewModel().getLocationAction2() })

            return
        }
        // Reached only when the arguments hold no destination string.
        throw IllegalStateException(
            "Cannot proceed without setting a destination via " + Screen::class.java.simpleName
        )
    }

    /**
     * Colours the next-button text by its enabled state: enabled uses the theme's enabledText
     * attribute resolved through getThemeColor, disabled uses the disabledText colour resource.
     */
    private fun updateAreaTextColor() {
        if (binding.nextButton.isEnabled) {
            context?.let { it1 ->
                binding.nextButton.setTextColor(
                    getThemeColor(
                        it1,
                        ColorAttrs.enabledText
                    )
                )
            }
        } else {
            binding.nextButton.setTextColor(
                resources.getColor(
                    ColorIds.disabledText, null
                )
            )
        }
    }

    /**
     * Builds a new entry with only the room name and room number set; the other fields take their
     * constructor defaults.
     */
    private fun createClaimItem(i: Int, str: String): DamageImageMetaData {
        return DamageImageMetaData(roomName = str, roomCount = i)
    }

    companion object {
        /**
         * Argument key that connects newInstance to onViewCreated.
         */
        internal val DESTINATION_KEY = "insurancedest"

        /**
         * Stores the Screen's enum name, which onViewCreated reads back with Screen.valueOf.
         */
        fun newInstance(screen: Screen): DamagePropertyFragment {
            val propertyFrag = DamagePropertyFragment()
            propertyFrag.arguments = bundleOf(DESTINATION_KEY to screen.name)
            return propertyFrag
        }
    }


    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FnolFragmentBinding
    /**
     * Assigned by registerImagePicker during onViewCreated.
     */
    private lateinit var imageLauncher: ActivityResultLauncher<String>

    /**
     * Created on first access with this fragment as store provider and the injected factory, so
     * one instance is shared by every requireViewModel call.
     */
    private val viewModel: Lazy<FnolViewModel> =
        createViewModelLazy(FnolViewModel::class, FragmentStoreProvider(this)) { factory }

}
