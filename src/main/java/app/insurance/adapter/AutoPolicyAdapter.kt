/*
 * Shows auto insurance policies, one vehicle card per row, and passes the policy whose primary
 * action button was tapped to a callback. setPolicies fills the rows and setActionListener
 * registers the callback, in either order. RecyclerView then creates holders and binds each one to
 * the policy at its position, and the holder forwards button taps.
 */
package app.insurance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VehicleInvolvedBinding
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy

@StabilityInferred(parameters = 0)
class AutoPolicyAdapter : RecyclerView.Adapter<AutoPolicyAdapter.AutoPolicyViewHolder>() {

    private val policies = mutableListOf<AutoInsurancePolicy>()
    /**
     * Starts as a no-op, so taps before setActionListener do nothing instead of failing.
     */
    private var actionListener: (AutoInsurancePolicy) -> Unit = {}

    inner class AutoPolicyViewHolder(
        private val binding: VehicleInvolvedBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(policyItem: AutoInsurancePolicy) {
            binding.vehicleInvolvedView.setInsurancePolicy(policyItem)
            // Rewired on every bind so a recycled holder reports the policy it shows now;
            // actionListener is read at tap time, so a later setActionListener still applies.
            binding.vehicleInvolvedView.setPrimaryActionButtonClickListener {
                actionListener(policyItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPolicyViewHolder {
        val binding = VehicleInvolvedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return AutoPolicyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AutoPolicyViewHolder, position: Int) {
        holder.bind(policies[position])
    }

    override fun getItemCount(): Int = policies.size

    fun setPolicies(policyList: List<AutoInsurancePolicy>) {
        policies.apply {
            clear()
            addAll(policyList)
        }
    }

    fun setActionListener(actionLambda: (AutoInsurancePolicy) -> Unit){
        actionListener = actionLambda
    }
}
