package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrano.sense.trivia.viewmodels.TriviaFragmentViewModel;
import com.cyrano.sense.trivia.views.TriviaAnswerButtonView;
import com.services.onlia.sense.R;

/**
 * Base for R.layout.fragment_trivia: the views of the trivia screen and its view model variable,
 * which FragmentTriviaBinding turns into view updates.
 */
public abstract class AbstractTriviaBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TriviaAnswerButtonView answerButtonA;
    @NonNull
    public final TriviaAnswerButtonView answerButtonB;
    @NonNull
    public final TriviaAnswerButtonView answerButtonC;
    @NonNull
    public final TriviaAnswerButtonView answerButtonD;
    @NonNull
    public final LinearLayout answersContainer;
    @NonNull
    public final TextView bonus;
    @NonNull
    public final ConstraintLayout bonusContainer;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView explanationText;
    @NonNull
    public final TextView bonusPointsText;
    @NonNull
    public final ImageView bubbleBlue;
    @NonNull
    public final ImageView bubbleBonus;
    @NonNull
    public final ImageView bubbleYellow;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView explanationLabel;
    @NonNull
    public final Guideline guidelineHorizontal;
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final FrameLayout questionContainer;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ConstraintLayout triviaContainer;
    @NonNull
    public final ViewAnimator stateAnimator;

    @Bindable
    protected TriviaFragmentViewModel mViewModel;

    /**
     * The views come in the order FragmentTriviaBinding passes them from its bindings array.
     */
    protected AbstractTriviaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView, TriviaAnswerButtonView answerButtonA
            , TriviaAnswerButtonView answerButtonB, TriviaAnswerButtonView answerButtonC
            , TriviaAnswerButtonView answerButtonD, LinearLayout answersContainer, TextView bonus
            , ConstraintLayout bonusContainer, TextView pointsText, TextView explanationText
            , TextView bonusPointsText, ImageView bubbleBlue, ImageView bubbleBonus, ImageView bubbleYellow
            , ImageView closeButton, TextView explanationLabel, Guideline guidelineHorizontal
            , FrameLayout progressBar, TextView questionText, FrameLayout questionContainer
            , CoordinatorLayout rootLayout, ConstraintLayout triviaContainer, ViewAnimator stateAnimator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.answerButtonA = answerButtonA;
        this.answerButtonB = answerButtonB;
        this.answerButtonC = answerButtonC;
        this.answerButtonD = answerButtonD;
        this.answersContainer = answersContainer;
        this.bonus = bonus;
        this.bonusContainer = bonusContainer;
        this.pointsText = pointsText;
        this.explanationText = explanationText;
        this.bonusPointsText = bonusPointsText;
        this.bubbleBlue = bubbleBlue;
        this.bubbleBonus = bubbleBonus;
        this.bubbleYellow = bubbleYellow;
        this.closeButton = closeButton;
        this.explanationLabel = explanationLabel;
        this.guidelineHorizontal = guidelineHorizontal;
        this.progressBar = progressBar;
        this.questionText = questionText;
        this.questionContainer = questionContainer;
        this.rootLayout = rootLayout;
        this.triviaContainer = triviaContainer;
        this.stateAnimator = stateAnimator;
    }

    public abstract void setViewModel(@Nullable TriviaFragmentViewModel viewModel);

    @Nullable
    public TriviaFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AbstractTriviaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractTriviaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractTriviaBinding>inflateInternal(inflater, R.layout.fragment_trivia, root,
                attachToRoot, component);
    }
}
