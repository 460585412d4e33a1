/*
 * Base binding for the trip event layout. The static inflate methods inflate
 * R.layout.layout_trip_event through inflateInternal. The protected constructor keeps the divider,
 * icon, title and description views as public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class LayoutTripEventBinding extends ViewDataBinding {
    @NonNull
  public final AppCompatImageView iconImage;
    @NonNull
  public final TextView titleText;
    @NonNull
  public final View dividerView;
    @NonNull
  public final TextView descriptionText;
  
  @NonNull
  @Deprecated
  public static LayoutTripEventBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // root supplies layout parameters even when attachToRoot is false. The inflated view is added
    // to root only when attachToRoot is true and root is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_trip_event, root, attachToRoot, __bindingComponent);
  }
  @NonNull
  public static LayoutTripEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent, using the default component from DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  protected LayoutTripEventBinding(Object __bindingComponent, View root,int localFieldCount
      , View dividerView
      , AppCompatImageView iconImage
      , TextView titleText
      , TextView descriptionText
       ) {
    // localFieldCount sizes the base class's table of observed local fields.
    super(__bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.descriptionText = descriptionText;
  }

}
