/*
 * Base binding that holds an ImageView, a TextView and a bindable RewardDetailSingleValueItem
 * field. The protected constructor stores the two views. No accessor for the model is declared
 * here, so assigning and binding it is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailSingleValueItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;
  @Bindable
  protected RewardDetailSingleValueItem viewModel;
  @NonNull
  public final TextView titleText;
  
  protected ImageTextBinding2(Object __bindingComponent, View root,int localFieldCount
      , ImageView iconImage
      , TextView titleText
       ) {
    super(__bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

}
