/*
 * Binding for the leaderboard user-stats header. A static id map assigns the avatar, two
 * label-value groups and the divider to slots 1 to 8, and slot 0 holds the root constraint layout.
 * mapBindings finds the views listed in the map and passes them to the base class. Setting the
 * view model only stores the reference; this class pushes no values into the views, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardFragmentViewModel;
import com.services.onlia.sense.R;

public class LeaderboardUserStatsBinding extends AbstractLeaderboardUserStatsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.avatar, 1);
    viewIdMap.put(R.id.positionContainer, 2);
    viewIdMap.put(R.id.positionTitle, 3);
    viewIdMap.put(R.id.positionValue, 4);
    viewIdMap.put(R.id.pointsContainer, 5);
    viewIdMap.put(R.id.pointsTitle, 6);
    viewIdMap.put(R.id.pointsValue, 7);
    viewIdMap.put(R.id.divider, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public LeaderboardUserStatsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }
  private LeaderboardUserStatsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, index 0, which onFieldChange treats as the view model.
    super(bindingComponent, root, 1
        , (AvatarCircleImageView) bindings[1]
        , (View) bindings[8]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation; 0x1 is set when a model change arrives through
        // onFieldChange.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (143 == variableId) {
      setViewModel((LeaderboardFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LeaderboardFragmentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((LeaderboardFragmentViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(LeaderboardFragmentViewModel ViewModel, int fieldId) {
    // Field id 0 means a change to any property. Other ids return false, so no rebind is
    // scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
