/*
 * Shows one insurance policy by inflating a layout that depends on the policy's runtime type and
 * on a boolean XML attribute, then lets the host attach a click callback that receives the bound
 * policy's id. The attribute is read once in the constructor. setInsurancePolicy inflates either
 * an auto layout (detailed or summary, depending on that flag) or a property layout, and stores
 * the policy in it. The listener setters read the policy back from whichever bindings were
 * inflated, so they must run after setInsurancePolicy.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dimens.StyleableAttributes
import app.cyrano.api.InsurancePolicy
import app.ui.binding.AutoPolicyBinding
import app.ui.binding.PolicyBinding
import app.ui.binding.PolicySummaryBinding
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import kotlin.properties.Delegates

class InsurancePolicyView : ConstraintLayout {

    /**
     * Set from XML in the constructor, false when the attribute is absent; it chooses between the
     * detailed auto layout and the summary layout.
     */
    private var isInInsuranceScreen by Delegates.notNull<Boolean>()
    /**
     * Each binding is assigned only when its layout is inflated, and reading one that never was
     * inflated throws.
     */
    private lateinit var insuranceConnectBinding: PolicySummaryBinding
    private lateinit var autoInsurancePolicyBinding: AutoPolicyBinding
    private lateinit var propertyInsurancePolicyBinding: PolicyBinding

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
        // Returns the TypedArray to the framework pool, so it must not be read after this line.
        a.recycle()
    }

    private fun setAutoInsurancePolicy(policy: AutoInsurancePolicy) {
        if(isInInsuranceScreen) {
            val layoutInflater = LayoutInflater.from(context)
            // With attachToRoot true the layout is added as a child, so each call adds another
            // child instead of replacing the earlier one.
            autoInsurancePolicyBinding = AutoPolicyBinding.inflate(layoutInflater, this, true)
            autoInsurancePolicyBinding.policy = policy
        } else {
            val layoutInflater = LayoutInflater.from(context)
            insuranceConnectBinding = PolicySummaryBinding.inflate(layoutInflater, this, true)
            insuranceConnectBinding.policy = policy
        }
    }

    private fun setPropertyInsurancePolicy(policy: PropertyInsurancePolicy) {
        val layoutInflater = LayoutInflater.from(context)
        propertyInsurancePolicyBinding = PolicyBinding.inflate(layoutInflater, this, true)
        propertyInsurancePolicyBinding.policy = policy
    }

    fun setInsurancePolicy(policy: InsurancePolicy) {
        // Policies that are neither auto nor property are ignored and inflate nothing.
        if(policy is AutoInsurancePolicy) {
            setAutoInsurancePolicy(policy)
        } else if(policy is PropertyInsurancePolicy) {
            setPropertyInsurancePolicy(policy)
        }
    }

    /**
     * Needs the summary binding, which exists only after an auto policy was set with the flag
     * false; otherwise the lateinit access throws. Sets nothing when the bound policy or its
     * policyId is null, and reports policyId rather than cyranoPolicyId.
     */
    fun setOnClickConnectPolicyAction(callback: (policyId:String) -> Unit) {
        insuranceConnectBinding.policy?.policyId?.let { policyId ->
            insuranceConnectBinding.actionButton.setOnClickListener {
                invokePolicyIdClick(callback, policyId, it)
            }
        }
    }

    /**
     * Call after setInsurancePolicy, because the listeners only capture the policy that is already
     * bound. Each inflated binding's button reports that policy's cyranoPolicyId.
     */
    fun setPrimaryActionButtonClickListener(callback: (policyId:String) -> Unit) {
        // Only bindings that have been inflated get a listener
        if(isInInsuranceScreen) {
            if(::autoInsurancePolicyBinding.isInitialized) {
                autoInsurancePolicyBinding.policy?.let { policy ->
                    autoInsurancePolicyBinding.actionButton.setOnClickListener {
                        invokeAutoPolicyClick(callback, policy)
                    }
                }
            }
        }else
        {
            if(::insuranceConnectBinding.isInitialized) {
                insuranceConnectBinding.policy?.let { policy ->
                    insuranceConnectBinding.actionButton.setOnClickListener {
                        invokeAutoConnectClick(callback, policy)
                    }
                }
            }
        }

        // Checked apart from the flag, because the property layout is inflated whatever the flag
        // says.
        if(::propertyInsurancePolicyBinding.isInitialized) {
            propertyInsurancePolicyBinding.policy?.let { policy ->
                propertyInsurancePolicyBinding.actionButton.setOnClickListener {
                    invokePropertyPolicyClick(callback, policy)
                }
            }
        }
    }

    private fun invokePolicyIdClick(callback: (policyId:String) -> Unit, policyId:String, view:View) {
        callback.invoke(policyId)
    }

    private fun invokePropertyPolicyClick(callback: (policyId:String) -> Unit, policy: PropertyInsurancePolicy) {
        callback.invoke(policy.cyranoPolicyId)
    }

    private fun invokeAutoPolicyClick(callback: (policyId:String) -> Unit, it: AutoInsurancePolicy) {
        callback.invoke(it.cyranoPolicyId)
    }

    private fun invokeAutoConnectClick(callback:(policyId: String) -> Unit, policy: AutoInsurancePolicy) {
        callback.invoke(policy.cyranoPolicyId)
    }
}
