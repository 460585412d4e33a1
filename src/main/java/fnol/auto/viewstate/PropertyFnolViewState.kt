/*
 * Holds the state of a property claim form in one data class: claim type, location and permission
 * flags, incident date and time with picker values, ownership, damage images, description and
 * contractors.
 */
package fnol.auto.viewstate

import app.dratetec.ContentDamageImageMetaData
import app.dratetec.DamageImageMetaData
import com.cyrano.core.data.model.dto.insurance.fnol.ContractorDetails

/**
 * The data-class copy() is shallow, so a copied state shares the same damageImageMetaDataList and
 * contractorList instances, and changing either list shows in both. ownershipType starts as OWNER,
 * the other text fields start as null and the flags start as false.
 */
data class PropertyFnolViewState(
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
    val ownershipType: String? = "OWNER",
    var damageImageMetaDataList : MutableList<DamageImageMetaData> = mutableListOf(),
    var currentAreaIndex:Int= 0,
    var isImagePreviewClicked:Boolean =false,
    var contentDamageImageMetaData : ContentDamageImageMetaData = ContentDamageImageMetaData(),
    val incidentDescription : String? = null,
    val isIncidentDescriptionNextEnabled : Boolean =false,
    var contractorList : MutableList<ContractorDetails> = mutableListOf()
)
