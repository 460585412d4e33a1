/*
 * Holds references to the leaderboard info screen views, including a nested GuidelineBinding for
 * an included row, and offers inflate helpers that never attach the result to a parent. No
 * bindable variable is declared, so callers fill the text and image views themselves after
 * inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class LeaderboardInfoScreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  /**
   * An included layout is exposed as its own binding object rather than as a view, so its children
   * are reached through row.
   */
  @NonNull
  public final GuidelineBinding row;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView extra;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView footer;

  protected LeaderboardInfoScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, TextView value, GuidelineBinding row,
      TextView rank, TextView name, TextView points, TextView extra, ScrollView scrollView,
      TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.row = row;
    this.rank = rank;
    this.name = name;
    this.points = points;
    this.extra = extra;
    this.scrollView = scrollView;
    this.footer = footer;
  }

  @NonNull
  public static LeaderboardInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the returned binding's root view has no
    // parent and the caller must add it to a window or container itself.
    return ViewDataBinding.<LeaderboardInfoScreenBinding>inflateInternal(inflater, R.layout.fragment_leaderboard_info_screen, null, false, component);
  }
}
