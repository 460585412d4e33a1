/*
 * Plain view binding for the group leaderboard row. inflate builds the layout and hands its root
 * to bind, which looks up the single leaderboard item child and wraps both in an immutable holder;
 * no variables or observers are involved.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.sense.presentation.customview.LeaderboardItemView;
import com.services.onlia.sense.R;

public final class GroupLeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LeaderboardItemView leaderboardItem;

  private GroupLeaderboardItemBinding(@NonNull FrameLayout rootView,
      @NonNull LeaderboardItemView leaderboardItem) {
    this.rootView = rootView;
    this.leaderboardItem = leaderboardItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_group_leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupLeaderboardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break to one shared failure path, which puts the
    // resource name of the absent id in a NullPointerException.
    missingId: {
      id = R.id.group_leaderboard_item;
      LeaderboardItemView leaderboardItem = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItem == null) {
        break missingId;
      }

      return new GroupLeaderboardItemBinding((FrameLayout) rootView, leaderboardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
