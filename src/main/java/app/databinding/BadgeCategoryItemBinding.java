/*
 * Abstract binding base for a badge-category list item: a subclass constructor passes in the
 * item's title and count text views, and the class adds a bindable view-model slot for the
 * subclass to read when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.badges.viewmodels.BadgeCategoryItemViewModel;

public abstract class BadgeCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView countView;
    @Bindable
    protected BadgeCategoryItemViewModel viewModel;

    protected BadgeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.countView = countView;
    }
}
