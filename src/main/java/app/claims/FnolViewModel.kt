/*
 * Drives a property claim flow. Form data lives in one StateFlow of PropertyFnolViewState, and a
 * ViewStateHandler shows loading and result states. Most network methods first render a loading
 * state, then launch in viewModelScope and pass the use case's flow to a collector object that
 * holds this view model. Methods that need a claim id read claimId and send nothing while it is
 * null. Photo uploads work on the area at currentAreaIndex: its image names are rewritten, its
 * URIs become stream suppliers kept in photoList, and both go to an upload use case. One-shot UI
 * requests go through thirteen action objects exposed by getters, and the observe methods set
 * LiveData fields from context-based flows.
 */
package app.claims

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.binding.util.RoomType
import app.claims2.CreateFnolUseCase
import app.claims2.ForwardClaimEmailUseCase
import app.claims2.PolicyListUseCase
import app.claims2.SubmitClaimUseCase
import app.claims2.UpdateClaimUseCase
import app.dratetec.UploadFnolAttachmentUseCase
import app.dratetec.UploadReceiptsUseCase
import app.events.UiActionState
import app.events.UiUpdateState
import app.obvoza.DeletePropertyDocumentsUseCase
import app.obvoza.FetchContractorsUseCase
import app.insurance2.UserIdFlow
import app.permission2.observeApplicationId
import app.permission2.observeCameraNoPermissionCount
import app.permission2.observeCameraPermission
import app.permission2.observeFileProviderAuthority
import app.viewstate.ViewState
import app.viewstate.ViewStateHandler
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolRequest
import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsRequest
import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailRequest
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimRequest
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimRequest
import fnol.auto.viewstate.PropertyFnolViewState
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * getCachedInsuranceUserIdUseCase overrides a member of InsuranceSessionViewModel and is also
 * passed to that base constructor. Each other use case backs one or more methods below and is only
 * reached through them.
 */
