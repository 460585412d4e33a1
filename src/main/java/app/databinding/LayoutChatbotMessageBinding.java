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

/**
 * Binding for a chatbot message card. The author and message are two independent variables, each
 * set through its own abstract setter.
 */
public abstract class LayoutChatbotMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView cognitiveService;

  @NonNull
  public final ConstraintLayout cardChatbot;

  @NonNull
  public final LottieAnimationView btnPlay;

  @NonNull
  public final TextView insuranceInfo;

  /**
   * Decides the author side of the card. The subclass rebinds whenever it changes.
   */
  @Bindable
  protected ChatAuthor mAuthor;

  /**
   * A SpannableString, so any styling spans in the message reach the TextView unchanged.
   */
  @Bindable
  protected SpannableString mMessage;

  protected LayoutChatbotMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cognitiveService, ConstraintLayout cardChatbot,
      LottieAnimationView btnPlay, TextView insuranceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cognitiveService = cognitiveService;
    this.cardChatbot = cardChatbot;
    this.btnPlay = btnPlay;
    this.insuranceInfo = insuranceInfo;
  }

  /**
   * Null is allowed. The subclass must treat it as "no author".
   */
  public abstract void setAuthor(@Nullable ChatAuthor author);

  /**
   * Null is allowed and shows empty text.
   */
  public abstract void setMessage(@Nullable SpannableString message);

  @NonNull
  public static LayoutChatbotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatbotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.layout_chatbot_message decides the concrete class, so the cast relies on this id.
    return ViewDataBinding.<LayoutChatbotMessageBinding>inflateInternal(inflater, R.layout.layout_chatbot_message, root, attachToRoot, component);
  }
}
