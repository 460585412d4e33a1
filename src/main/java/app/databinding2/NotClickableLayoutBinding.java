/*
 * Holds the single NotClickableLayout reference that the generated subclass maps from the root
 * view and passes to the constructor; this base type declares no inflate helpers and no bindable
 * variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NotClickableLayout;

/**
 * Base binding whose only view is the root NotClickableLayout, the loading overlay.
 */
public abstract class NotClickableLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NotClickableLayout loadingView;

    protected NotClickableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NotClickableLayout loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }
}