class FnolViewModel(
    internal val policiesForUserUseCase: PolicyListUseCase,
    override val getCachedInsuranceUserIdUseCase: UserIdFlow,
    private val fnolViewStateHandler: ViewStateHandler,
    internal val createFnolUseCase: CreateFnolUseCase,
    internal val damageToPropertyUseCase: UploadFnolAttachmentUseCase,
    internal val damageToContentUseCase: UploadReceiptsUseCase,
    internal val updateFNOLClaimUseCase: UpdateClaimUseCase,
    internal val submitClaimUseCase: SubmitClaimUseCase,
    internal val fetchContractorsUseCase: FetchContractorsUseCase,
    internal val forwardClaimEmailUseCase: ForwardClaimEmailUseCase,
    internal val deletePropertyDocumentsUseCase: DeletePropertyDocumentsUseCase
) : InsuranceSessionViewModel(
    getCachedInsuranceUserIdUseCase
) {
    private val _uiState: MutableStateFlow<PropertyFnolViewState> by lazy {
        MutableStateFlow(PropertyFnolViewState())
    }
    /**
     * The initializer reads _uiState, so its lazy initializer runs during construction and not on
     * first use.
     */
    val uiState: StateFlow<PropertyFnolViewState> = _uiState.asStateFlow()

    /**
     * New subscribers get the last emitted policy list from replay. The extra buffer slot lets
     * emit go on without waiting while a slow subscriber holds the replayed value.
     */
    internal val _events2: MutableSharedFlow<List<PropertyInsurancePolicy>> by lazy {
        MutableSharedFlow(
            replay = 1, extraBufferCapacity = 1
        )
    }
    val events2: SharedFlow<List<PropertyInsurancePolicy>> = _events2.asSharedFlow()

    /**
     * This reads uiStateHandler.state on first access, which by then is always the injected
     * handler, because uiStateHandler is a getter.
     */
    val fnolStateFlow by lazy { uiStateHandler.state }

    /**
     * This holds the InputStream suppliers for the upload in progress. Both upload methods clear
     * it before showing loading and refill it inside their coroutine.
     */
    internal var photoList: List<() -> InputStream> = emptyList()

    init {
        // The handler starts in LoadingAction until a call sets another state.
        fnolViewStateHandler.initialize(keepContentOnError = false, ViewState.LoadingAction)
    }

    /**
     * Exposes the same handler that the init block set up and that setFnolState, showLoadingEvent
     * and resetToLoading render into.
     */
    val uiStateHandler: ViewStateHandler
        get() = fnolViewStateHandler

    /**
     * Each backing action below is returned by exactly one public getter, but the getter names
     * differ from the field names. For example, cameraAction returns photoPickerLazy and
     * submitAction returns damageLazy, so a change must follow the getter and not the field name.
     */
    private val photoPickerLazy: UiUpdateState by lazy { UiUpdateState() }

    private val cameraActionLazy: UiUpdateState by lazy { UiUpdateState() }

    private val locationLazy: UiUpdateState by lazy { UiUpdateState() }

    private val galleryLazy: UiUpdateState by lazy { UiUpdateState() }

    private val roomPhotoLazy: UiUpdateState by lazy { UiUpdateState() }

    private val emailLazy: UiActionState by lazy { UiActionState() }

    private val submitLazy: UiActionState by lazy { UiActionState() }

    private val policyLazy: UiActionState by lazy { UiActionState() }

    private val deleteLazy: UiActionState by lazy { UiActionState() }

    private val contentPhotoLazy: UiUpdateState by lazy { UiUpdateState() }

    private val damageLazy: UiActionState by lazy { UiActionState() }

    private val updateLazy: UiActionState by lazy { UiActionState() }

    private val uploadLazy: UiActionState by lazy { UiActionState() }

    val locationAction: UiUpdateState
        get() = locationLazy

    val cameraAction: UiUpdateState
        get() = photoPickerLazy

    val galleryAction: UiUpdateState
        get() = galleryLazy

    val captureAction: UiUpdateState
        get() = cameraActionLazy

    val contentAction: UiActionState
        get() = updateLazy

    val uploadAction: UiUpdateState
        get() = contentPhotoLazy

    val damageAction: UiUpdateState
        get() = roomPhotoLazy

    val policyAction: UiActionState
        get() = submitLazy

    val roomAction: UiActionState
        get() = deleteLazy

    val emailAction: UiActionState
        get() = emailLazy

    val submitAction: UiActionState
        get() = damageLazy

    val deleteAction: UiActionState
        get() = policyLazy

    val updateAction: UiActionState
        get() = uploadLazy

    /**
     * Nothing launches while claimId is null. Otherwise SubmitClaimCollector2 receives every value
     * of the submit flow.
     */
    internal fun submitFnolClaim() {
        claimId?.let { safeId ->
            viewModelScope.launch {
                submitClaimUseCase.submitClaim(SubmitClaimRequest(safeId)).collect(SubmitClaimCollector2(this@FnolViewModel))
            }
        }
    }

    /**
     * This sends the content damage description as quantityDamaged. Unlike
     * updateIncidentDescription, it renders no loading state first.
     */
    internal fun updateFnolClaim() {
        claimId?.let { safeId ->
            viewModelScope.launch {
                updateFNOLClaimUseCase.updateClaim(
                    UpdateFNOLClaimRequest(
                        claimId = safeId,
                        quantityDamaged = uiState.value.contentDamageImageMetaData.description
                    )
                ).collect(UpdateClaimFlowCollector(this@FnolViewModel))
            }
        }
    }

    // Room name, an underscore, the given number, then the suffix
    internal fun buildPhotoName(
        extension: String?,
        index: Int
    ): String {
        // This indexes the list directly, so a currentAreaIndex outside damageImageMetaDataList
        // throws. Example: roomName Kitchen, index 2 and extension _0001.jpeg give
        // Kitchen_2_0001.jpeg. A null extension is written out as the text null.
        val roomName = uiState.value.damageImageMetaDataList[uiState.value.currentAreaIndex].roomName
        return "$roomName" + "_" + "${index}${extension}"
    }

    /**
     * This works on a copy of the URIs taken now and drops null ones. Each remaining URI becomes a
     * () -> InputStream built with the given context.
     */
    internal fun buildContentPhotoStreams(context: Context): List<() -> InputStream> =
        uiState.value.contentDamageImageMetaData.uris.toList().mapNotNull { uri ->
            uri?.let { OpenUriStreamFunction(context, it) }
        }.toMutableList()

    /**
     * Like buildContentPhotoStreams, but for the uriList of the area at currentAreaIndex, wrapped
     * with OpenUriStreamFallback.
     */
    internal fun buildDamagePhotoStreams(context: Context): List<() -> InputStream> =
        uiState.value.damageImageMetaDataList[uiState.value.currentAreaIndex].uriList.toList().mapNotNull { uri ->
            uri?.let { OpenUriStreamFallback(context, it) }
        }.toMutableList()

    private var photoUriLive: LiveData<Uri>? = null

    /**
     * This is null until set from outside this class. While it is null, the submit, update,
     * forward, upload and delete requests are not sent, and any loading state rendered before them
     * stays.
     */
    internal var claimId: Int? = null

    /**
     * MutableStateFlow.update may run the transform more than once under contention, so item
     * should not have side effects.
     */
    fun updateState(item: (PropertyFnolViewState) -> PropertyFnolViewState) {
        _uiState.update { item(it) }
    }

    fun loadPolicies() {
        viewModelScope.launch {
            resetToLoading()
            // Loading is rendered inside the coroutine, just before the policy flow is collected
            // by PoliciesCollector.
            policiesForUserUseCase.observePolicies(Unit).collect(PoliciesCollector(this@FnolViewModel))
        }
    }

    fun prepareDamageUpload(
        context: Context,
        fromCamera: Boolean,
        hasAreas: Boolean
    ) {
        // With no areas, nothing is uploaded: the request becomes a captureAction trigger from the
        // camera or a cameraAction trigger otherwise.
        if (hasAreas) {
            photoList = emptyList()
            resetToLoading()
            viewModelScope.launch {
                val roomCount =
                    uiState.value.damageImageMetaDataList[uiState.value.currentAreaIndex].roomCount
                val fileNames =
                    uiState.value.damageImageMetaDataList[uiState.value.currentAreaIndex].imageNames
                // Every name gets roomCount as its number, not the loop index. Names starting with
                // an underscore are used whole as the suffix; others keep their last 10
                // characters. Example: roomName Kitchen, roomCount 2 and IMG_0001.jpeg give the
                // suffix _0001.jpeg and the name Kitchen_2_0001.jpeg. Running this again gives the
                // same name, because the last 10 characters are again _0001.jpeg. A null name
                // falls to the second branch and ends in null.
                fileNames.forEachIndexed { index, fileName ->
                    if (fileName?.startsWith("_") == true) {
                        buildPhotoName(fileName, roomCount)
                    } else {
                        val extension = fileName?.takeLast(10)
                        buildPhotoName(extension, roomCount)
                    }.also {
                        // The new name is written in place into the current area's imageNames, and
                        // a state update through CopySetsFunction follows for each name.
                        uiState.value.damageImageMetaDataList[uiState.value.currentAreaIndex].imageNames[index] =
                            it
                        updateState(CopySetsFunction(this@FnolViewModel))
                    }
                }
                // The suppliers are built only after the renaming loop, from the same area's
                // uriList.
                photoList = buildDamagePhotoStreams(context)

                val areaName =
                    uiState.value.damageImageMetaDataList[uiState.value.currentAreaIndex].roomName
                // The den/office key is replaced by its stored value
                val safeAreaName =
                    if (RoomType.DEN_OFFICE.key.equals(areaName, ignoreCase = true)) {
                        RoomType.DEN_OFFICE.value
                    } else areaName
                claimId?.let { safeId ->
                    val imageList =
                        uiState.value.damageImageMetaDataList[uiState.value.currentAreaIndex]
                    // The payload is ((claim id, roomCount, area name), stream suppliers, the
                    // non-null image names). ApplySelectionCollector also gets fromCamera.
                    damageToPropertyUseCase.execute(
                        Triple(
                            Triple(
                                safeId,
                                imageList.roomCount,
                                safeAreaName
                            ),
                            photoList,
                            imageList.imageNames.filterNotNull()
                        )
                    ).collect(ApplySelectionCollector(this@FnolViewModel, fromCamera))
                }
            }
        } else {
            if (fromCamera) {
                captureAction.trigger()
            } else {
                cameraAction.trigger()
            }
        }
    }

    fun startUploadPhotos(
        context: Context,
        hasAreas: Boolean
    ) {
        // With no areas, this only fires galleryAction through openPhotoGallery and uploads
        // nothing.
        if (hasAreas) {
            photoList = emptyList()

            resetToLoading()

            viewModelScope.launch {
                photoList = buildContentPhotoStreams(context)

                claimId?.let { safeId ->
                    val imageList = uiState.value.contentDamageImageMetaData.imageNames.filterNotNull()
                    // The payload is (claim id, stream suppliers, non-null content image names),
                    // and UnitResultCollector handles the result.
                    damageToContentUseCase.execute(
                        Triple(
                            safeId,
                            photoList,
                            imageList
                        )
                    ).collect(UnitResultCollector(this@FnolViewModel))
                }
            }
        } else openPhotoGallery()
    }

    fun requestLocationAccess(
        context: Context?,
        showEffect: Boolean = false
    ) {
        // The context, possibly null, is passed to the chosen coroutine block:
        // CheckPermissionAction when showEffect is true, RefreshPermissionAction otherwise.
        if (showEffect) {
            viewModelScope.launch(block = CheckPermissionAction(context))
        } else if (!showEffect) {
            viewModelScope.launch(block = RefreshPermissionAction(context))
        }
    }

    fun updateIncidentDescription(incidentDescription: String) {
        // Loading is rendered before the claimId check, so it is shown even when no request
        // follows.
        resetToLoading()
        claimId?.let { safeId ->
            viewModelScope.launch {
                updateFNOLClaimUseCase.updateClaim(
                    UpdateFNOLClaimRequest(
                        claimId = safeId,
                        description = incidentDescription
                    )
                ).collect(ClaimUpdateCollector(this@FnolViewModel))
            }
        }
    }

    fun getLocationAction2() {
        locationAction.trigger()
    }

    fun openGalleryAction() {
        galleryAction.trigger()
    }

    /**
     * Needs no claim id. Contractors are fetched with a Unit argument and handled by
     * ContractorsFetchCollector.
     */
    fun fetchContractors() {
        resetToLoading()
        viewModelScope.launch {
            fetchContractorsUseCase.execute(Unit).collect(ContractorsFetchCollector(this@FnolViewModel))
        }
    }

    fun forwardClaimByEmail(emailId: String) {
        resetToLoading()
        claimId?.let { safeId ->
            viewModelScope.launch {
                // The request pairs the claim id with the given emailId. ForwardEmailCollector2
                // handles the response.
                forwardClaimEmailUseCase.forwardClaimEmail(ForwardClaimEmailRequest(safeId, emailId)).collect(
                    ForwardEmailCollector2(this@FnolViewModel)
                )
            }
        }
    }

    fun observeHasDraft(context: Context) {
        // Each call replaces hasDraftLive with a new LiveData, so observers of the previous
        // instance get no later values.
        hasDraftLive = observeCameraPermission(context).asLiveData()
    }

    /**
     * Null until observeHasDraft runs. It can only be set from inside this class.
     */
    var hasDraftLive: LiveData<Boolean>? = null
        private set

    fun observeDraftCount(context: Context) {
        // Like observeHasDraft, each call replaces the LiveData instance.
        draftCountLive = observeCameraNoPermissionCount(context).asLiveData()
    }

    fun setPhotoUriLive(photoUriLive: LiveData<Uri>?) {
        this.photoUriLive = photoUriLive
    }

    var draftCountLive: LiveData<Int>? = null
        private set
    var isEditing: Boolean = false
    var draftNote: String? = null

    var primaryTitleLive: LiveData<String?>? = null
        private set

    fun observePrimaryTitle(context: Context) {
        // The value comes from observeApplicationId and becomes a new LiveData on each call.
        primaryTitleLive = observeApplicationId(context).asLiveData()
    }

    var secondaryTitleLive: LiveData<String?>? = null
        private set

    fun observeSecondaryTitle(context: Context) {
        // The value comes from observeFileProviderAuthority and becomes a new LiveData on each
        // call.
        secondaryTitleLive = observeFileProviderAuthority(context).asLiveData()
    }

    fun addPhoto(
        context: Context?,
        uri: Uri?
    ) {
        // The nullable context and uri go unchanged to SaveBitmapAction, which runs as the
        // coroutine body.
        viewModelScope.launch(block = SaveBitmapAction(context, uri, this@FnolViewModel))
    }

    fun uploadPhoto(
        context: Context?,
        uri: Uri?,
        destFile: File?
    ) {
        // The nullable uri, destination file and context go unchanged to CopyUriToFileCoroutine.
        viewModelScope.launch(block = CopyUriToFileCoroutine(uri, destFile, this@FnolViewModel, context))
    }

    fun deleteRoomPhotos(
        roomNumber: String,
        roomName: String
    ) {
        resetToLoading()
        viewModelScope.launch {
            // claimId is read when the coroutine runs, not when this is called. If it is null, the
            // coroutine ends after loading has been rendered.
            val safeId = claimId ?: return@launch

            // The den/office key is replaced by its stored value
            val safeAreaName =
                if (RoomType.DEN_OFFICE.key.equals(roomName, ignoreCase = true)) {
                    RoomType.DEN_OFFICE.value
                } else roomName
            // The room number goes in as the request's name. The mapped area name goes in as the
            // second element of the pair.
            val request = DeletePropertyDocumentsRequest(
                id = safeId,
                name = roomNumber
            )
            deletePropertyDocumentsUseCase.execute(Pair(request, safeAreaName)).collect(
                DeleteDocumentCollector(this@FnolViewModel)
            )
        }
    }

    fun resetPhotoState() {
        // This resets the whole form state to defaults, not just the photo fields.
        updateState { PropertyFnolViewState() }
    }

    fun createFnolClaim() {
        // Missing coordinates are sent as 0.0.
        val latitude = uiState.value.latitude ?: 0.0
        val longitude = uiState.value.longitude ?: 0.0

        resetToLoading()
        // The request is built from the state at call time, so edits made after this call are not
        // included. The policy type is always HOME.
        val request = CreateFnolRequest(
            latitude = latitude,
            longitude = longitude,
            claimDate = uiState.value.date + uiState.value.time,
            address = uiState.value.address,
            policyType = "HOME",
            policyNumber = uiState.value.policyId,
            homeOwnershipType = uiState.value.ownershipType
        )
        viewModelScope.launch {
            createFnolUseCase.create(request).collect(CreateClaimCollector(this@FnolViewModel))
        }
    }

    internal fun emitPolicies(policyList: List<PropertyInsurancePolicy>) {
        // Emits in a coroutine, so the caller does not wait. Because of replay, the list also
        // reaches subscribers that arrive later.
        viewModelScope.launch {
            _events2.emit(policyList)
        }
    }

    internal fun launchCaptureFlow(isVideo: Boolean) {
        // Uses the same choice as the no-area branch of prepareDamageUpload.
        if (isVideo) {
            captureAction.trigger()
        } else {
            cameraAction.trigger()
        }
    }

    fun openCameraAction() {
        // This fires roomAction, which is backed by deleteLazy.
        roomAction.trigger()
    }

    fun openRoomPicker() {
        // This fires contentAction, which is backed by updateLazy.
        contentAction.trigger()
    }

    fun markDoneAction() {
        // LoadingEvent is rendered from inside a viewModelScope coroutine, not directly from the
        // caller.
        viewModelScope.launch {
            showLoadingEvent()
        }
    }

    /**
     * Renders any ViewState. showLoadingEvent and resetToLoading below are shortcuts for fixed
     * states.
     */
    internal fun setFnolState(state: ViewState) {
        fnolViewStateHandler.render(state)
    }

    internal fun showLoadingEvent() {
        fnolViewStateHandler.render(ViewState.LoadingEvent)
    }

    /**
     * Fires galleryAction, which is also what startUploadPhotos uses when there are no areas.
     */
    internal fun openPhotoGallery() {
        galleryAction.trigger()
    }

    internal fun resetToLoading() {
        // LoadingAction is also the state the init block starts the handler in.
        fnolViewStateHandler.render(ViewState.LoadingAction)
    }
}
