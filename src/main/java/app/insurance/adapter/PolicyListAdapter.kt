package app.insurance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PolicyViewBinding
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy

/**
 * Lists the auto policies that can be connected to this account; tapping a policy's connect button
 * reports its policyId.
 */
class PolicyListAdapter : RecyclerView.Adapter<PolicyListAdapter.PolicyListViewHolder>() {

    private val policies = mutableListOf<AutoInsurancePolicy>()
    private var policySelectedListener: (String) -> Unit = {}

    inner class PolicyListViewHolder(
        private val binding: PolicyViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(policyItem: AutoInsurancePolicy) {
            binding.policyView.setInsurancePolicy(policyItem)
            binding.policyView.setOnClickConnectPolicyAction { policyId ->
                policySelectedListener(policyId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyListViewHolder {
        val binding = PolicyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PolicyListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PolicyListViewHolder, position: Int) {
        holder.bind(policies[position])
    }

    override fun getItemCount(): Int = policies.size

    fun setItems(policyList: List<AutoInsurancePolicy>) {
        policies.clear()
        policies.addAll(policyList)
        notifyDataSetChanged()
    }

    fun setOnPolicySelectedListener(listener: (String) -> Unit) {
        policySelectedListener = listener
    }
}
