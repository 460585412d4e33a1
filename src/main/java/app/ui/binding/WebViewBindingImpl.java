/*
 * Keeps the title text, the container's visibility and the web view's URL in step with an
 * observable WebPageViewModel. setWebViewModel registers the model in observer slot 0, so its
 * property changes reach onFieldChange, which maps each property id to one dirty bit.
 * executeBindings then takes the accumulated bits and re-reads and applies only the values whose
 * masks match. The bits are: 0x1 whole model, 0x2 title, 0x4 visibility, 0x8 url, 0x10 full
 * refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ClickListener;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.sharing.WebPageViewModel;

/**
 * Binds an observable WebPageViewModel; the toolbar's navigation click calls triggerClick on the current
 * model.
 */
public class WebViewBindingImpl extends WebViewBinding implements ClickListener.PositionClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the progress bar is found by id, into slot 5. Slots 0 to 4 are the root and the
        // four views whose tags are cleared in the constructor.
        viewIdMap.put(com.services.onlia.sense.R.id.progressBar, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    private long dirtyFlags = -1L;

    public WebViewBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @SuppressWarnings("unchecked")
    private WebViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the observable field count; it reserves the single slot that
        // updateRegistration(0, ...) uses for the model.
        super(bindingComponent, root, 1,
                (android.widget.ProgressBar) bindings[5],
                (android.widget.FrameLayout) bindings[3],
                (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.webkit.WebView) bindings[4]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field slot 0 is the registered WebPageViewModel; no other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WebPageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WebPageViewModel viewModel, int fieldId) {
        // Returning true tells the base class that the change concerns this binding, so a rebind
        // is scheduled. An unknown property id returns false and sets no bit.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.title) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BindingVariables.progressBarVisibility) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BindingVariables.url) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int position, View view) {
        // callback impls
        WebPageViewModel viewModel = webViewModel;
        // The model may be unset or cleared when the click arrives, so triggerClick only runs on a
        // non-null one.
        boolean viewModelNonNull = (viewModel != null);
        if (viewModelNonNull) {
            viewModel.triggerClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are applied when the model is null: visibility 0, and a null title and
        // URL, are still applied if their bits are set.
        int visibility = 0;
        String title = null;
        String navIconTitle = null;
        WebPageViewModel viewModel = webViewModel;

        // 0x1f is all five bits, and each inner mask is the property's own bit plus 0x1 and 0x10.
        // For example, a progressBarVisibility change sets 0x4: 0x4 & 0x15 is non-zero while 0x4 &
        // 0x13 and 0x4 & 0x19 are zero, so only the visibility is read and applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            // model data
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    visibility = viewModel.getVisibility();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.url
                    navIconTitle = viewModel.getUrl();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // The model's visibility value is applied to the container, not to progressBar.
            this.container.setVisibility(visibility);
        }
        // Only invalidateAll sets 0x10, and the constructor calls it, so the icon state and the
        // click listener are installed on each full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs whenever the url bit, the model bit or a full refresh is set, so replacing the
            // model or calling invalidateAll loads the page again even when the URL is unchanged.
            this.webView.loadUrl(navIconTitle);
        }
    }

    public void setWebViewModel(@Nullable WebPageViewModel viewModel) {
        // Moves the observer in slot 0 from the previous model to this one; with null, no model
        // stays registered.
        updateRegistration(0, viewModel);
        this.webViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x10 rather than ORing it, but 0x10 is part of every mask, so all
            // values are re-read and applied anyway.
            dirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setWebViewModel((WebPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
