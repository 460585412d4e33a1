package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.badges.viewmodels.BadgeDetailFragmentViewModel;
import com.services.onlia.sense.R;

/**
 * Binding for the fragment_badge_detail layout; all views are final and assigned once.
 */
public abstract class FragmentBadgeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected BadgeDetailFragmentViewModel mViewModel;

  /**
   * Parameters follow a different order than the field declarations, so each argument is matched
   * to its field by name.
   */
  protected FragmentBadgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView dateText, Barrier barrier, ImageView backImage,
      TextView descriptionText, ImageView badgeImage, ImageView closeImage, TextView countText,
      TextView loadingText, TextView nameText, ConstraintLayout contentLayout,
      ProgressBar progressBar, TextView pointsText, FrameLayout container, TextView statusText,
      TextView subtitleText, TextView titleText, ImageView iconImage, ScrollView scrollView,
      ImageView shareImage, Button primaryButton, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.dateText = dateText;
    this.barrier = barrier;
    this.backImage = backImage;
    this.descriptionText = descriptionText;
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.countText = countText;
    this.loadingText = loadingText;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.pointsText = pointsText;
    this.container = container;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
    this.shareImage = shareImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BadgeDetailFragmentViewModel viewModel);

  @NonNull
  public static FragmentBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_badge_detail, attaching to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentBadgeDetailBinding>inflateInternal(inflater, R.layout.fragment_badge_detail, root, attachToRoot, component);
  }
}
