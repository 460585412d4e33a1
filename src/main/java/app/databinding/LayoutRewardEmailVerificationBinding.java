/*
 * Drives an email registration and verification card from three variables: an email string, an
 * enabled flag and a view mode. Each setter stores its value, sets a bit (0x1 email, 0x2 enabled,
 * 0x4 mode, 0x8 full invalidation) and asks for a rebind. executeBindings then takes the bits and
 * uses the mode and the flag to decide whether the linear container and the view animator are
 * shown. It also puts the email in a title text and, on a full pass, sets the password field's
 * hint. Nothing is observed, so the views change only through the setters or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.services.onlia.sense.R;

public class LayoutRewardEmailVerificationBinding extends RewardEmailVerificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 5 to 22 of the 23-slot bindings array. Slots 0 to 4 are the
        // tagged views that the constructor binds itself.
        sViewsWithIds.put(R.id.register_email_layout, 5);
        sViewsWithIds.put(R.id.ic_reg_email, 6);
        sViewsWithIds.put(R.id.reg_email_title, 7);
        sViewsWithIds.put(R.id.reg_email_text_1, 8);
        sViewsWithIds.put(R.id.reg_email_text_2, 9);
        sViewsWithIds.put(R.id.reg_email_text_view, 10);
        sViewsWithIds.put(R.id.reg_email_text_field, 11);
        sViewsWithIds.put(R.id.reg_email_save_btn, 12);
        sViewsWithIds.put(R.id.reg_email_footer, 13);
        sViewsWithIds.put(R.id.verification_code_layout, 14);
        sViewsWithIds.put(R.id.ic_verify_code, 15);
        sViewsWithIds.put(R.id.verify_code_title, 16);
        sViewsWithIds.put(R.id.verify_code_text, 17);
        sViewsWithIds.put(R.id.reg_verification_code_text_view, 18);
        sViewsWithIds.put(R.id.input_verification_code, 19);
        sViewsWithIds.put(R.id.reg_verify_code_submit_btn, 20);
        sViewsWithIds.put(R.id.update_email_text_view, 21);
        sViewsWithIds.put(R.id.reg_email_update_btn, 22);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.LinearLayout linearContainer;
    @NonNull
    private final android.widget.TextView titleText2;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1;

    public LayoutRewardEmailVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private LayoutRewardEmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observer slots, which matches an onFieldChange
        // that always returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[15], (com.cyrano.androidcore.customview.TextInputField) bindings[19], (android.widget.TextView) bindings[13], (android.widget.Button) bindings[12], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (com.cyrano.androidcore.customview.TextInputField) bindings[11], (androidx.cardview.widget.CardView) bindings[10], (android.widget.TextView) bindings[7], (android.widget.Button) bindings[22], (androidx.cardview.widget.CardView) bindings[18], (android.widget.Button) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.ViewAnimator) bindings[1], (com.cyrano.androidcore.customview.TextInputField) bindings[4], (androidx.cardview.widget.CardView) bindings[21], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16]);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[2];
        this.linearContainer.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[3];
        this.titleText2.setTag(null);
        this.animator.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask executeBindings tests except the email-only 0x1 check, so a
            // full pass writes the visibilities, the title text and the hint.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setEmail((java.lang.String) variable);
        } else if (59 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (42 == variableId) {
            setViewState((com.cyrano.sense.presentation.customview.RewardEmailVerificationView.VerifyEmailMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.mEmail = Email;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Loading) {
        this.mEnabled = Loading;
        synchronized (this) {
            // 0x2 feeds only the visibility branch; the title text and the hint are left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable com.cyrano.sense.presentation.customview.RewardEmailVerificationView.VerifyEmailMode ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs mid-pass leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String email = this.mEmail;
        java.lang.Boolean enabled = this.mEnabled;
        com.cyrano.sense.presentation.customview.RewardEmailVerificationView.VerifyEmailMode viewState = this.mViewState;
        int containerVisibility = 0;
        int animatorVisibility = 0;
        boolean showContainer = false;
        boolean showAnimator = false;
        boolean viewStateModeRegmodeUpdate = false;
        boolean viewStateModeReg = false;

        // A change to the enabled flag, the mode or a full invalidation recomputes both
        // visibilities. An email-only change (0x1) skips straight to the title text.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewState == RewardEmailVerificationView.VerifyEmailMode.MODE_REGISTER
            viewStateModeReg = (viewState) == (com.cyrano.sense.presentation.customview.RewardEmailVerificationView.VerifyEmailMode.MODE_REGISTER);
            // read viewState == RewardEmailVerificationView.VerifyEmailMode.MODE_UPDATE
            viewStateModeRegmodeUpdate = (viewState) == (com.cyrano.sense.presentation.customview.RewardEmailVerificationView.VerifyEmailMode.MODE_UPDATE);
            // The local bits added here decide which derived values below are worked out: 0x400 or
            // 0x800 for register mode no or yes, and 0x10 or 0x20 for update mode no or yes.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewStateModeReg) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewStateModeRegmodeUpdate) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // The enabled flag is unboxed only when the mode is update or is not register, the cases
        // where it can matter. safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x420L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
            showAnimator = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x20L) != 0) {
                // In update mode the container and the animator take opposite states: enabled true
                // shows the animator and hides the container.
                showContainer = !showAnimator;
            }
        }

        // Example: MODE_REGISTER with enabled false sets 0x800 and 0x10 and skips the unbox, so
        // showContainer stays false and showAnimator is forced to true. A null mode sets 0x400 and
        // 0x10, so the animator follows enabled and the container is hidden.
        if ((dirtyFlags & 0xeL) != 0) {
            // the container shows only in update mode, the animator always in register mode
            if (!viewStateModeRegmodeUpdate) {
                showContainer = false;
            }
            if (viewStateModeReg) {
                showAnimator = true;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (showContainer) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (showAnimator) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Hidden views use GONE, so they give up their layout space instead of leaving a gap.
            containerVisibility = showContainer ? android.view.View.VISIBLE : android.view.View.GONE;
            animatorVisibility = showAnimator ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xeL) != 0) {

            this.linearContainer.setVisibility(containerVisibility);
            this.animator.setVisibility(animatorVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs on an email change or a full pass. The adapter skips the write when the current
            // text already matches.
            TextViewBindingAdapter.setText(this.titleText2, email);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The hint depends on no variable, so it is set only on a full invalidation and is
            // read from the field's own resources.
            this.passwordInput.setHintText(this.passwordInput.getResources().getString(R.string.change_email_hint));
        }
    }
}
