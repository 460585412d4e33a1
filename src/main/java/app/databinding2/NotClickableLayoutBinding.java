package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NotClickableLayout;

/**
 * Base binding whose only view is the root NotClickableLayout.
 */
public abstract class NotClickableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NotClickableLayout root;

    protected NotClickableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NotClickableLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
