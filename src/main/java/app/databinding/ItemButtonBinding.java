/*
 * Base binding holding typed references to a button, an icon image, and title and subtitle text
 * views. The protected constructor passes the field count to ViewDataBinding and stores the four
 * views; its parameter order differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemButtonBinding extends ViewDataBinding {
    @NonNull
  public final ImageView iconImage;
    @NonNull
  public final TextView subtitleText;
    @NonNull
  public final Button actionButton;
    @NonNull
  public final TextView titleText;
  
  protected ItemButtonBinding(Object __bindingComponent, View root,int localFieldCount
      , Button actionButton
      , ImageView iconImage
      , TextView titleText
      , TextView subtitleText
       ) {
    super(__bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

}
