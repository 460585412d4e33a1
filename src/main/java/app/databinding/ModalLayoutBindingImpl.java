/*
 * Binds the modal dialog layout, which has no variables, so the binding only locates its views and
 * passes them to the superclass. The static map ties view ids to binding slots 1 to 7, and
 * mapBindings fills an eight-slot array in which slot 0 is the root frame layout. invalidateAll
 * sets bit 0x1 and requests a rebind. executeBindings merely clears the bits because there is
 * nothing to copy into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

public class ModalLayoutBindingImpl extends LayoutModalDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // These views are found by id rather than by binding tag, so their tags are left
        // untouched; only the root tag is cleared in the constructor.
        viewIdMap = new android.util.SparseIntArray();
        // Each value is the slot index in the bindings array read by the constructor; for example,
        // modalTitle lands in slot 4 and is cast to TextView.
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(com.services.onlia.sense.R.id.animationView, 2);
        viewIdMap.put(com.services.onlia.sense.R.id.modalImage, 3);
        viewIdMap.put(com.services.onlia.sense.R.id.modalTitle, 4);
        viewIdMap.put(com.services.onlia.sense.R.id.modalText, 5);
        viewIdMap.put(com.services.onlia.sense.R.id.modalClose, 6);
        viewIdMap.put(com.services.onlia.sense.R.id.modalButton, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout modalRoot;

    public ModalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ModalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            );
        this.modalRoot = (android.widget.FrameLayout) bindings[0];
        this.modalRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all it takes for hasPendingBindings to
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
