/*
 * Binds a password-confirmation layout. The constructor resolves seven view slots, adopts the
 * included progress-bar binding as a child, and starts with a full invalidation. executeBindings
 * applies the fixed hint text and toolbar icon state only when a full invalidation is pending,
 * then always runs the child binding's pending work. The dirty bits are shared by the child-change
 * callback, invalidateAll and executeBindings under this object's lock: bit 0x1 records a child
 * change and bit 0x2 requests the fixed values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.NotClickableLayoutBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

public class ConfirmPasswordBinding extends DeleteAccountFragmentBinding
{
    /**
     * Maps root slot 0 to the included layout_progress_bar, whose binding lands in slot 3 and is
     * handed to the superclass as contentView.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to slots 4 to 6; filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits of the bindings that still need to be executed
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    
    /**
     * Resolves the inflated tree into a seven-element array (slots 0 to 6) using the include and
     * id maps, then hands it to the private constructor.
     */
    public ConfirmPasswordBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, ConfirmPasswordBinding.sIncludes, ConfirmPasswordBinding.sViewsWithIds));
    }
    
    private ConfirmPasswordBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The count 1 reserves one observed local field, the included binding, which is why
        // onFieldChange only accepts field 0.
        super(dataBindingComponent, view, 1, (Button)array[6], (TextInputField)array[2], (NotClickableLayoutBinding)array[3], (ScrollView)array[5], (NaviIconToolbar)array[1], (TextView)array[4]);
        // -1 marks everything dirty until invalidateAll below replaces it with 0x2.
        this.mDirtyFlags = -1L;
        this.passwordInput.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag((Object)null);
        // Links the included binding to this one as its container; lifecycle owner and
        // invalidation are forwarded to it explicitly further down.
        this.setContainedBinding((ViewDataBinding)this.contentView);
        this.toolbar.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Only change id 0 sets bit 0x1 and returns true; any other id leaves the flags alone and
     * returns false.
     */
    private boolean onChangeContainedBinding(final NotClickableLayoutBinding notClickableLayoutBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Reads and clears the bits in one locked step, so a bit set by another thread during
            // this pass survives for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full invalidation (0x2) rewrites the hint and sets navigation icon state 1; a
        // pass triggered by a child change alone (0x1) skips both.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.passwordInput.setHintText(this.passwordInput.getResources().getString(R.string.hint_cyrano_password));
            this.toolbar.setNavigationIconState(1);
        }
        // Runs on every pass so the included layout's own pending bindings are applied together
        // with this one's.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.contentView);
    }
    
    /**
     * Reports pending work when either this binding's bits or the included binding's state is
     * dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Ignores both the id and the value and reports every id as handled.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    /**
     * Passes the same owner to the included binding so both observe with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Overwrites rather than ORs the bits with 0x2, invalidates the included binding as well, then
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.contentView.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Field 0 is the included binding; any other field index returns false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangeContainedBinding((NotClickableLayoutBinding)o, n2);
    }
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, new String[] { "layout_progress_bar" }, new int[] { 3 }, new int[] { R.layout.layout_progress_bar });
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbarTitle, 4);
        // Together with the previous line, ties toolbarTitle, scrollView and btn_confirm to slots
        // 4, 5 and 6; executeBindings does not touch them.
        ConfirmPasswordBinding.sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 5);
        ConfirmPasswordBinding.sViewsWithIds.put(R.id.btn_confirm, 6);
    }
}
