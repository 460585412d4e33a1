package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rewards.CopyCodeItemViewModel;

/**
 * Binding for layout_rewards_subtitle_item: the rewards subtitle text inside a FrameLayout, driven
 * by one CopyCodeItemViewModel (variable 143) whose copy listener handles clicks on the text. The
 * text itself is set by RecyclerItemAdapter (subtitle with a "learn more" link).
 */
public class LayoutRewardsSubtitleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private CopyCodeItemViewModel mViewModel;
    // All bits start set so that the first executeBindings applies the listener.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRewardsSubtitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutRewardsSubtitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (143 == variableId) {
            setViewModel((CopyCodeItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CopyCodeItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Nullable
    public CopyCodeItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the model (a new item) may bring a new copy listener.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CopyCodeItemViewModel viewModel = mViewModel;
            this.titleText.setOnClickListener(viewModel != null ? viewModel.getCopyClickListener() : null);
        }
    }
}
