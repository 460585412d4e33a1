/*
 * Shows chat messages in a RecyclerView, with one layout for every message kind and text chosen by
 * the message subtype. Bot link messages and bot dialog messages get bold clickable spans coloured
 * with colorId. Tapping a dialog span removes that message and passes its text and former index to
 * the dialog listener. A Placeholder at the end of the list is dropped when the next message is
 * added. Call setColorIdProvider before any span is drawn and setDialogClickListener before any
 * dialog tap, or those paths throw.
 */
package chat

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chatbot.ChatMessage
import app.chatbot.ChatMessage.BotDialogMessage
import app.chatbot.ChatMessage.BotLinksResponse
import app.chatbot.ChatMessage.BotTextResponse
import app.chatbot.ChatMessage.Placeholder
import app.chatbot.ChatMessage.UserMessage
import app.databinding.LayoutChatbotMessageBinding
import app.time.openUrl
import kotlin.properties.Delegates
import kotlin.ranges.IntRange

class ChatMessageAdapter(
) : RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    /**
     * Each adapter position is the index of the same element in this list.
     */
    private val messages = mutableListOf<ChatMessage>()
    /**
     * A notNull delegate, so reading it in updateDrawState before setColorIdProvider has run
     * throws IllegalStateException.
     */
    private var colorId by Delegates.notNull<Int>()
    /**
     * Receives the dialog text and the index the message held just before it was removed.
     */
    private var dialogClickListener: ((title: String, index: Int) -> Unit)? = null

    inner class MessageViewHolder(
        private val binding: LayoutChatbotMessageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Hides the container while author and text are rebound, then shows it again 10 ms later
         * through a post on the root view.
         */
        fun bind(message: ChatMessage) {
            binding.messageContainer.visibility = View.INVISIBLE
            binding.messageModel = message.author
            // The when is exhaustive over the ChatMessage subtypes, and a Placeholder gets null
            // text.
            binding.messageText = when(message) {
                is BotTextResponse -> SpannableString(message.plainTextResponse)
                is BotLinksResponse -> createHighlightSpans(message.unformattedText, message.links)
                is BotDialogMessage -> createActionSpan(message)
                is UserMessage -> SpannableString(message.plainTextQuery)
                Placeholder -> null
            }

            // LinkMovementMethod is what sends taps on the text to a ClickableSpan's onClick;
            // plain text and user messages don't need it.
            if (message is BotLinksResponse || message is BotDialogMessage) {
                binding.messageView.isClickable = true
                binding.messageView.movementMethod = LinkMovementMethod.getInstance()
            }

            // Reveal the message shortly after it has been bound
            binding.root.postDelayed({ binding.messageContainer.visibility = View.VISIBLE }, 10L)
        }
    }

    /**
     * One span covers the whole dialog text, from 0 to its length.
     */
    private fun createActionSpan(message: ChatMessage.BotDialogMessage): SpannableString {
        return SpannableString(message.dialogText).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    check(dialogClickListener != null) {
                        "Cannot respond to dialog clicks unless listener initialized via setOnDialogOptionClickListener() function"
                    }

                    // The position is found by equality when the tap happens, not when the span is
                    // made, because earlier removals may have shifted it. A second tap on a
                    // message already removed gets -1 and does nothing.
                    val index = messages.indexOf(message)
                    if (index < 0) return
                    messages.removeAt(index)
                    notifyItemRemoved(index)

                    // Runs after the removal, so the index is the message's old slot: tapping the
                    // third message reports 2.
                    dialogClickListener!!.invoke(message.dialogText, index)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.color = colorId
                    ds.bgColor = android.R.color.transparent
                    ds.typeface = Typeface.DEFAULT_BOLD
                    ds.isUnderlineText = false
                }
            }, 0, message.dialogText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * For example, [user, placeholder] plus a new bot reply removes index 1, then inserts the
     * reply at index 1.
     */
    fun addMessage(message: ChatMessage) {
        if (messages.isNotEmpty() && messages.last() is Placeholder) {
            val removedIndex = messages.lastIndex
            messages.removeLast()
            notifyItemRemoved(removedIndex)
        }

        messages.add(message)
        notifyItemInserted(messages.lastIndex)
    }

    fun clearMessages() {
        messages.clear()
        notifyDataSetChanged()
    }

    /**
     * Each link gets a span from range.start to range.last with exclusive flags: a range of 6..10
     * covers characters 6 through 9.
     */
    private fun createHighlightSpans(
        message: String,
        links: List<Pair<String, IntRange>>
    ): SpannableString {
        return SpannableString(message).apply {
            links.forEach { (url, range) ->
                setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)

                        ds.color = colorId
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.bgColor = android.R.color.transparent
                        ds.isUnderlineText = false
                    }

                    // Opens the link's url through the openUrl extension on the tapped view's
                    // context.
                    override fun onClick(v: View) = v.context.openUrl(url)
                }, range.start, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun getItemCount(): Int = messages.size

    fun setDialogClickListener(clickListener: (title: String, index: Int) -> Unit) {
        dialogClickListener = clickListener
    }

    /**
     * Throws IndexOutOfBoundsException when there are no messages.
     */
    fun firstIsPlaceholder(): Boolean = messages[0] is Placeholder

    /**
     * Only the last element is checked, so a placeholder anywhere else stays.
     */
    fun removeTrailingPlaceholder() {
        if (messages.isNotEmpty() && messages.last() is Placeholder) {
            messages.removeLast()
        }
    }

    /**
     * The provider is called once and its result stored, so later changes behind the provider are
     * not seen.
     */
    fun setColorIdProvider(provider: () -> Int) {
        colorId = provider()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = LayoutChatbotMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }
}
