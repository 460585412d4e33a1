/*
 * Shows a property insurance policy in an inflated item layout and reports taps on its action
 * button as the policy's cyranoPolicyId. setInsurancePolicy must run first, because it is the only
 * place the lateinit binding is created and the other public methods read that binding. Policies
 * of other types inflate nothing.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dimens.StyleableAttributes
import app.cyrano.api.InsurancePolicy
import app.ui.binding.PropertyInsuranceItemBinding
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import kotlin.properties.Delegates
import timber.log.Timber

class PropertyInvolvedView : ConstraintLayout {

    /**
     * Read from the shared InsurancePolicyView attributes, false by default.
     */
    private var isInInsuranceScreen by Delegates.notNull<Boolean>()
    private lateinit var propertyInvolvedBinding: PropertyInsuranceItemBinding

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
        if(policy is PropertyInsurancePolicy) {
            setHomeInsurancePolicy(policy)
        }
    }


    /**
     * Overwrites the detail text of the inflated item, and throws if no property policy has been
     * set yet.
     */
    fun setPropertyInsurancePolicyNumber(policyNumber:String){
        propertyInvolvedBinding.detailText.text = policyNumber
    }



    fun setPrimaryActionButtonClickListener(callback: (policyNumber:String) -> Unit) {
        // Returns without setting a listener when the binding holds no policy. The policy is
        // captured at this point, so a later setInsurancePolicy call does not change what this
        // listener reports.
        val policy = propertyInvolvedBinding.policy ?: return
        propertyInvolvedBinding.actionButton.setOnClickListener {
            invokePolicyClick(callback, policy, it)
        }
    }

    private fun invokePolicyClick(callback: (policyNumber: String) -> Unit, policy: PropertyInsurancePolicy, view: View) {
        Timber.d("on Select button clicked")
        callback.invoke(policy.cyranoPolicyId)
    }

    private fun setHomeInsurancePolicy(policy: PropertyInsurancePolicy) {

        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot true appends the layout, so calling this again adds a second child and
        // points the binding at the newest one.
        propertyInvolvedBinding = PropertyInsuranceItemBinding.inflate(layoutInflater, this, true)
        propertyInvolvedBinding.policy = policy
    }


}
