/*
 * Shows property insurance policies, one property card per row, and forwards the policy whose
 * primary action button was tapped to a callback. setPolicies copies the given list into the
 * adapter's own list. setActionListener replaces the callback, which starts as a no-op. Binding
 * fills the card from the policy and wires the button to that row's policy.
 */
package app.insurance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PropertyInvolvedBinding
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy

@StabilityInferred(parameters = 0)
class PropertyPolicyAdapter : RecyclerView.Adapter<PropertyPolicyAdapter.PropertyPolicyViewHolder>() {

    private val policies = mutableListOf<PropertyInsurancePolicy>()
    private var actionListener: (PropertyInsurancePolicy) -> Unit = {}

    inner class PropertyPolicyViewHolder(
        private val binding: PropertyInvolvedBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(policyItem: PropertyInsurancePolicy) {
            binding.propertyInvolvedView.setInsurancePolicy(policyItem)
            // The policy number is set on its own from cyranoPolicyId, apart from
            // setInsurancePolicy.
            binding.propertyInvolvedView.setPropertyInsurancePolicyNumber(policyItem.cyranoPolicyId)
            // Wired again on each bind so a recycled holder reports its current policy;
            // actionListener is read at tap time, so a later setActionListener still takes effect.
            binding.propertyInvolvedView.setPrimaryActionButtonClickListener {
                actionListener(policyItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyPolicyViewHolder {
        val binding = PropertyInvolvedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return PropertyPolicyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PropertyPolicyViewHolder, position: Int) {
        holder.bind(policies[position])
    }

    override fun getItemCount(): Int = policies.size

    fun setPolicies(policyList: List<PropertyInsurancePolicy>) {
        // Clears and then adds, so the adapter keeps its own list object and later changes to the
        // caller's policyList are not seen.
        policies.apply {
            clear()
            addAll(policyList)
        }
    }

    fun setActionListener(actionLambda: (PropertyInsurancePolicy) -> Unit){
        actionListener = actionLambda
    }
}
