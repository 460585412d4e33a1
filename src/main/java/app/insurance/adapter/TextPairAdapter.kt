/*
 * Lists string pairs as two-line rows from a list fixed at construction and held by reference,
 * with no method to replace it.
 */
package app.insurance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoLineTextBinding
import kotlin.Pair

@StabilityInferred(parameters = 0)
class TextPairAdapter(
    private val items: List<Pair<String, String>>,
) : RecyclerView.Adapter<TextPairAdapter.TextPairViewHolder>() {

    inner class TextPairViewHolder(
        private val binding: TwoLineTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(textPair: Pair<String, String>) {
            // first goes to the subtitle and second to the title: Pair("Coverage", "Full") shows
            // "Full" as the title and "Coverage" as its subtitle.
            binding.subtitleText.text = textPair.first
            binding.titleText.text = textPair.second
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextPairViewHolder {
        val binding = TwoLineTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextPairViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextPairViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
