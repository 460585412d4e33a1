/*
 * Binds a ProfileItemViewModel to a row with title, subtitle and value texts, an action icon and a
 * clickable root, using the view fields of FactorItemBinding. setViewModel registers the model as
 * observable local field 0. Its property changes reach onChangeViewModel, which sets one dirty bit
 * per property. executeBindings later reads only the getters whose bits are set and pushes those
 * values into the views. mDirtyFlags is shared between these calls and guarded by synchronizing on
 * this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import profile.ProfileItemViewModel;

public class LeaderboardItemContentBinding extends FactorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // property viewModel
    private static final int LOCAL_INDEX_VIEWMODEL = 0;

    /**
     * Bit meanings are in the mapping at the end; starting at all ones reports pending bindings
     * until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public LeaderboardItemContentBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills a five-slot array with the layout's views, and the private constructor
        // casts each slot by position, so slot 0 must be the root ConstraintLayout.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LeaderboardItemContentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent,
                root,
                1,

                (TextView) bindings[2],
                (ImageView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every update mask in
                // executeBindings includes it, so one pass refreshes all five view properties.
                mDirtyFlags = 0x40L;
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
        // 143 is the id of the viewModel variable
        if (143 == variableId) {
            setViewModel((ProfileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProfileItemViewModel ViewModel) {
        // Registers the new model at local index 0 so its property notifications reach
        // onFieldChange; a null model removes the previous registration, and no further changes
        // are observed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every update mask, so swapping the model refreshes all views on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case LOCAL_INDEX_VIEWMODEL :
                return onChangeViewModel((ProfileItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A true return makes the library request a rebind. Each specific field id sets only its own
     * bit, so only that view is touched, while field id 0 sets 0x1 and refreshes everything.
     * Unknown ids return false and leave the views as they are.
     */
    private boolean onChangeViewModel(ProfileItemViewModel ViewModel, int fieldId) {
        // field ids: 0 any property, 76 onClickListener, 123 title, 19 subtitle, 121 value, 128 actionVisibility
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while this pass runs sets
            // fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelValue = null;
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        View.OnClickListener viewModelOnClickListener = null;
        int viewModelActionVisibility = 0;
        ProfileItemViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits; each getter is read only when its mask matches, and a null
        // viewModel leaves the strings null and the visibility 0.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelValue = viewModel.getDetail();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getOnClickListener();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
            // With no viewModel the visibility stays 0, which is View.VISIBLE, so the icon is
            // shown rather than hidden.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionVisibility
                    viewModelActionVisibility = viewModel.getActionVisibility();
                }
            }
            // Example: a title change sets 0x4. 0x4 & 0x45 is nonzero, so only getTitle is read
            // and only titleText is updated, while 0x4 & 0x51 is 0 and valueText keeps its text.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.iconView.setVisibility(viewModelActionVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.rootLayout.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.onClickListener
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.value
        flag 5 (0x20L): viewModel.actionVisibility
        flag 6 (0x40L): null
    flag mapping end*/
}
