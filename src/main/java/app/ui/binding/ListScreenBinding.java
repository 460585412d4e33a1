/*
 * Declares the typed view fields and bindable Screen view model for the list screen layout, and
 * inflates that layout through the data binding runtime. The constructor only stores views that a
 * concrete subclass found in the inflated root; setViewModel is left abstract for that subclass.
 * The one-argument inflate delegates to the two-argument one with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;

import app.dimens.LayoutIds2;
import app.injection.Screen;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewStateDisplay statusView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NaviIconToolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read during its rebinding pass; null until first
   * set.
   */
  @Bindable
  protected Screen viewModel;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton backButton, CyranoCollapsingToolbarLayout collapsingToolbar,
      TextView titleText, RecyclerView recyclerView, ConstraintLayout contentLayout,
      ViewStateDisplay statusView, NestedScrollView scrollView, TextView subtitleText,
      NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable Screen viewModel);

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates LayoutIds2.listScreen without a parent and without attaching, so the caller adds
    // the returned root to its own container.
    return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, LayoutIds2.listScreen, null, false, component);
  }
}
