/*
 * Loads a user's profile and insurance link status for a profile screen and publishes each stage
 * as a render state. loadProfile posts Loading, fetches a session token, and then runs
 * loadProfileDetails in the view model scope. loadProfileDetails collects the profile flow first.
 * It observes the insurance status only after that collect returns. Profile data posts details, an
 * empty state or a failure, and also feeds the bound user name and a separate token/avatar event.
 * The trigger methods only show their dialog controllers.
 */
package app.di.profile

import account.SessionManager
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.deeplink.SessionTokenProvider
import app.di.profile.ProfileContentFragment.Content
import app.ui.DialogController
import app.insurance2.InsuranceConnectStatusFetcher
import app.profile.GetUserProfileUseCase
import app.viewmodel.BaseViewModel
import com.cyrano.core.utils.UserId
import com.cyrano.sense.data.model.ViewRenderState
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime

class InsuranceProfileViewModel(
    private val accountManager: SessionManager,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val getInsuranceConnectDetailUseCase: InsuranceConnectStatusFetcher,
    private val authTokenProvider: SessionTokenProvider
) : BaseViewModel() {
    val retryAction by lazy { DialogController() }
    val navigateAction by lazy { DialogController() }
    val connectAction by lazy { DialogController() }
    val refreshAction by lazy { DialogController() }
    val renderState by lazy { LiveEvent<ViewRenderState<ProfileContentFragment.Content>>() }

    @get:Bindable
    var userName: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(135) // the userName binding variable
    }
        private set

    private val userNameEvents = LiveEvent<Pair<String, String>>()

    /**
     * Assigned only on a successful insurance result, and reading it before that throws.
     */
    private var isInsuranceLinked by Delegates.notNull<Boolean>()

    fun loadProfile(userId: String) {
        // Loading is posted first; a missing token replaces it with a failure.
        renderState.post(ViewRenderState.Loading)
        viewModelScope.launch {
            loadProfileWithToken(userId)
        }
    }

    private suspend fun loadProfileWithToken(userId: String) {
        // A blank token counts as missing, so the flow below never runs and the screen gets a
        // Failure.
        val token = authTokenProvider.fetchToken()
        // Nothing is loaded without a session token
        if (token.isNotEmpty()) {
            loadProfileDetails(userId, token)
        } else {
            renderState.post(ViewRenderState.Failure(IllegalStateException("No session token")))
        }
    }

    private suspend fun loadProfileDetails(userId: String, token: String) {
        // Each emission is handled on the main thread, so the bound userName changes and the posts
        // happen there.
        getUserProfileUseCase.invoke(UserId(userId).userId).collect {
            withContext(Dispatchers.Main) {
                // A success whose user is null posts nothing, so the screen stays in its previous
                // state.
                it.onSuccess { result ->
                    result.user?.let { user ->
                        userNameEvents.post(
                            Pair(
                                token,
                                accountManager.user.getAvatarUrl() ?: ""
                            )
                        )
                        // Updating this triggers the observable delegate, which notifies the
                        // binding.
                        userName = user.firstName + " " + user.lastName
                        user.publicProfile?.let { profile ->
                            renderState.post(
                                ViewRenderState.Success(
                                    Content.ProfileDetails(
                                        Pair(
                                            describeLicence(
                                                profile.licenseType,
                                                profile.licenseIssueYear
                                            ),
                                            describeAge(profile.gender, profile.birthYear)
                                        )
                                    )
                                )
                            )
                        } ?: kotlin.run {
                            // A user with no public profile still counts as a success and shows
                            // the empty content.
                            renderState.post(ViewRenderState.Success(Content.ProfileEmpty))
                        }
                    }
                }
                // Profile errors surface as Failure, unlike insurance errors further down.
                it.exceptionOrNull()?.let { result ->
                    renderState.post(ViewRenderState.Failure(result))
                }
            }
        }

        // This collect starts only after the profile flow has finished. A profile flow that never
        // completes would keep insurance content from loading.
        getInsuranceConnectDetailUseCase.observeConnectStatusById(UserId(userId).userId)
            .collect { result ->
                result.onSuccess {
                    isInsuranceLinked = it.linked
                    if (it.linked) {
                        renderState.post(ViewRenderState.Success(Content.InsuranceLinked(it)))
                    } else {
                        renderState.post(ViewRenderState.Success(Content.InsuranceNotLinked))
                    }
                }
                // An insurance lookup error is shown as not linked rather than as a failure, and
                // isInsuranceLinked keeps its earlier value.
                result.exceptionOrNull()?.let {
                    renderState.post(ViewRenderState.Success(Content.InsuranceNotLinked))
                }
            }
    }

    /**
     * The licence age counts calendar years only. An issue year equal to the current year gives
     * "Less than 1 year", and one three years earlier gives "3 years".
     */
    private fun describeLicence(licenceType: String, licenceIssueYear: Int): String {
        return "$licenceType driver's licence, " + if (LocalDateTime.now().year - licenceIssueYear == 0) {
            "Less than 1 year"
        } else {
            (LocalDateTime.now().year - licenceIssueYear).toString() + " years"
        }
    }

    /**
     * Age is the current year minus the birth year, so it ignores the birthday and can be one year
     * too high.
     */
    private fun describeAge(gender: String, birthYear: Int): String {
        return "$gender, ${LocalDateTime.now().year - birthYear} years old"
    }

    /**
     * The first element is the session token and the second is the avatar URL, or empty when there
     * is none.
     */
    fun getUserNameEvents(): LiveEvent<Pair<String, String>> = userNameEvents

    fun triggerRefresh() {
        refreshAction.show()
    }

    fun triggerRetry() {
        retryAction.show()
    }

    fun triggerNavigate() {
        navigateAction.show()
    }
}
