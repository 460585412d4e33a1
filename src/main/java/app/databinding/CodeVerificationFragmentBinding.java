/*
 * Drives a four-input code entry screen from two view models: a shared verification state and a
 * screen view model. Observable and LiveData changes arrive through onFieldChange, and each sets
 * one bit in dirtyFlags. executeBindings takes and clears those bits under the lock, recomputes
 * only the values whose masks match, writes them to the views, and then runs the included progress
 * binding. Text typed into the inputs flows back to the view model through inverse listeners.
 * Toolbar, icon, submit and retry clicks all reach onItemClicked through ClickListener with an
 * indicator number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.NotClickableLayoutBinding;
import app.ui.listeners.ClickListener;
import app.verification.factory.PhoneVerificationViewModel;
import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel;
import com.services.onlia.sense.R;

import kotlin.Pair;

/**
 * Views passed to the parent constructor become inherited fields such as submitButton, codeInput1
 * to 4, statusView and toolbar; the fields declared here hold the views taken from the bindings
 * array but not passed up.
 */
public class CodeVerificationFragmentBinding extends VerificationCodeFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @Nullable
    private final android.view.View.OnClickListener navigationClickListener;
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    /**
     * Inverse side of the first input's two-way binding: on each text change it copies the input's
     * text into the view model, and with no view model the text stays only in the view. The other
     * three listeners do the same for their own input and setter.
     */
    private InverseBindingListener codeOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeDigit1Value = TextViewBindingAdapter.getTextString(codeInput1);
            CodeVerificationFragmentViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                viewModelObj.setDigit1(codeDigit1Value);
            }
        }
    };
    private InverseBindingListener codeTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeDigit2Value = TextViewBindingAdapter.getTextString(codeInput2);
            CodeVerificationFragmentViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                viewModelObj.setDigit2(codeDigit2Value);
            }
        }
    };
    private InverseBindingListener codeThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeDigit3Value = TextViewBindingAdapter.getTextString(codeInput3);
            CodeVerificationFragmentViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                viewModelObj.setDigit3(codeDigit3Value);
            }
        }
    };
    private InverseBindingListener codeFourListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeDigit4Value = TextViewBindingAdapter.getTextString(codeInput4);
            CodeVerificationFragmentViewModel viewModelObj = viewModel;
            if (viewModelObj != null) {
                viewModelObj.setDigit4(codeDigit4Value);
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener sendClickListener;
    @Nullable
    private final android.view.View.OnClickListener iconClickListener;
    @NonNull
    private final LightAdvanceInfoView infoView;
    @NonNull
    private final ViewAnimator contentAnimator;
    /**
     * Starts as -1, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x4000.
     */
    private long dirtyFlags = -1;

    static {
        // Seventeen slots, indices 0 to 16, match the count given to mapBindings; the progress-bar
        // layout is included under slot 0, the root, and lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{12}, new int[]{R.layout.layout_progress_bar});
        // Views without binding expressions are found by id and placed in slots 13 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 13);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 14);
        sViewsWithIds.put(R.id.note, 15);
        sViewsWithIds.put(R.id.clearFocusView, 16);
    }

    public CodeVerificationFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CodeVerificationFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange; each
        // cast relies on its slot holding the view type the layout puts there.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[9]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (NotClickableLayoutBinding) bindings[12]
                , (android.widget.ScrollView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
                , (android.widget.TextView) bindings[13]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.messageText.setTag(null);
        this.codeInput1.setTag(null);
        this.codeInput2.setTag(null);
        this.codeInput3.setTag(null);
        this.codeInput4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[10];
        this.iconView.setTag(null);
        this.infoView = (LightAdvanceInfoView) bindings[11];
        this.infoView.setTag(null);
        this.contentAnimator = (ViewAnimator) bindings[2];
        this.contentAnimator.setTag(null);
        // Registers the included progress binding as a child of this one.
        setContainedBinding(this.statusView);
        this.errorText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        navigationClickListener = new ClickListener(this, 1);
        retryClickListener = new ClickListener(this, 4);
        sendClickListener = new ClickListener(this, 2);
        iconClickListener = new ClickListener(this, 3);

        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding as well, so its LiveData observers follow the
        // same lifecycle.
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is part of every mask in executeBindings, so the next bind recomputes and
            // writes every value and also runs the one-time block that installs listeners and the
            // fixed infoView texts; the included binding is invalidated separately.
            this.dirtyFlags = 0x4000L;
        }
        this.statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding counts as pending here, since
        // executeBindings ends by running it.
        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 103 and 143 select the state and view model setters; any other id sets
        // nothing and returns false.
        if (103 == variableId) {
            setState((app.verification.factory.PhoneVerificationViewModel) variable);
        } else if (143 == variableId) {
            setViewModel((com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable app.verification.factory.PhoneVerificationViewModel State) {
        // Moves observable slot 4 to the new state object so its property notifications reach
        // onChangeStateModel; flag 0x10 appears in all three state masks, so every state-derived
        // value is recomputed.
        updateRegistration(4, State);
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel ViewModel) {
        // Moves observable slot 5 to the new view model; flag 0x20 appears in every view model
        // mask, so all its values, the key listener included, are read again.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true means a flag was set and a rebind is requested, while false ignores the
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((NotClickableLayoutBinding) object, fieldId);
            case 1:
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeCounterData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeMessageData((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.String>>) object, fieldId);
            case 4:
                return onChangeStateModel((app.verification.factory.PhoneVerificationViewModel) object, fieldId);
            case 5:
                return onChangeViewModel((com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBar(NotClickableLayoutBinding ProgressBar, int fieldId) {
        // fieldId 0 stands for a change to the object as a whole rather than to one property.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCounterData(androidx.lifecycle.LiveData<java.lang.Integer> CounterData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> MessageData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateModel(app.verification.factory.PhoneVerificationViewModel StateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        // Property id 102 sets 0x40, which executeBindings uses only for the submit button's
        // enabled state, so this change leaves the labels untouched.
        if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        // Each property id maps to one flag, so a single property change refreshes only its own
        // view; for example, id 47 sets 0x100, so only the 0x4120 blocks run and getDigit1 is
        // copied into the first input.
        if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 142) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means that a change arriving while the
        // views are being written sets a fresh bit for another pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        PhoneVerificationViewModel stateModel = state;
        CodeVerificationFragmentViewModel viewModelObj = viewModel;
        String phoneLabel = null;
        String resendLabelPairString = null;
        boolean resendEnabled = false;
        int displayedChild = 0;
        android.view.View.OnKeyListener keyListener = null;
        int progressBarVisibility = 0;
        int messageResId = 0;
        int messageVisibility = 0;
        String codeDigit1 = null;
        String codeDigit2 = null;
        String codeDigit3 = null;
        String codeDigit4 = null;

        // 0x405a joins the invalidate-all bit with every state-related flag (0x2, 0x8, 0x10,
        // 0x40), so the state getters are skipped when only view model values changed.
        if ((dirtyFlagsLocal & 0x405aL) != 0) {
            if ((dirtyFlagsLocal & 0x4012L) != 0) {
                LiveData<String> formattedPhoneLiver = null;
                if (stateModel != null) {
                    formattedPhoneLiver = stateModel.getFormattedPhone();
                }
                // Re-pointing slot 1 at the current formatted-phone LiveData makes its later
                // updates set 0x2; with no state the slot is cleared and the subtitle is formatted
                // with a null phone.
                updateLiveDataRegistration(1, formattedPhoneLiver);
                String formattedPhone = formattedPhoneLiver != null ? formattedPhoneLiver.getValue() : null;
                phoneLabel = errorText.getResources().getString(R.string.sms_verification_code_subtitle, formattedPhone);
            }
            if ((dirtyFlagsLocal & 0x4018L) != 0) {
                LiveData<Pair<Integer, String>> resendLabelLiver = null;
                if (stateModel != null) {
                    resendLabelLiver = stateModel.getResendLabel();
                }
                updateLiveDataRegistration(3, resendLabelLiver);
                Pair<Integer, String> resendLabelPair = resendLabelLiver != null ? resendLabelLiver.getValue() : null;
                String resendLabelPairSecond = null;
                Integer resendLabelPairIntegerResId = null;
                if (resendLabelPair != null) {
                    resendLabelPairSecond = resendLabelPair.getSecond();
                    resendLabelPairIntegerResId = resendLabelPair.getFirst();
                }
                // The pair's first value is used as a string resource id and its second as the
                // format argument; safeUnbox turns a missing id into 0.
                int resendLabelPairSafeUnbox = ViewDataBinding.safeUnbox(resendLabelPairIntegerResId);
                resendLabelPairString = getRoot().getContext().getString(resendLabelPairSafeUnbox, resendLabelPairSecond);
            }
            if ((dirtyFlagsLocal & 0x4050L) != 0 && stateModel != null) {
                resendEnabled = stateModel.getResendEnabled();
            }
        }

        // 0x7fa4 joins the invalidate-all bit with the progress-visibility flag 0x4 and every view
        // model flag, 0x20 and 0x80 through 0x2000.
        if ((dirtyFlagsLocal & 0x7fa4L) != 0) {
            if ((dirtyFlagsLocal & 0x40a0L) != 0 && viewModelObj != null) {
                displayedChild = viewModelObj.getResendSeconds();
            }
            if ((dirtyFlagsLocal & 0x4020L) != 0 && viewModelObj != null) {
                keyListener = viewModelObj.getKeyListener();
            }
            if ((dirtyFlagsLocal & 0x4420L) != 0 && viewModelObj != null) {
                codeDigit3 = viewModelObj.getDigit3();
            }
            if ((dirtyFlagsLocal & 0x4120L) != 0 && viewModelObj != null) {
                codeDigit1 = viewModelObj.getDigit1();
            }
            if ((dirtyFlagsLocal & 0x4024L) != 0) {
                LiveData<Integer> progressBarVisibilityLiver = null;
                if (viewModelObj != null) {
                    progressBarVisibilityLiver = viewModelObj.getProgressVisibilityLiveData();
                }
                updateLiveDataRegistration(2, progressBarVisibilityLiver);
                // With no view model or no value yet, safeUnbox yields 0, which equals
                // View.VISIBLE, so the included progress view is shown.
                progressBarVisibility = ViewDataBinding.safeUnbox(progressBarVisibilityLiver != null ? progressBarVisibilityLiver.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x5020L) != 0 && viewModelObj != null) {
                messageResId = viewModelObj.getErrorMessageRes();
            }
            if ((dirtyFlagsLocal & 0x4820L) != 0 && viewModelObj != null) {
                codeDigit4 = viewModelObj.getDigit4();
            }
            if ((dirtyFlagsLocal & 0x4220L) != 0 && viewModelObj != null) {
                codeDigit2 = viewModelObj.getDigit2();
            }
            // The error flag is read only when the view model or its code-error property changed;
            // with no view model it stays false.
            if ((dirtyFlagsLocal & 0x6020L) != 0) {
                boolean isCodeError = false;
                if (viewModelObj != null) {
                    isCodeError = viewModelObj.isCodeError();
                }
                if ((dirtyFlagsLocal & 0x6020L) != 0) {
                    if (isCodeError) {
                        dirtyFlagsLocal |= 0x10000L;
                    } else {
                        dirtyFlagsLocal |= 0x8000L;
                    }
                }
                // An error shows the message text; otherwise GONE removes it from the layout.
                messageVisibility = ((isCodeError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlagsLocal & 0x4050L) != 0) {
            submitButton.setEnabled(resendEnabled);
        }
        // Runs only after invalidateAll: the text watchers, click listeners, toolbar navigation
        // and the fixed failure texts and image on infoView are installed once, since none of them
        // depend on bound values.
        if ((dirtyFlagsLocal & 0x4000L) != 0) {
            submitButton.setOnClickListener(sendClickListener);
            // The null before, on and after callbacks leave only the inverse listener, so each
            // text change is simply pushed back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput1,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeOneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput2,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTwoListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput3,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeThreeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput4,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeFourListener);
            iconView.setOnClickListener(iconClickListener);
            infoView.setButtonClickListener(retryClickListener);
            infoView.setButtonResource(infoView.getResources().getString(R.string.sms_verification_button));
            infoView.setImageResource(androidx.appcompat.content.res.AppCompatResources.getDrawable(infoView.getContext(), R.drawable.ic_error));
            infoView.setSubtitleResource(infoView.getResources().getString(R.string.sms_verification_message));
            infoView.setTitleResource(infoView.getResources().getString(R.string.sms_verification_failed));
            toolbar.setNavigationIconState(1);
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        if ((dirtyFlagsLocal & 0x4018L) != 0) {
            // The submit button is enabled from the state's resend flag and labelled here from the
            // resend pair; its click requests a new code through indicator 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(submitButton, resendLabelPairString);
        }
        if ((dirtyFlagsLocal & 0x5020L) != 0) {
            messageText.setText(messageResId);
        }
        if ((dirtyFlagsLocal & 0x6020L) != 0) {
            messageText.setVisibility(messageVisibility);
        }
        if ((dirtyFlagsLocal & 0x4120L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // round trip from the inverse listener back through getDigit1 neither rewrites the
            // input nor loops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeInput1, codeDigit1);
        }
        if ((dirtyFlagsLocal & 0x4220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeInput2, codeDigit2);
        }
        if ((dirtyFlagsLocal & 0x4020L) != 0) {
            // The shared key listener goes on inputs two to four only; the first input gets none.
            codeInput2.setOnKeyListener(keyListener);
            codeInput3.setOnKeyListener(keyListener);
            codeInput4.setOnKeyListener(keyListener);
        }
        if ((dirtyFlagsLocal & 0x4420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeInput3, codeDigit3);
        }
        if ((dirtyFlagsLocal & 0x4820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeInput4, codeDigit4);
        }
        if ((dirtyFlagsLocal & 0x40a0L) != 0) {
            contentAnimator.setDisplayedChild(displayedChild);
        }
        if ((dirtyFlagsLocal & 0x4024L) != 0) {
            // The progress visibility is applied to the root of the included layout.
            statusView.getRoot().setVisibility(progressBarVisibility);
        }
        if ((dirtyFlagsLocal & 0x4012L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(errorText, phoneLabel);
        }
        // Runs the included binding's pending work after this binding's own views are written.
        executeBindingsOn(statusView);
    }

    @Override
    public final void onItemClicked(int indicator, android.view.View view) {
        // Each case reads its field once and does nothing when that field is null.
        switch (indicator) {
            case 1: {
                CodeVerificationFragmentViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    // Indicators 1 (toolbar navigation) and 3 (icon) share this action.
                    viewModelObj.onChangeNumberClick();
                }
                return;
            }
            case 2: {
                app.verification.factory.PhoneVerificationViewModel stateModel = state;
                if (stateModel != null) {
                    stateModel.requestVerificationCode();
                }
                return;
            }
            case 3: {
                CodeVerificationFragmentViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    viewModelObj.onChangeNumberClick();
                }
                return;
            }
            case 4: {
                CodeVerificationFragmentViewModel viewModelObj = viewModel;
                if (viewModelObj != null) {
                    // The infoView button passes the root view's context to sendSupportEmail.
                    viewModelObj.sendSupportEmail(getRoot().getContext());
                }
                return;
            }

        }
    }
    /*flag mapping
        flag 0 (0x1L): statusView
        flag 1 (0x2L): state formatted phone
        flag 2 (0x4L): viewModel progress visibility
        flag 3 (0x8L): state resend label
        flag 4 (0x10L): state
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): state resend enabled
        flag 7 (0x80L): viewModel displayed child
        flag 8 (0x100L): digit1
        flag 9 (0x200L): digit2
        flag 10 (0x400L): digit3
        flag 11 (0x800L): digit4
        flag 12 (0x1000L): errorMessageRes
        flag 13 (0x2000L): codeError
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): codeError false
        flag 16 (0x10000L): codeError true
    flag mapping end*/
}
