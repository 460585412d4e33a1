/*
 * Gives the redeem reward dialog typed access to its views: back and close images, code, message
 * and title texts, the redeem button, content layout, scroll view, a state animator, a state
 * display widget and three banner bindings. It also holds a bindable RewardsViewModel. A concrete
 * subclass receives all of these through the protected constructor and implements setViewModel.
 * Callers build it only through the static inflate pair, which passes
 * R.layout.fragment_redeem_reward_dialog to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rewards.RewardsViewModel;

import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.services.onlia.sense.R;

/**
 * Binding for the redeem dialog; the three banners are nested RedeemStateBinding instances.
 */
public abstract class FragmentRedeemRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Each banner is a binding object rather than a view, so a banner's widgets are reached through
   * that binding's own fields, not through this class.
   */
  @NonNull
  public final RedeemStateBinding firstBanner;

  @NonNull
  public final RedeemStateBinding secondBanner;

  @NonNull
  public final RedeemStateBinding thirdBanner;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  /**
   * A ViewAnimator displays one child at a time, so the child it currently shows decides which
   * part of the dialog is visible.
   */
  @NonNull
  public final ViewAnimator stateAnimator;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Protected so that the implementing subclass can store the model passed to setViewModel; it
   * starts out null.
   */
  @Bindable
  protected RewardsViewModel mViewModel;

  /**
   * Views must arrive in this parameter order. The three RedeemStateBinding arguments map to
   * firstBanner, secondBanner and thirdBanner by position alone, so swapping them compiles without
   * complaint.
   */
  protected FragmentRedeemRewardDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, Button redeemButton, ImageView closeImage,
      TextView codeText, ConstraintLayout contentLayout, RedeemStateBinding firstBanner,
      RedeemStateBinding secondBanner, RedeemStateBinding thirdBanner,
      ViewAnimator stateAnimator, ScrollView scrollView, TextView messageText,
      TextView titleText, ViewStateDisplay stateDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.redeemButton = redeemButton;
    this.closeImage = closeImage;
    this.codeText = codeText;
    this.contentLayout = contentLayout;
    this.firstBanner = firstBanner;
    this.secondBanner = secondBanner;
    this.thirdBanner = thirdBanner;
    this.stateAnimator = stateAnimator;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.titleText = titleText;
    this.stateDisplay = stateDisplay;
  }

  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentRedeemRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the subclass happen in ViewDataBinding.inflateInternal.
    // Following LayoutInflater, the result is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRedeemRewardDialogBinding>inflateInternal(inflater, R.layout.fragment_redeem_reward_dialog, root, attachToRoot, component);
  }
}
