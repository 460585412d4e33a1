/*
 * Provides typed fields for the support screen's views, plus a bindable SupportViewModel. The
 * views are a toolbar, a scroll view, title, subtitle, email, copy, send, version and debug texts,
 * a debug switch and two plain View dividers. A concrete subclass fills the fields through the
 * protected constructor and implements setViewModel. getViewModel returns whatever mViewModel
 * currently holds. The static inflate pair passes R.layout.fragment_support to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.factories.SupportViewModel;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

public abstract class SupportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView debugText;

  @NonNull
  public final Switch debugSwitch;

  /**
   * divider and separator are typed as plain View, so only general View operations are available
   * on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final TextView versionText;

  /**
   * Protected so that the implementing subclass can store the model it receives in setViewModel.
   */
  @Bindable
  protected SupportViewModel mViewModel;

  /**
   * The parameter order differs from the field order. The many TextView arguments are matched by
   * position only, so a misordered subclass call compiles but swaps the texts.
   */
  protected SupportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyText, TextView debugText, TextView emailText, TextView sendText,
      Switch debugSwitch, View divider, ScrollView scrollView, NaviIconToolbar toolbar,
      TextView subtitleText, TextView titleText, TextView versionText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyText = copyText;
    this.debugText = debugText;
    this.emailText = emailText;
    this.sendText = sendText;
    this.debugSwitch = debugSwitch;
    this.divider = divider;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.versionText = versionText;
    this.separator = separator;
  }

  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  /**
   * Returns null until a model has been stored, for example when called before setViewModel.
   */
  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportFragmentBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }
}
