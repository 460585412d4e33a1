/*
 * Holds the state of a profile-completion screen. On creation it reads the cached public profile
 * and publishes its four fields to LiveData that the screen observes. The dialog methods post
 * events that carry a title, the choices and a callback, and the callback writes the chosen value
 * back into the matching LiveData. submitProfile checks the four values, then sends them to the
 * update use case and posts loading, completion, error-dialog or snackbar events.
 */
package completeprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.profile.GetUserPublicProfileUseCase
import app.profile.UpdateUserProfileUseCase
import app.snackbar.SnackbarMessage2
import app.viewmodel.BaseViewModel
import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.services.onlia.sense.R
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CompleteProfileViewModel @Inject constructor(
    private val getCachedUserPublicProfileUseCase: GetUserPublicProfileUseCase,
    private val updatePublicProfileUseCase: UpdateUserProfileUseCase
) : BaseViewModel() {

    /**
     * Posted true just before the update request and false when each update result arrives.
     */
    private val loadingEvent = lazy { LiveEvent<Boolean>() }

    fun getLoadingEvent() = loadingEvent.value

    private val completionEvent = lazy { LiveEvent<Boolean>() }

    fun getCompletionEvent() = completionEvent.value


    /**
     * Carries the title string resource, the string-array resource of choices and a callback that
     * receives the chosen item.
     */
    private val singleChoiceDialogEvent =
        lazy { LiveEvent<Triple<Int, Int, (String) -> Unit>>() }

    fun getSingleChoiceDialogEvent() = singleChoiceDialogEvent.value

    /**
     * Like the single-choice event, but the choices are a prebuilt array of year strings.
     */
    private val yearDialogEvent =
        lazy { LiveEvent<Triple<Int, Array<String>, (String) -> Unit>>() }

    fun getYearDialogEvent() = yearDialogEvent.value


    /**
     * Carries the title, message and button label string resources.
     */
    private val errorDialogEvent = lazy { LiveEvent<Triple<Int, Int, Int>>() }

    fun getErrorDialogEvent() = errorDialogEvent.value

    private val snackbarEvent = lazy { LiveEvent<SnackbarMessage2>() }

    fun getSnackbarEvent() = snackbarEvent.value

    private val licenseType = lazy { MutableLiveData<String>() }

    fun getLicenseType() = licenseType.value

    private val gender = lazy { MutableLiveData<String>() }

    fun getGender() = gender.value


    private val birthYear = lazy { MutableLiveData<String>() }

    fun getBirthYear() = birthYear.value

    private val licenseYear = lazy { MutableLiveData<String>() }

    fun getLicenseYear() = licenseYear.value

    init {
        viewModelScope.launch {
            var licenseType = ""
            var licenseYear = ""
            var gender = ""
            var birthYear = ""
            // Collection runs until the flow completes, and the last successful value wins. If no
            // emission succeeds, all four fields stay empty strings.
            getCachedUserPublicProfileUseCase(Unit).collect {
                it.onSuccess { result ->
                    licenseType = result.licenseType
                    licenseYear = result.licenseIssueYear.toString()
                    gender = result.gender
                    birthYear = result.birthYear.toString()
                }
            }
            // The fields are published only after collection ends, so a flow that never completes
            // never sets them.
            withContext(Dispatchers.Main) {
                getLicenseType().value = licenseType
                getLicenseYear().value = licenseYear
                getGender().value = gender
                getBirthYear().value = birthYear
            }
        }
    }

    // The given year and the 70 years before it, newest first
    private fun buildYearOptions(start: Int = LocalDateTime.now().year) = buildList {
        // Both ends are inclusive, so start 100 yields "100" down to "30", which is 71 entries.
        val end = start - 70
        for (year in start downTo end) {
            add(year.toString())
        }
    }.toTypedArray()

    /**
     * Whitespace-only strings count as blank. With no arguments, this returns true.
     */
    private fun areAllNotBlank(vararg values: String) = values.all { !it.isBlank() }

    fun notifyCompletion(value: Boolean) = getCompletionEvent().post(value)

    /**
     * The options end 16 years before the current year, so no younger birth year can be picked.
     */
    fun showBirthYearDialog() = getYearDialogEvent().post(
        Triple(
            first = R.string.complete_profile_birth_year,
            second = buildYearOptions(LocalDateTime.now().year - 16), // 16 years or older
            third = { it.also { getBirthYear().value = it } }
        )
    )

    fun showGenderDialog() = getSingleChoiceDialogEvent().post(
        Triple(
            first = R.string.complete_profile_gender_dialog_title,
            second = R.array.complete_profile_gender,
            third = { it.also { getGender().value = it } }
        )
    )

    /**
     * The options start at the current year by default.
     */
    fun showLicenseYearDialog() = getYearDialogEvent().post(
        Triple(
            first = R.string.complete_profile_license_year,
            second = buildYearOptions(),
            third = { it.also { getLicenseYear().value = it } }
        )
    )

    fun showLicenseTypeDialog() = getSingleChoiceDialogEvent().post(
        Triple(
            first = R.string.complete_profile_license_type,
            second = R.array.complete_profile_license_type,
            third = { it.also { getLicenseType().value = it } }
        )
    )

    fun submitProfile(licenceType: String, licenceYear: String, gender: String, birthYear: String) {
        // An error dialog is posted when any value is blank or when the licence year is less than
        // 16 years after the birth year. For example, a difference of 15 fails and 16 passes.
        if (!areAllNotBlank(licenceType, licenceYear, gender, birthYear) || licenceYear.toInt()
                .minus(birthYear.toInt()) < 16
        ) getErrorDialogEvent().post(
            Triple(
                first = R.string.complete_profile_error_dialog_title,
                second = R.string.complete_profile_error_dialog_message,
                third = R.string.ok
            )
        )
        else
            viewModelScope.launch(Dispatchers.IO) {
                // Loading is signalled on the main thread before the profile is built and sent on
                // IO.
                withContext(Dispatchers.Main) {
                    getLoadingEvent().post(true)
                }

                val profile = UserPublicProfile(
                    licenseType = licenceType,
                    licenseIssueYear = licenceYear.toInt(),
                    gender = gender,
                    birthYear = birthYear.toInt()
                )

                // Each emitted result clears loading. A success posts completion, and a failure
                // picks a snackbar by its exception type.
                updatePublicProfileUseCase(profile).collect {
                    withContext(Dispatchers.Main) {
                        getLoadingEvent().post(false)
                        it.onSuccess {
                            notifyCompletion(true)
                        }
                        it.exceptionOrNull()?.let {
                            // NetworkUnavailableException shows the no-internet message, and any
                            // other failure shows the server error message.
                            if (it is NetworkUnavailableException) getSnackbarEvent().post(SnackbarMessage2(R.string.snackbar_no_internet_error))
                            else getSnackbarEvent().post(SnackbarMessage2(R.string.snackbar_server_error))
                        }
                    }
                }
            }
    }

}
