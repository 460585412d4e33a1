/*
 * Exposes the views of the group leaderboard invite screen as final fields that a concrete
 * subclass fills: app bar, collapsing toolbar, coordinator, title, message and footer texts,
 * image, invite button and toolbar. Unlike the other screen bindings with inflate methods here, it
 * declares no view model variable. Its inflate methods take no parent: they always pass a null
 * root and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.services.onlia.sense.R;

public abstract class FragmentGroupLeaderboardInviteBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NaviIconToolbar toolbar;

  /**
   * A subclass must pass the views in this parameter order, which does not follow the field order.
   * footerText, messageText and titleText share one type, so a mix-up among them is not caught at
   * compile time.
   */
  protected FragmentGroupLeaderboardInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CyranoCollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      TextView footerText, TextView messageText, Button inviteButton, AppCompatImageView imageView,
      TextView titleText, NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.footerText = footerText;
    this.messageText = messageText;
    this.inviteButton = inviteButton;
    this.imageView = imageView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the overload below.
   */
  @NonNull
  public static FragmentGroupLeaderboardInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLeaderboardInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and its
    // layout parameters are not resolved against any container. The caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentGroupLeaderboardInviteBinding>inflateInternal(inflater, R.layout.fragment_group_leaderboard_invite, null, false, component);
  }
}
