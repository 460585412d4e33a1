/*
 * Lists policy documents, binding each row through the layout's policyDocument variable, and
 * reports a document's id when its icon is tapped. setDocuments copies a list into the adapter's
 * own list. setOnItemClickListener stores the callback; it may be set before or after binding,
 * because it is only looked up when a tap happens.
 */
package app.insurance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PolicyDocumentBinding
import com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument

@StabilityInferred(parameters = 0)
class PolicyDocumentAdapter : RecyclerView.Adapter<PolicyDocumentAdapter.PolicyDocumentViewHolder>() {

    private var documents = mutableListOf<PolicyDocument>()
    /**
     * lateinit with no default value: reading it before setOnItemClickListener would throw, which
     * is why the click path checks isInitialized first.
     */
    private lateinit var itemClickListener: (documentId: String) -> (Unit)

    inner class PolicyDocumentViewHolder(
        private val binding: PolicyDocumentBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pdfDocument: PolicyDocument) {
            binding.policyDocument = pdfDocument
            // Only the icon is clickable, not the whole row; the listener is replaced on each bind
            // so it refers to the document currently shown.
            binding.icon.setOnClickListener { onDocumentClicked(pdfDocument, it) }
        }

        private fun onDocumentClicked(pdfDocument: PolicyDocument, view: View) {
            // Taps that arrive before a listener is set are dropped without error.
            if (this@PolicyDocumentAdapter::itemClickListener.isInitialized) {
                itemClickListener.invoke(pdfDocument.documentId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyDocumentViewHolder {
        val binding = PolicyDocumentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return PolicyDocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PolicyDocumentViewHolder, position: Int) {
        holder.bind(documents[position])
    }

    override fun getItemCount(): Int = documents.size

    fun setDocuments(docList: List<PolicyDocument>) {
        documents.clear()
        documents.addAll(docList)
    }

    fun setOnItemClickListener(action: (String) -> Unit) {
        itemClickListener = action
    }
}
