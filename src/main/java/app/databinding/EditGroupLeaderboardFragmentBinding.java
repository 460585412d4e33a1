/*
 * Base binding for the edit group leaderboard layout. The static inflate methods inflate
 * R.layout.edit_group_leaderboard_fragment through ViewDataBinding.inflateInternal. The protected
 * constructor stores each view, and the nested toolbar binding, in a public final field. No
 * bindable variable is declared here, so the class only gives typed access to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.NotClickableLayoutBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

public abstract class EditGroupLeaderboardFragmentBinding extends ViewDataBinding {
    @NonNull
  public final NaviIconToolbar toolbar;
    @NonNull
  public final TextView subtitleText;
    @NonNull
  public final RecyclerView recyclerView;
    @NonNull
  public final TextView titleText;
    /**
     * A binding for an included layout rather than a single view, so the toolbar's own views are
     * reached through it.
     */
    @NonNull
  public final NotClickableLayoutBinding toolbarInclude;
    @NonNull
  public final CoordinatorLayout coordinatorLayout;
    @NonNull
  public final ConstraintLayout contentLayout;
    @NonNull
  public final AppBarLayout appBar;
  
  @NonNull
  @Deprecated
  public static EditGroupLeaderboardFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object __bindingComponent) {
    // Inflates with no parent and without attaching, so the root has no parent until the caller
    // adds it. The component argument is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_group_leaderboard_fragment, null, false, __bindingComponent);
  }
  @NonNull
  public static EditGroupLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component currently set on DataBindingUtil, which may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  protected EditGroupLeaderboardFragmentBinding(Object __bindingComponent, View root,int localFieldCount
      , AppBarLayout appBar
      , TextView titleText
      , RecyclerView recyclerView
      , ConstraintLayout contentLayout
      , NotClickableLayoutBinding toolbarInclude
      , CoordinatorLayout coordinatorLayout
      , NaviIconToolbar toolbar
      , TextView subtitleText
       ) {
    // localFieldCount sizes the base class's table of observed local fields.
    super(__bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.toolbarInclude = toolbarInclude;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
  }

}
