/*
 * Holds typed references to the views of a profile screen with a collapsing toolbar, through
 * Android data binding. It also keeps a bindable Screen view model. The class is abstract: a
 * concrete subclass passes the views to the protected constructor and implements setViewModel.
 * getViewModel reads back the stored mViewModel, which stays null until it is set. The static
 * inflate methods inflate the profileToolbarLayout layout through ViewDataBinding.inflateInternal
 * and return the binding that layout produces.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;

import app.dimens.LayoutIds2;
import app.injection.Screen;

public abstract class ProfileToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NaviIconToolbar toolbar;

  @Bindable
  protected Screen mViewModel;

  /**
   * The view parameters come in a different order from the fields; for example, headerCard comes
   * first here but is assigned sixth. A subclass must pass views in exactly this parameter order,
   * because several neighbouring parameters share a type and a swap would still compile.
   */
  protected ProfileToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView headerCard, ImageView avatarImage, TextView footerText, CardView contentCard,
      AppBarLayout appBar, ImageButton backButton, CyranoCollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout bottomLayout, TextView infoText, TextView subtitleText,
      FrameLayout frameContainer, ConstraintLayout contentLayout, ImageView headerImage,
      ConstraintLayout emptyLayout, ViewStateDisplay stateDisplay, Button actionButton,
      NestedScrollView scrollView, TextView titleText, NaviIconToolbar toolbar) {
    // Hands the binding component, the root and the count of observed local fields to
    // ViewDataBinding before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.bottomLayout = bottomLayout;
    this.avatarImage = avatarImage;
    this.headerCard = headerCard;
    this.headerImage = headerImage;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.contentCard = contentCard;
    this.emptyLayout = emptyLayout;
    this.frameContainer = frameContainer;
    this.footerText = footerText;
    this.infoText = infoText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.stateDisplay = stateDisplay;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding. Accepts null, which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable Screen viewModel);

  @Nullable
  public Screen getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default binding component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching. The returned root is therefore not added to
    // any view group, and the caller must add getRoot() itself.
    return ViewDataBinding.<ProfileToolbarLayoutBinding>inflateInternal(inflater, LayoutIds2.profileToolbarLayout, null, false, component);
  }
}
