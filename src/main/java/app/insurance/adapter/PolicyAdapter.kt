/*
 * Shows general insurance policies, one policy card per row, and passes the policy whose primary
 * action button was tapped to a registered callback. setPolicies copies a list into the adapter's
 * own list and setActionListener stores the callback. RecyclerView creates and binds holders from
 * that list, and each holder wires its button to the policy it currently shows.
 */
package app.insurance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.cyrano.api.InsurancePolicy
import app.ui.binding.InsurancePolicyViewBinding

@StabilityInferred(parameters = 0)
class PolicyAdapter : RecyclerView.Adapter<PolicyAdapter.PolicyViewHolder>() {

    private val policies = mutableListOf<InsurancePolicy>()
    /**
     * A no-op until set, so taps before setActionListener have no effect.
     */
    private var actionListener: (InsurancePolicy) -> Unit = {}

    inner class PolicyViewHolder(
        private val binding: InsurancePolicyViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(policyItem: InsurancePolicy) {
            binding.insurancePolicyView.setInsurancePolicy(policyItem)
            // Rewired on each bind; the lambda reads actionListener when tapped, so a listener set
            // after binding still receives the tap.
            binding.insurancePolicyView.setPrimaryActionButtonClickListener {
                actionListener(policyItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyViewHolder {
        val binding = InsurancePolicyViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return PolicyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PolicyViewHolder, position: Int) {
        holder.bind(policies[position])
    }

    override fun getItemCount(): Int = policies.size

    fun setPolicies(policyList: List<InsurancePolicy>) {
        policies.apply {
            clear()
            addAll(policyList)
        }
    }

    fun setActionListener(actionLambda: (InsurancePolicy) -> Unit){
        actionListener = actionLambda
    }

}
