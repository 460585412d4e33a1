/*
 * Lists monthly cashback earnings, two lines per row: when the amount was earned and the amount
 * itself. The list is given once to the constructor and held by reference, and there is no method
 * to replace it, so the row count always follows that list.
 */
package app.insurance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualTextBinding
import com.cyrano.core.data.model.common.CyranoDateTimeFormat
import com.cyrano.core.data.model.dto.insurance.feature.MonthlyCashbackEarning

@StabilityInferred(parameters = 0)
class CashbackEarningAdapter(
    private val items: List<MonthlyCashbackEarning>,
) : RecyclerView.Adapter<CashbackEarningAdapter.CashbackEarningViewHolder>() {

    inner class CashbackEarningViewHolder(
        private val binding: DualTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(historyItem: MonthlyCashbackEarning) {
            // Only the date is formatted here, with the month-year pattern the enum provides.
            binding.secondaryText.text = historyItem.dateEarned.getFormattedUniversalDateTime(CyranoDateTimeFormat.MMMyyyy)
            // The amount is shown through its toString, with no currency formatting applied in
            // this adapter.
            binding.primaryText.text = historyItem.amount.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackEarningViewHolder {
        val binding = DualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CashbackEarningViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CashbackEarningViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
