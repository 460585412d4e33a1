/*
 * Abstract base for the badge list layout binding: it holds the frame container and the recycler
 * view as final fields, plus a bindable view model that the concrete subclass sets and reads when
 * it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.sense.badges.viewmodels.BadgesListItemViewModel;

public abstract class AbstractBadgesListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView badgeList;

  @Bindable
  protected BadgesListItemViewModel viewModel;

  protected AbstractBadgesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView badgeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.badgeList = badgeList;
  }
}
