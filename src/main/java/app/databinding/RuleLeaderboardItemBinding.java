/*
 * Holds the views of one leaderboard rule row and inflates layout_rule_leaderboard_item into a
 * binding of this type. A LeaderboardRule is stored in the @Bindable mViewData through the
 * abstract setViewData, which the concrete subclass implements to mark itself dirty and refresh
 * the six public views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

import app.model.LeaderboardRule;

public abstract class RuleLeaderboardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView streakText;

  /**
   * Set only through setViewData. Nothing here reads it, so subclasses use it when they bind.
   */
  @Bindable
  protected LeaderboardRule mViewData;

  protected RuleLeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badgeText,
      TextView nameText, ConstraintLayout container, TextView pointsText, TextView rankText, TextView streakText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.nameText = nameText;
    this.container = container;
    this.pointsText = pointsText;
    this.rankText = rankText;
    this.streakText = streakText;
  }

  @NonNull
  public static RuleLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. root and attachToRoot follow
    // LayoutInflater.inflate semantics.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuleLeaderboardItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The binding the library returns for layout_rule_leaderboard_item is cast to this type, so
    // that layout must map to a subclass of it.
    return (RuleLeaderboardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_rule_leaderboard_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Subclasses store the value and schedule a rebind, so the row text updates on the next binding
   * pass rather than at once.
   */
  public abstract void setViewData(@Nullable LeaderboardRule viewData);
}
