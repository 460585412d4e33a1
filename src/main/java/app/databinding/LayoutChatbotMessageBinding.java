/*
 * Gives typed access to a chatbot message row: the message text view, its container, a Lottie play
 * animation view and a time view. It holds two bindable variables, the author model and the
 * formatted message text. Each has an abstract setter that a subclass implements and a getter that
 * returns the stored value. The inflate overloads build the binding from
 * R.layout.layout_chatbot_message.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.services.onlia.sense.R;

import app.chatbot.ChatAuthor;

public abstract class LayoutChatbotMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final LottieAnimationView btnPlay;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected ChatAuthor mMessageModel;

  /**
   * A SpannableString keeps its styling spans when set on a TextView, unlike a plain String.
   */
  @Bindable
  protected SpannableString mMessageText;

  protected LayoutChatbotMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageView, ConstraintLayout messageContainer,
      LottieAnimationView btnPlay, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.messageContainer = messageContainer;
    this.btnPlay = btnPlay;
    this.timeView = timeView;
  }

  public abstract void setMessageModel(@Nullable ChatAuthor messageModel);

  @Nullable
  public ChatAuthor getMessageModel() {
    // Null until setMessageModel has stored a value.
    return mMessageModel;
  }

  public abstract void setMessageText(@Nullable SpannableString messageText);

  @Nullable
  public SpannableString getMessageText() {
    // Null until setMessageText has stored a value.
    return mMessageText;
  }

  @NonNull
  public static LayoutChatbotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatbotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChatbotMessageBinding>inflateInternal(inflater, R.layout.layout_chatbot_message, root, attachToRoot, component);
  }
}
