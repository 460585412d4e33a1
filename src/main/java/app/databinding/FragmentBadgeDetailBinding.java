/*
 * Holds a direct reference to each view of the badge detail layout, plus a bindable
 * BadgeDetailFragmentViewModel. A concrete subclass supplies the views through the protected
 * constructor and implements setViewModel. Callers get an instance only through the static inflate
 * pair, which passes R.layout.fragment_badge_detail to ViewDataBinding.inflateInternal. Every view
 * field is final and annotated non-null, so the layout must contain each view when the binding is
 * built.
 */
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

public abstract class FragmentBadgeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeOutline;

  /**
   * A ConstraintLayout Barrier draws nothing; it positions constrained views against the furthest
   * edge of the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final FrameLayout pointsContainer;

  @NonNull
  public final TextView badgeDescription;

  @NonNull
  public final TextView tierLabel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nextLevelLabel;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView progressGlow;

  @NonNull
  public final TextView progressTierName;

  @NonNull
  public final TextView nextTierPoints;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button surveyButton;

  @NonNull
  public final Button watchVideoButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView quickTipTitle;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView quickTipTextView;

  /**
   * Protected so that the implementing subclass can store the model given to setViewModel; it
   * starts out null.
   */
  @Bindable
  protected BadgeDetailFragmentViewModel mViewModel;

  /**
   * The parameter order differs from the field order above, so a subclass must pass the views in
   * exactly this sequence. Swapping two views of the same type, such as badgeName and
   * badgeDescription, still compiles but wires the wrong widget. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected FragmentBadgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badgeName, TextView badgeDescription, Barrier barrier, ImageView badgeOutline,
      TextView tierLabel, ImageView badgeIcon, ImageView closeButton, TextView nextLevelLabel,
      TextView progressTierName, TextView nextTierPoints, ConstraintLayout progressLayout,
      ProgressBar progressBar, TextView pointsText, FrameLayout pointsContainer, TextView pointsLabel,
      TextView quickTipTitle, TextView quickTipTextView, ImageView progressGlow, ScrollView scrollView,
      ImageView shareButton, Button surveyButton, Button watchVideoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeName = badgeName;
    this.badgeDescription = badgeDescription;
    this.barrier = barrier;
    this.badgeOutline = badgeOutline;
    this.tierLabel = tierLabel;
    this.badgeIcon = badgeIcon;
    this.closeButton = closeButton;
    this.nextLevelLabel = nextLevelLabel;
    this.progressTierName = progressTierName;
    this.nextTierPoints = nextTierPoints;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.pointsText = pointsText;
    this.pointsContainer = pointsContainer;
    this.pointsLabel = pointsLabel;
    this.quickTipTitle = quickTipTitle;
    this.quickTipTextView = quickTipTextView;
    this.progressGlow = progressGlow;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.surveyButton = surveyButton;
    this.watchVideoButton = watchVideoButton;
  }

  /**
   * Abstract, so the subclass decides how the model is stored and when a rebind is requested; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable BadgeDetailFragmentViewModel viewModel);

  /**
   * This convenience overload fills in DataBindingUtil's default component and defers to the
   * four-argument version. As with LayoutInflater, attachToRoot true adds the inflated hierarchy
   * to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the concrete subclass are delegated to inflateInternal with
    // this class's layout resource. The returned binding is typed as FragmentBadgeDetailBinding.
    return ViewDataBinding.<FragmentBadgeDetailBinding>inflateInternal(inflater, R.layout.fragment_badge_detail, root, attachToRoot, component);
  }
}
