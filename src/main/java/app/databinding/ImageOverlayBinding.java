/*
 * Holds an image view and an overlay view for a layout binding; the constructor stores both and
 * passes the rest to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  protected ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.overlayView = overlayView;
  }
}
