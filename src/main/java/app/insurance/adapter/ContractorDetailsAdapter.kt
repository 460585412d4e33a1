/*
 * Shows contractors as image cards with the contractor's name and a car icon picked for day or
 * night mode, and reports a tapped row's contractor to onItemClick. setContractors copies a list
 * into the adapter's own list, which getItemCount and binding read. The parent's context is kept
 * from onCreateViewHolder so bind can read the current UI mode. The click handler is set once per
 * holder and looks up its item by adapter position at tap time.
 */
package app.insurance.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.dimens.R
import app.ui.binding.CardImageBinding
import com.cyrano.core.data.model.dto.insurance.fnol.ContractorDetails

@StabilityInferred(parameters = 0)
class ContractorDetailsAdapter : RecyclerView.Adapter<ContractorDetailsAdapter.ContractorDetailsViewHolder>() {
    /**
     * Null until the first holder is created; bind skips the icon while it is null.
     */
    private var context: Context? = null
    private val contractors: MutableList<ContractorDetails>
    /**
     * While this is null, taps on rows are ignored.
     */
    var onItemClick: Function1<ContractorDetails, Unit>? = null

    init {
        contractors = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractorDetailsViewHolder {
        context = parent.context
        val binding = CardImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContractorDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contractors.size
    }

    fun setContractors(contractorDetailsList: List<ContractorDetails>) {
        contractors.clear()
        contractors.addAll(contractorDetailsList)
    }

    override fun onBindViewHolder(holder: ContractorDetailsViewHolder, position: Int) {
        holder.bind(contractors.get(position))
    }

    inner class ContractorDetailsViewHolder(private val binding: CardImageBinding)
        : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once when the holder is made, not in bind, so the handler must find its item
            // from the position at tap time rather than capture one.
            itemView.setOnClickListener { view: View ->
                onItemClicked(view)
            }
        }

        fun bind(contractorDetails: ContractorDetails) {
            binding.titleText.text = contractorDetails.name
            val context = this@ContractorDetailsAdapter.context
            if (context != null) {
                // Only day and night modes pick an image; other modes leave it unchanged
                when (context.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> binding.imageView.setImageResource(R.drawable.ic_car)
                    Configuration.UI_MODE_NIGHT_YES -> binding.imageView.setImageResource(R.drawable.ic_car_dark)
                }
            }
        }

        private fun onItemClicked(view: View) {
            val onClick = this@ContractorDetailsAdapter.onItemClick
            val position = getAdapterPosition()
            // NO_POSITION means the holder no longer maps to an item, for example after a removal,
            // so the tap is dropped instead of indexing the list with -1.
            if (onClick != null && position != RecyclerView.NO_POSITION) {
                onClick.invoke(contractors.get(position))
            }
        }
    }
}
