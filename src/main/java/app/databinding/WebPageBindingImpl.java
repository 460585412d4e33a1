/*
 * Binds a WebPageViewModel to a screen with a toolbar, a title, a WebView and a FrameLayout whose
 * visibility follows the model. setWebViewModel registers the model in local slot 0. Its property
 * notifications reach onChangeWebViewModel, which sets one bit per field in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, calls only the getters whose bits
 * are set, and updates the matching views. The toolbar's navigation click goes through mCallback2
 * to onItemClicked, which forwards it to the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.ClickListener;
import app.sharing.WebPageViewModel;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

public class WebPageBindingImpl extends WebViewBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indeterminate bar is found by id and fills slot 5; slots 0 to 4 are tagged views.
        sViewsWithIds.put(R.id.indeterminateBar, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and installed on the toolbar on the first binding pass.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    // field id 0 means that every property of the view model changed
    private boolean onChangeWebViewModel(WebPageViewModel WebViewModel, int fieldId) {
        // Field 0 means the whole model changed and sets 0x1. The other field ids each set one
        // bit, which executeBindings checks before calling the matching getter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 123) {
            // Field id 123 sets 0x2, the bit that the title lookup checks through mask 0x13.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            // Field id 89 sets 0x4, the bit that the visibility lookup checks through mask 0x15.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // Field id 129 sets 0x8, the bit that the url lookup checks through mask 0x19.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout, indices 1 to 4 are the tagged toolbar, title,
        // frame and WebView, and index 5 is the bar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[5]
            , (FrameLayout) bindings[3]
            , (NaviIconToolbar) bindings[1]
            , (TextView) bindings[2]
            , (WebView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.frameLayout.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first binding pass installs a non-null navigation
        // listener. The ClickListener is given this binding as its callback, with id 1.
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (143 == variableId) {
            setWebViewModel((WebPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebViewModel(@Nullable WebPageViewModel WebViewModel) {
        // Registers the model in local slot 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, WebViewModel);
        this.webViewModel = WebViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebViewModel((WebPageViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebPageViewModel webViewModel = this.webViewModel;
        int webViewModelProgressVisibility = 0;
        String webViewModelTitle = null;
        String webViewModelUrl = null;


        // 0x1f is the union of all five bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = 0x10 | 0x2 | 0x1. The title is fetched again on an invalidate, a whole-model
            // change or a field 123 change.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (webViewModel != null) {
                        webViewModelTitle = webViewModel.getTitle();
                    }
            }
            // 0x15 = 0x10 | 0x4 | 0x1. With a null model the value stays 0, which is View.VISIBLE,
            // so the frame is shown.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (webViewModel != null) {
                        webViewModelProgressVisibility = webViewModel.getVisibility();
                    }
            }
            // 0x19 = 0x10 | 0x8 | 0x1. The url is fetched again on an invalidate, a whole-model
            // change or a field 129 change; it stays null if there is no model.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (webViewModel != null) {
                        webViewModelUrl = webViewModel.getUrl();
                    }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.frameLayout.setVisibility(webViewModelProgressVisibility);
        }
        // Neither value depends on the model, so they are applied only on an invalidate pass, such
        // as the first one.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setNavigationIconState(1);
            this.toolbar.setNavigationOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, webViewModelTitle);
        }
        // loadUrl is called on every pass with these bits set, whether or not the url changed.
        if ((dirtyFlags & 0x19L) != 0) {
            this.webView.loadUrl(webViewModelUrl);
        }
    }
    /**
     * Reads the model at click time rather than at bind time, so a model set after binding still
     * receives the click. Nothing happens while the model is null, and both arguments are ignored.
     */
    @Override
    public final void onItemClicked(int callbackArg_0, View callbackArg_1) {
        WebPageViewModel webViewModel = this.webViewModel;
        boolean webViewModelJavaLangObjectNull = false;



        webViewModelJavaLangObjectNull = (webViewModel) != (null);
        if (webViewModelJavaLangObjectNull) {



            webViewModel.triggerClick();
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
