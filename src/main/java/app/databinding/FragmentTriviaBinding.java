/*
 * Binds a trivia fragment's views to a TriviaFragmentViewModel: question, explanation and points
 * text, four answer buttons with states and click listeners, a close button, an error info view
 * and a ViewAnimator that switches between UI states. The view model itself is not observed; six
 * of its LiveData values are, each under its own local field id, and a change sets one bit in
 * mDirtyFlags. executeBindings snapshots the bits, re-reads only the LiveData whose bit or a
 * view-model bit is set, and updates the matching views. LiveData registration happens inside
 * executeBindings, so a new view model's values are observed from its first pass onward.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.sense.trivia.viewmodels.TriviaFragmentViewModel;
import com.cyrano.sense.trivia.views.TriviaAnswerButtonView;
import com.services.onlia.sense.R;
import app.trivia.ButtonState;
import trivia.TriviaViewData;

public class FragmentTriviaBinding extends AbstractTriviaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by bound expressions, placed in slots 12 to 23 of the
        // 24-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.triviaContainer, 13);
        sViewsWithIds.put(R.id.questionContainer, 14);
        sViewsWithIds.put(R.id.answersContainer, 15);
        sViewsWithIds.put(R.id.bonusContainer, 16);
        sViewsWithIds.put(R.id.guidelineHorizontal, 17);
        sViewsWithIds.put(R.id.bubbleYellow, 18);
        sViewsWithIds.put(R.id.bubbleBlue, 19);
        sViewsWithIds.put(R.id.bubbleBonus, 20);
        sViewsWithIds.put(R.id.bonus, 21);
        sViewsWithIds.put(R.id.bonusPointsText, 22);
        sViewsWithIds.put(R.id.animationView, 23);
    }

    /**
     * Held here instead of being passed to the superclass constructor; it gets a fixed image and
     * texts on full invalidation.
     */
    @NonNull
    private final LightAdvanceInfoView bonusInfoView;

    /**
     * mapBindings fills 24 slots, and the private constructor casts each slot to the view type it
     * expects, so slot numbers must match the layout.
     */
    public FragmentTriviaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentTriviaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed LiveData, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (LottieAnimationView) bindings[23]
                , (TriviaAnswerButtonView) bindings[3]
                , (TriviaAnswerButtonView) bindings[4]
                , (TriviaAnswerButtonView) bindings[5]
                , (TriviaAnswerButtonView) bindings[6]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[21]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[22]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[18]
                , (ImageView) bindings[11]
                , (TextView) bindings[9]
                , (Guideline) bindings[17]
                , (FrameLayout) bindings[12]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[14]
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[13]
                , (ViewAnimator) bindings[1]
        );
        // Bound views have their tags cleared once they have been mapped.
        this.answerButtonA.setTag(null);
        this.answerButtonB.setTag(null);
        this.answerButtonC.setTag(null);
        this.answerButtonD.setTag(null);
        this.explanationText.setTag(null);
        this.pointsText.setTag(null);
        this.closeButton.setTag(null);
        this.explanationLabel.setTag(null);
        this.bonusInfoView = (LightAdvanceInfoView) bindings[10];
        this.bonusInfoView.setTag(null);
        this.questionText.setTag(null);
        this.bonusContainer.setTag(null);
        this.stateAnimator.setTag(null);
        setRootTag(root);
        // Sets bit 0x80 so the first pass runs every update, including the one-time info view
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every mask in executeBindings, so overwriting the bits still forces
            // a complete pass.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits count; there is no included layout to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1, 0x4, 0x10 and 0x20 are the fourth, second, third and first button states; 0x2 the
     * UI state ordinal; 0x8 the trivia state; 0x40 view model replaced; 0x80 full invalidation. It
     * is declared after the methods but still set to all ones before the constructor body runs,
     * until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls: 0 fourth button, 1 UI state ordinal, 2
        // second button, 3 trivia state, 4 third button, 5 first button. A true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFourthButtonState((LiveData<ButtonState>) object, fieldId);
            case 1:
                return onChangeUiStateOrdinal((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeSecondButtonState((LiveData<ButtonState>) object, fieldId);
            case 3:
                return onChangeTriviaState((LiveData<TriviaViewData>) object, fieldId);
            case 4:
                return onChangeThirdButtonState((LiveData<ButtonState>) object, fieldId);
            case 5:
                return onChangeFirstButtonState((LiveData<ButtonState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFourthButtonState(LiveData<ButtonState> FourthButtonState, int fieldId) {
        // A LiveData value change arrives as field id 0; any other id is ignored, as in the five
        // handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiStateOrdinal(LiveData<Integer> UiStateOrdinal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondButtonState(LiveData<ButtonState> SecondButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTriviaState(LiveData<TriviaViewData> TriviaState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdButtonState(LiveData<ButtonState> ThirdButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstButtonState(LiveData<ButtonState> FirstButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means changes made during this pass schedule
        // a fresh one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TriviaFragmentViewModel viewModel = mViewModel;
        // These defaults remain when the view model or a LiveData value is null: null states,
        // listeners and texts, and ordinal 0.
        ButtonState viewModelFirstButtonState = null;
        ButtonState viewModelSecondButtonState = null;
        ButtonState viewModelThirdButtonState = null;
        ButtonState viewModelFourthButtonState = null;
        int viewModelUiStateOrdinal = 0;
        View.OnClickListener viewModelOnCloseClickListener = null;
        String viewModelTriviaStateExplanation = null;
        String viewModelTriviaStateQuestionText = null;
        String pointsText1String = null;
        View.OnClickListener viewModelTriviaStateAnswerAOnClickListener = null;
        String viewModelTriviaStateAnswerAText = null;
        View.OnClickListener viewModelTriviaStateAnswerBOnClickListener = null;
        String viewModelTriviaStateAnswerBText = null;
        View.OnClickListener viewModelTriviaStateAnswerCOnClickListener = null;
        String viewModelTriviaStateAnswerCText = null;
        View.OnClickListener viewModelTriviaStateAnswerDOnClickListener = null;
        String viewModelTriviaStateAnswerDText = null;

        // 0xff is any bit; each inner mask is one LiveData bit plus 0xc0, so a new view model or
        // full invalidation re-reads everything. Example: a second-button change alone gives
        // dirtyFlags 0x4, which passes only 0xc4, so only answerButtonB's state is read and set.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<ButtonState> viewModelFourthButtonStateData = null;
                if (viewModel != null) {
                    // read viewModel.fourthButtonState
                    viewModelFourthButtonStateData = viewModel.getFourthButtonState();
                }
                // Moves observation under local field 0 to this LiveData, or drops it when the
                // view model is null.
                updateLiveDataRegistration(0, viewModelFourthButtonStateData);

                if (viewModelFourthButtonStateData != null) {
                    viewModelFourthButtonState = viewModelFourthButtonStateData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Integer> viewModelUiStateOrdinalData = null;
                if (viewModel != null) {
                    // read viewModel.uiStateOrdinal
                    viewModelUiStateOrdinalData = viewModel.getUiStateOrdinal();
                }
                updateLiveDataRegistration(1, viewModelUiStateOrdinalData);

                // A null LiveData or value becomes 0, so the animator then shows its first child.
                viewModelUiStateOrdinal = ViewDataBinding.safeUnbox(viewModelUiStateOrdinalData != null ? viewModelUiStateOrdinalData.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<ButtonState> viewModelSecondButtonStateData = null;
                if (viewModel != null) {
                    // read viewModel.secondButtonState
                    viewModelSecondButtonStateData = viewModel.getSecondButtonState();
                }
                updateLiveDataRegistration(2, viewModelSecondButtonStateData);

                if (viewModelSecondButtonStateData != null) {
                    viewModelSecondButtonState = viewModelSecondButtonStateData.getValue();
                }
            }
            // The close listener is not LiveData, so it is re-read only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                viewModelOnCloseClickListener = ((viewModel != null) ? viewModel.getOnCloseClickListener() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<TriviaViewData> viewModelTriviaState = null;
                if (viewModel != null) {
                    // read viewModel.triviaState
                    viewModelTriviaState = viewModel.getTriviaState();
                }
                updateLiveDataRegistration(3, viewModelTriviaState);

                TriviaViewData viewModelTriviaState1 = null;
                if (viewModelTriviaState != null) {
                    // An unset LiveData yields null here, which leaves every value below at its
                    // default.
                    viewModelTriviaState1 = viewModelTriviaState.getValue();
                }

                TriviaViewData.Answer viewModelTriviaStateAnswerA = null;
                TriviaViewData.Answer viewModelTriviaStateAnswerB = null;
                TriviaViewData.Answer viewModelTriviaStateAnswerC = null;
                TriviaViewData.Answer viewModelTriviaStateAnswerD = null;
                int viewModelTriviaStatePoints = 0;
                // With no trivia value, every text and listener stays null and points stays 0.
                if (viewModelTriviaState1 != null) {
                    viewModelTriviaStateExplanation = viewModelTriviaState1.getExplanation();
                    viewModelTriviaStateAnswerB = viewModelTriviaState1.getAnswerB();
                    viewModelTriviaStateAnswerD = viewModelTriviaState1.getAnswerD();
                    viewModelTriviaStateQuestionText = viewModelTriviaState1.getQuestion();
                    viewModelTriviaStatePoints = viewModelTriviaState1.getPoints();
                    viewModelTriviaStateAnswerA = viewModelTriviaState1.getAnswerA();
                    viewModelTriviaStateAnswerC = viewModelTriviaState1.getAnswerC();
                }
                // A missing answer leaves its button with null text and no click listener.
                if (viewModelTriviaStateAnswerB != null) {
                    viewModelTriviaStateAnswerBOnClickListener = viewModelTriviaStateAnswerB.getOnClickListener();
                    viewModelTriviaStateAnswerBText = viewModelTriviaStateAnswerB.getText();
                }
                if (viewModelTriviaStateAnswerD != null) {
                    viewModelTriviaStateAnswerDOnClickListener = viewModelTriviaStateAnswerD.getOnClickListener();
                    viewModelTriviaStateAnswerDText = viewModelTriviaStateAnswerD.getText();
                }
                // Formatted even when the trivia state is null, so the points text then shows
                // plus_value formatted with 0.
                pointsText1String = pointsText.getResources().getString(R.string.plus_value, viewModelTriviaStatePoints);
                if (viewModelTriviaStateAnswerA != null) {
                    viewModelTriviaStateAnswerAOnClickListener = viewModelTriviaStateAnswerA.getOnClickListener();
                    viewModelTriviaStateAnswerAText = viewModelTriviaStateAnswerA.getText();
                }
                if (viewModelTriviaStateAnswerC != null) {
                    viewModelTriviaStateAnswerCText = viewModelTriviaStateAnswerC.getText();
                    viewModelTriviaStateAnswerCOnClickListener = viewModelTriviaStateAnswerC.getOnClickListener();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<ButtonState> viewModelThirdButtonStateData = null;
                if (viewModel != null) {
                    // read viewModel.thirdButtonState
                    viewModelThirdButtonStateData = viewModel.getThirdButtonState();
                }
                updateLiveDataRegistration(4, viewModelThirdButtonStateData);

                if (viewModelThirdButtonStateData != null) {
                    viewModelThirdButtonState = viewModelThirdButtonStateData.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<ButtonState> viewModelFirstButtonStateData = null;
                if (viewModel != null) {
                    // read viewModel.firstButtonState
                    viewModelFirstButtonStateData = viewModel.getFirstButtonState();
                }
                updateLiveDataRegistration(5, viewModelFirstButtonStateData);

                if (viewModelFirstButtonStateData != null) {
                    viewModelFirstButtonState = viewModelFirstButtonStateData.getValue();
                }
            }
        }
        // All trivia-dependent views are written together, so a missing answer or state clears old
        // text and listeners instead of leaving stale ones.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.answerButtonA.setOnClickListener(viewModelTriviaStateAnswerAOnClickListener);
            this.answerButtonA.setText(viewModelTriviaStateAnswerAText);
            this.answerButtonB.setOnClickListener(viewModelTriviaStateAnswerBOnClickListener);
            this.answerButtonB.setText(viewModelTriviaStateAnswerBText);
            this.answerButtonC.setOnClickListener(viewModelTriviaStateAnswerCOnClickListener);
            this.answerButtonC.setText(viewModelTriviaStateAnswerCText);
            this.answerButtonD.setOnClickListener(viewModelTriviaStateAnswerDOnClickListener);
            this.answerButtonD.setText(viewModelTriviaStateAnswerDText);
            TextViewBindingAdapter.setText(this.explanationText, viewModelTriviaStateExplanation);
            TextViewBindingAdapter.setText(this.pointsText, pointsText1String);
            TextViewBindingAdapter.setText(this.explanationLabel, viewModelTriviaStateExplanation);
            TextViewBindingAdapter.setText(this.questionText, viewModelTriviaStateQuestionText);
        }
        // Button A takes the first state, B the second, C the third and D the fourth; each updates
        // only when its own bit or 0xc0 is set.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.answerButtonA.setState(viewModelFirstButtonState);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.answerButtonB.setState(viewModelSecondButtonState);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.answerButtonC.setState(viewModelThirdButtonState);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.answerButtonD.setState(viewModelFourthButtonState);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.closeButton.setOnClickListener(viewModelOnCloseClickListener);
        }
        // Runs only on full invalidation: the ic_error drawable and the
        // connection_to_server_failed title and subtitle strings.
        if ((dirtyFlags & 0x80L) != 0) {
            this.bonusInfoView.setImageResource(AppCompatResources.getDrawable(bonusInfoView.getContext(), R.drawable.ic_error));
            this.bonusInfoView.setSubtitleResource(bonusInfoView.getResources().getString(R.string.connection_to_server_failed_subtitle));
            this.bonusInfoView.setTitleResource(bonusInfoView.getResources().getString(R.string.connection_to_server_failed_title));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The ordinal picks the animator child by index; a value of 2 shows the third child.
            this.stateAnimator.setDisplayedChild(viewModelUiStateOrdinal);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 143 is applied; any other id returns false.
        if (143 == variableId) {
            setViewModel((TriviaFragmentViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TriviaFragmentViewModel ViewModel) {

        // The view model is stored without registering it for change events; only its LiveData are
        // observed, starting with the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 lies in every read mask, so the next pass re-reads all six LiveData and the
            // close listener, but skips the 0x80-only info view setup.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
}
