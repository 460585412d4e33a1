/*
 * Binds a cashback-rule view model to four text views inside a constraint layout. The constructor
 * maps the five tagged views, clears their tags and calls invalidateAll, which schedules the first
 * pass. setViewModel, or setVariable with id 60, stores the model, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes and clears the dirty bits under the lock and copies the
 * model's four strings into the views. Both dirty bits share one mask, so any change refreshes
 * every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DetailTextBindingImpl extends RuleCashbackItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // There are no included layouts and no id-only views, because all five views are found
        // through their binding tags, so both lookup tables stay null.
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root constraint layout, and indexes 1 to 4 are the text views
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private DetailTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are cleared once mapBindings has used them to locate the views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 0x2 and requests the first rebind, so
        // the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending model bit is dropped; mask 0x3 in
                // executeBindings still rereads everything.
                mDirtyFlags = 0x2L;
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
        // Only variable id 60 is known. Any other id returns false so the caller can tell it was
        // not applied, and a value of the wrong type fails the cast.
        if (60 == variableId) {
            setViewModel((app.model.RewardRuleCashbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.model.RewardRuleCashbackItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 60 before scheduling the rebind.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setter running during binding sets fresh bits
            // and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.RewardRuleCashbackItem viewModel = this.viewModel;
        java.lang.String viewModelFootnote = null;
        java.lang.String viewModelSecondRuleValue = null;
        java.lang.String viewModelFirstRuleValue = null;
        java.lang.String viewModelThirdRuleValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, so the views are set to show no
                // text.
                if (viewModel != null) {
                    // read viewModel.footnote
                    viewModelFootnote = viewModel.getFootnote();
                    // read viewModel.secondRuleValue
                    viewModelSecondRuleValue = viewModel.getSecondRuleValue();
                    // read viewModel.firstRuleValue
                    viewModelFirstRuleValue = viewModel.getFirstRuleValue();
                    // read viewModel.thirdRuleValue
                    viewModelThirdRuleValue = viewModel.getThirdRuleValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFirstRuleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelFootnote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelSecondRuleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelThirdRuleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
