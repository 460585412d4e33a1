/*
 * Holds the image and text views of an image-and-text row and a bindable
 * RewardDetailSingleValueItem that only a subclass can assign, since the field is protected and no
 * setter or inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailSingleValueItem;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @Bindable
    protected RewardDetailSingleValueItem mItem;

    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
