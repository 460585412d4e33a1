/*
 * Data-binding adapters that turn a Screen value into a toolbar title and a ViewAnimator child
 * index, and pass billing data to custom views. The title and child-index adapters each map Screen
 * on their own, so a screen added to one mapping should be checked against the other. The invoice
 * and payment adapters ignore null values instead of clearing the view. takeLastChars is a static
 * helper that layouts can call, not a binding adapter.
 */
package app.binding.util

import android.widget.ViewAnimator
import androidx.databinding.BindingAdapter
import app.billing.BillInvoice
import app.billing.PaymentInfo
import app.dimens.ResourceIds
import app.injection.Screen
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout
import com.cyrano.insurance.view.customview.InsuranceBillInvoiceLayout
import com.cyrano.insurance.view.customview.InsuranceBillingPaymentInfoView

object InsuranceBindingAdapters {

    @JvmStatic
    fun takeLastChars(stringToTake: String?, numberOfCharsToTake: Int) =
        stringToTake?.reversed()?.toString()?.take(numberOfCharsToTake)?.reversed()?.toString()

    @BindingAdapter("setScreenNameFromType")
    @JvmStatic
    fun setScreenTitle(view: CyranoCollapsingToolbarLayout, screenType: Screen) {
        // A screen with no case here sets an empty title rather than keeping the previous one.
        view.title = when (screenType) {
            Screen.POLICY -> view.context.getString(
                ResourceIds.policyTitle
            )
            Screen.POLICY_DETAILS -> view.context.getString(
                ResourceIds.policyDetailsTitle
            )
            Screen.BILLING -> view.context.getString(
                ResourceIds.billingTitle
            )
            Screen.FNOL_VEHICLE_INVOLVED -> view.context.getString(
                ResourceIds.fnolVehicleInvolvedTitle
            )
            Screen.FNOL_DATE -> view.context.getString(
                ResourceIds.fnolDateTitle
            )
            Screen.FNOL_LOCATION -> view.context.getString(
                ResourceIds.fnolLocationTitle
            )
            Screen.FNOL_LICENCE -> view.context.getString(
                ResourceIds.fnolLicenceTitle
            )
            Screen.FNOL_PHOTOS_OF_CAR -> view.context.getString(
                ResourceIds.fnolPhotosOfCarTitle
            )
            Screen.FNOL_DAMAGE -> view.context.getString(
                ResourceIds.fnolDamageTitle
            )
            Screen.FNOL_PHOTOS_OF_OTHER ->  view.context.getString(
                ResourceIds.fnolPhotosOfOtherTitle
            )
            Screen.FNOL_PHOTOS_OF_OTHER_THIRD ->  view.context.getString(
                ResourceIds.fnolPhotosOfOtherThirdTitle
            )
            Screen.FNOL_ADDITIONAL_PHOTOS ->  view.context.getString(
                ResourceIds.fnolAdditionalPhotosTitle
            )
            Screen.FNOL_INCIDENT_DESCRIPTION -> view.context.getString(
                ResourceIds.fnolIncidentDescriptionTitle
            )
            Screen.FNOL_CLAIM_SUBMITTED -> view.context.getString(
                ResourceIds.fnolClaimSubmittedTitle
            )
            Screen.FNOL_PROPERTY_INVOLVED -> view.context.getString(
                ResourceIds.fnolPropertyInvolvedTitle
            )
            Screen.FNOL_DAMAGE_TO_PROPERTY -> view.context.getString(
                ResourceIds.fnolDamageToPropertyTitle
            )
            Screen.FNOL_DAMAGE_TO_CONTENT -> view.context.getString(
                ResourceIds.fnolDamageToContentTitle
            )
            Screen.FNOL_CONTRACTOR_LIST -> view.context.getString(
                ResourceIds.fnolContractorListTitle
            )
            else -> ""
        }
    }

    @BindingAdapter("setDisplayedChildFromType")
    @JvmStatic
    fun setScreenDisplayedChild(view: ViewAnimator, screenType: Screen) {
        // Indexes 0, 1 and 2 require the animator's children to be laid out in policy, details,
        // billing order. Any other screen passes -1, which ViewAnimator wraps to its last child.
        view.displayedChild = when (screenType) {
            Screen.POLICY -> 0
            Screen.POLICY_DETAILS -> 1
            Screen.BILLING -> 2
            else -> -1
        }
    }

    @BindingAdapter("setInsuranceInvoice")
    @JvmStatic
    fun bindInvoice(view: InsuranceBillInvoiceLayout, billInvoice: BillInvoice?) {
        // A null invoice leaves whatever the layout last showed, because setInvoice is not called.
        billInvoice?.let {
            view.setInvoice(billInvoice)
        }
    }

    @BindingAdapter("setPaymentInformation")
    @JvmStatic
    fun bindPaymentInformation(view: InsuranceBillingPaymentInfoView, paymentInfo: PaymentInfo?) {
        // As with the invoice, a null value skips the call and the view keeps its previous payment
        // information.
        paymentInfo?.let {
            view.setPaymentInformation(paymentInfo)
        }
    }
}
