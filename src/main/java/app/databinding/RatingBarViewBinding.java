/*
 * Abstract data-binding base that holds five star ImageViews supplied by subclasses through the
 * protected constructor, with inflate methods that build the layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class RatingBarViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView starFive;

  @NonNull
  public final android.widget.ImageView starFour;

  @NonNull
  public final android.widget.ImageView starOne;

  @NonNull
  public final android.widget.ImageView starThree;

  @NonNull
  public final android.widget.ImageView starTwo;

  /**
   * The star views arrive in the order five, four, one, three, two rather than in rating order, so
   * arguments must follow that order.
   */
  protected RatingBarViewBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView starFive, android.widget.ImageView starFour,
      android.widget.ImageView starOne, android.widget.ImageView starThree,
      android.widget.ImageView starTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
  }

  @NonNull
  public static RatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent from
    // DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates layout_cyrano_rating_bar_view, so that layout must produce this binding type.
    return ViewDataBinding.<RatingBarViewBinding>inflateInternal(inflater, R.layout.layout_cyrano_rating_bar_view, root, attachToRoot, component);
  }
}
