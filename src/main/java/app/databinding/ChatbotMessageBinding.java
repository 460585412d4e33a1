/*
 * Binds one chatbot message row. A SpannableString text and a ChatAuthor decide which bot and user
 * views are shown and what text they carry. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits and derives the
 * visibilities from the text length and the author. Nothing is observed (zero local fields, and
 * onFieldChange returns false), so later changes inside a SpannableString that was already set do
 * not trigger a rebind.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.services.onlia.sense.R;

import app.chatbot.ChatAuthor;

public class ChatbotMessageBinding extends LayoutChatbotMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading view has no tag and is found by id into slot 6. It is only handed to the
        // base class, and no binding step here changes it.
        sViewsWithIds.put(R.id.chatbot_loading_view, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final ConstraintLayout mboundView4;

    public ChatbotMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatbotMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 0, 6 and 2 go to the base class. Slots 1, 3 and 4 stay here as the mboundView
        // fields, whose visibilities executeBindings sets.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[2]
            );
        this.messageView.setTag(null);
        this.messageContainer.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-everything bit, and it falls inside both masks used below (0x5
                // and 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 117 routes to the text and id 67 to the author. Any other id returns false.
        if (117 == variableId) {
            setMessageText((SpannableString) variable);
        }
        else if (67 == variableId) {
            setMessageModel((ChatAuthor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageText(@Nullable SpannableString MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setMessageModel(@Nullable ChatAuthor MessageModel) {
        this.mMessageModel = MessageModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString messageText = mMessageText;
        ChatAuthor messageModel = mMessageModel;
        // 0x5 means the text (0x1) or a full rebind (0x4). Only then is the header visibility
        // recomputed, and a null text counts as length 0.
        long messageTextDirty = dirtyFlags & 0x5L;
        int botViewVisibility = 0;
        int messageTextLength;
        int headerVisibility;

        if (messageTextDirty != 0) {
            messageTextLength = messageText != null ? messageText.length() : 0;
            boolean isMessageTextEmpty = messageTextLength == 0;
            if (messageTextDirty != 0) {
                // Bits 0x8 through 0x1000 only record in the local copy which branch was taken. Of
                // these bits, only 0x40 and 0x100 are read later, by hasMessageText.
                dirtyFlags |= isMessageTextEmpty ? 0x10L : 0x8L;
            }
            // the header is only shown while there is no text yet
            headerVisibility = isMessageTextEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults are never applied, because the views that use them are only updated
            // under mask 0x5.
            headerVisibility = 0;
            messageTextLength = 0;
        }
        // 0x7 covers a text change, an author change or a full rebind. Any of these recomputes all
        // four visibilities.
        long messageModelDirty = dirtyFlags & 0x7L;
        boolean isMessageModelBot;
        boolean isMessageModelUser;
        if (messageModelDirty != 0) {
            // A null author makes both checks false, so the 0x140 test fails and all four bot and
            // user views end up GONE.
            isMessageModelBot = messageModel == ChatAuthor.BOT;
            isMessageModelUser = messageModel == ChatAuthor.USER;
            if (messageModelDirty != 0) {
                dirtyFlags |= isMessageModelBot ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isMessageModelUser ? 0x100L : 0x80L;
            }
        }
        else {
            isMessageModelUser = false;
            isMessageModelBot = false;
        }
        // the text length only matters when the message is from the bot or the user
        boolean hasMessageText = (dirtyFlags & 0x140L) != 0
                && (messageText != null ? messageText.length() : messageTextLength) > 0;
        long visibilityDirty = dirtyFlags & 0x7L;
        int userViewVisibility;
        if (visibilityDirty != 0) {
            // Example: author USER and text "Hi" set 0x100, and the length 2 is above 0, so
            // showUserViews is true. mboundView1 and timeView become VISIBLE while messageView and
            // mboundView4 become GONE. Empty text hides all four views whatever the author.
            boolean showBotViews = isMessageModelBot && hasMessageText;
            boolean showUserViews = isMessageModelUser && hasMessageText;
            if (visibilityDirty != 0) {
                dirtyFlags |= showBotViews ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= showUserViews ? 0x1000L : 0x800L;
            }
            botViewVisibility = showBotViews ? View.VISIBLE : View.GONE;
            userViewVisibility = showUserViews ? View.VISIBLE : View.GONE;
        }
        else {
            userViewVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // messageView and timeView both receive the same messageText.
            TextViewBindingAdapter.setText(this.messageView, messageText);
            this.mboundView3.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.timeView, messageText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The bot visibility drives messageView and mboundView4, and the user visibility
            // drives mboundView1 and timeView.
            this.messageView.setVisibility(botViewVisibility);
            this.mboundView1.setVisibility(userViewVisibility);
            this.mboundView4.setVisibility(botViewVisibility);
            this.timeView.setVisibility(userViewVisibility);
        }
    }
    // 0x1: messageText, 0x2: messageModel, 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
