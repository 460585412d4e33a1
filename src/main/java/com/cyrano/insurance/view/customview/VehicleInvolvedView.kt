/*
 * Shows an auto insurance policy in an inflated item layout and reports taps on its action button
 * as the policy's cyranoPolicyId. A property policy instead gets a binding that is never attached
 * and carries no policy, so nothing is shown, and the listener setter finds no policy and returns.
 * Any other policy type leaves the binding uninitialized, and setPrimaryActionButtonClickListener
 * then throws.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dimens.StyleableAttributes
import app.cyrano.api.InsurancePolicy
import app.ui.binding.AutoInsurancePolicyItemBinding
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import kotlin.properties.Delegates
import timber.log.Timber

class VehicleInvolvedView : ConstraintLayout {

    private var isInInsuranceScreen by Delegates.notNull<Boolean>()
    /**
     * Initialized only through setInsurancePolicy, by either the attached or the detached
     * inflation.
     */
    private lateinit var vehicleInvolvedBinding: AutoInsurancePolicyItemBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs, 0)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.InsurancePolicyView,
            defStyleRes,
            0
        )
        isInInsuranceScreen = a.getBoolean(StyleableAttributes.InsurancePolicyView_iv_is_insurance_screen, false)
        a.recycle()
    }

    fun setInsurancePolicy(policy: InsurancePolicy) {
        if(policy is AutoInsurancePolicy) {
            setAutoInsurancePolicy(policy)
        } else if(policy is PropertyInsurancePolicy) {
            inflateDetachedBinding()
        }
    }

    fun setPrimaryActionButtonClickListener(callback: (policyId:String) -> Unit) {
        // This is null for the detached binding because no policy is assigned to it, so in that
        // case no listener is set.
        val policy = vehicleInvolvedBinding.autoInsurancePolicy ?: return
        vehicleInvolvedBinding.actionButton.setOnClickListener {
            invokePolicyClick(callback, policy, it)
        }
    }

    private fun invokePolicyClick(callback: (policyId: String) -> Unit, policy: AutoInsurancePolicy, view: View) {
        Timber.d("on Select button clicked")
        callback.invoke(policy.cyranoPolicyId)
    }

    private fun setAutoInsurancePolicy(policy: AutoInsurancePolicy) {

        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot true appends the layout as a child of this view, so repeated calls add more
        // children.
        vehicleInvolvedBinding = AutoInsurancePolicyItemBinding.inflate(layoutInflater, this, true)
        vehicleInvolvedBinding.autoInsurancePolicy = policy
    }

    // Inflates a binding without a policy that is not attached to this view
    private fun inflateDetachedBinding() {
        val layoutInflater = LayoutInflater.from(context)
        vehicleInvolvedBinding = AutoInsurancePolicyItemBinding.inflate(layoutInflater, null, false)
    }
}
