package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.sense.presentation.feature.dashboard.composable.NewRewardAddedBottomDrawer;
import com.services.onlia.sense.R;

/**
 * View binding for dashboard_reward_bottom_sheet: a FrameLayout holding the new-reward drawer.
 */
public final class DashboardRewardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewRewardAddedBottomDrawer drawer;

  private DashboardRewardBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull NewRewardAddedBottomDrawer drawer) {
    this.rootView = rootView;
    this.drawer = drawer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRewardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRewardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_reward_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRewardBottomSheetBinding bind(@NonNull View rootView) {
    int id = R.id.drawer;
    NewRewardAddedBottomDrawer drawer = ViewBindings.findChildViewById(rootView, id);
    if (drawer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DashboardRewardBottomSheetBinding((FrameLayout) rootView, drawer);
  }
}
