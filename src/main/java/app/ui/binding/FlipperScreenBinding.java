/*
 * Declares the data-bound holder for the insurance-policy fragment layout: app bar, collapsing
 * toolbar, coordinator, flipper, toolbar, and nested bindings for an included header and footer.
 * The Screen model lives in the @Bindable field mModel. setModel is abstract and getModel reads
 * the field back. Both inflate overloads end in inflateInternal with no parent and no attachment,
 * so the caller places the returned root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;

import app.injection.Screen;
import com.services.onlia.sense.R;

public abstract class FlipperScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * A nested binding object rather than a view: the included header layout's own views are reached
   * through it.
   */
  @NonNull
  public final InsuranceItemBinding headerBinding;

  @NonNull
  public final InsuranceListBinding footerBinding;

  @NonNull
  public final NaviIconToolbar toolbar;

  @Bindable
  protected Screen mModel;

  protected FlipperScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CyranoCollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, ViewFlipper flipper, InsuranceItemBinding headerBinding,
      InsuranceListBinding footerBinding, NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.flipper = flipper;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable Screen model);

  @Nullable
  public Screen getModel() {
    // Returns mModel exactly as it stands, so null until a model has been stored.
    return mModel;
  }

  /**
   * Passes on whatever default component DataBindingUtil currently holds; that is null unless the
   * app has set one.
   */
  @NonNull
  public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent the root gets no layout params from a container, and false means nothing
    // is attached.
    return inflateInternal(inflater, R.layout.fragment_insurance_policy, null, false, bindingComponent);
  }
}
