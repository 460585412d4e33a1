/*
 * Declares the view fields of the group leaderboard creation layout, plus static factories that
 * inflate it through the data binding runtime. The concrete subclass that inflateInternal
 * instantiates passes each view to the protected constructor, which stores it in a public final
 * field, and callers then read those fields directly. The one-argument inflate hands the default
 * binding component to the two-argument overload, so both end in the same inflateInternal call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.NotClickableLayoutBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.services.onlia.sense.R;

public abstract class FragmentCreateGroupLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds the binding of an included layout rather than a plain view, so the views inside that
   * layout are reached through this field.
   */
  @NonNull
  public final NotClickableLayoutBinding infoItem;

  @NonNull
  public final EditText groupNameEdit;

  @NonNull
  public final RecyclerView leaderboardList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters arrive in a different order from the field declarations, so a subclass must pass
   * views in this signature's order, not in field order.
   */
  protected FragmentCreateGroupLeaderboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CyranoCollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, Button actionButton, TextView titleText,
      TextView subtitleText, RecyclerView leaderboardList, EditText groupNameEdit,
      NestedScrollView scrollView, NotClickableLayoutBinding infoItem, NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.infoItem = infoItem;
    this.groupNameEdit = groupNameEdit;
    this.leaderboardList = leaderboardList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static FragmentCreateGroupLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component, so calling this is the same as calling the
    // deprecated overload with that default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateGroupLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to
    // anything and the caller must add it to a container itself.
    return ViewDataBinding.<FragmentCreateGroupLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_create_group_leaderboard, null, false, bindingComponent);
  }
}
