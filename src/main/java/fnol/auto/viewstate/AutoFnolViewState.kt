/*
 * Holds the state of an auto claim flow: date, time, location, driver and photo inputs, plus
 * derived checks that report whether each photo group is complete. The image maps are mutable, and
 * a copy() shares the same map instances. The progress flags are declared in the body, so equals()
 * ignores them and copy() resets them to false.
 */
package fnol.auto.viewstate

import android.net.Uri
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage

data class AutoFnolViewState(
    val claimType: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val policyId: String? = null,
    val address: String? = null,
    val date: String? = null,
    val time: String? = null,
    val selectedDate: String? = null,
    val selectedTime: String? = null,
    val selectedCalendarDate: Long? = null,
    val selectedHour: Int? = null,
    val selectedMinute: Int? = null,
    val isLocationPermissionEnable: Boolean = false,
    val selectedLocation: String? = null,
    val isLocationNextEnable: Boolean = false,
    val isIncidentDescriptionNextEnabled: Boolean = false,
    val driverInformation: MutableMap<AutoClaimImage, Uri?> = mutableMapOf(),
    val isThirdDriverActive: Boolean = false,
    val photosOfYourCar: MutableMap<AutoClaimImage, Uri?> = mutableMapOf(),
    val damageToYourCar: MutableMap<AutoClaimImage, Uri?> = mutableMapOf(),
    val damageToOtherVehicle: MutableMap<AutoClaimImage, Uri?> = mutableMapOf(),
    val damageToThirdVehicle: MutableMap<AutoClaimImage, Uri?> = mutableMapOf(),
    val additionalImages: MutableMap<AutoClaimImage, Uri?> = mutableMapOf(),
    val incidentDescription: String? = null,
) {

    /**
     * A license key mapped to a null Uri still counts as present.
     */
    val hasInsuredDriverLicense: Boolean
        get() = driverInformation.containsKey(AutoClaimImage.INSURED_DRIVER_LICENSE)

    /**
     * These flags are outside the constructor, so any copy() starts them at false again.
     */
    var isPhotoStepDone = false
    var isDriverStepDone = false
    var isDamageStepDone = false
    var isSubmitEnabled = false
    var isDetailsVisible = false
    var isSummaryVisible = false

    /**
     * This is true even when every stored Uri is null.
     */
    val hasAdditionalImages: Boolean
        get() = additionalImages.isNotEmpty()

    // The license plate photo must be set and at least one photo besides the first entry must exist.
    val isThirdParty1ImagesComplete: Boolean
        get() = damageToOtherVehicle.containsKey(AutoClaimImage.THIRD_PARTY_1_VEHICLE_LICENSE_PLATE) &&
                damageToOtherVehicle[AutoClaimImage.THIRD_PARTY_1_VEHICLE_LICENSE_PLATE] != null &&
                damageToOtherVehicle.size >= 2 &&
                damageToOtherVehicle.values.mapIndexed { index, uri -> index > 0 && uri != null }.any { it }

    /**
     * This applies the same rule as the first third-party check to damageToThirdVehicle. "Besides
     * the first entry" relies on mutableMapOf keeping insertion order. For example, {plate→uri,
     * front→null} has size 2 but no non-null value after index 0, so the result is false.
     */
    val isThirdParty2ImagesComplete: Boolean
        get() = damageToThirdVehicle.containsKey(AutoClaimImage.THIRD_PARTY_2_VEHICLE_LICENSE_PLATE) &&
                damageToThirdVehicle[AutoClaimImage.THIRD_PARTY_2_VEHICLE_LICENSE_PLATE] != null &&
                damageToThirdVehicle.size >= 2 &&
                damageToThirdVehicle.values.mapIndexed { index, uri -> index > 0 && uri != null }.any { it }

    /**
     * This reads damageToOtherVehicle with the same conditions as isThirdParty1ImagesComplete.
     */
    val isThirdVehicleImagesComplete: Boolean
        get() = damageToOtherVehicle.containsKey(AutoClaimImage.THIRD_PARTY_1_VEHICLE_LICENSE_PLATE) &&
                damageToOtherVehicle[AutoClaimImage.THIRD_PARTY_1_VEHICLE_LICENSE_PLATE] != null &&
                damageToOtherVehicle.size >= 2 &&
                damageToOtherVehicle.values.mapIndexed { index, uri -> index > 0 && uri != null }.any { it }

    /**
     * This counts keys, null values included, and needs exactly 6. Seven entries give false.
     */
    val hasAllCarPhotos: Boolean
        get() = photosOfYourCar.size == 6

    /**
     * An empty map gives false.
     */
    val hasDamageToYourCarPhotos: Boolean
        get() = damageToYourCar.values.any { it != null }
}
