package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsMonthSelectorItemViewModel;
import com.cyrano.sense.views.CyranoRatingBar;
import com.services.onlia.sense.R;

/**
 * Binding for one month of the month selector (layout_monthly_stats_month_selector_item): the
 * month and year, score, rank and stars of its view model; a tap on the row goes to the view
 * model's click listener.
 */
public class MonthlyStatsMonthSelectorItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final CyranoRatingBar ratingBar;

    @Nullable
    protected MonthlyStatsMonthSelectorItemViewModel mViewModel;

    private boolean dirty = true;

    public MonthlyStatsMonthSelectorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private MonthlyStatsMonthSelectorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.root = (ConstraintLayout) bindings[0];
        this.monthText = (TextView) bindings[1];
        this.scoreText = (TextView) bindings[2];
        this.rankText = (TextView) bindings[3];
        this.ratingBar = (CyranoRatingBar) bindings[4];
        this.root.setTag(null);
        this.monthText.setTag(null);
        this.scoreText.setTag(null);
        this.rankText.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (143 == variableId) {
            setViewModel((MonthlyStatsMonthSelectorItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MonthlyStatsMonthSelectorItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the view model (the item swapped) rebinds the whole row.
        if (localFieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        MonthlyStatsMonthSelectorItemViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            return;
        }
        Integer score = viewModel.getScore();
        Integer rank = viewModel.getRank();
        TextViewBindingAdapter.setText(this.monthText, viewModel.getMonthText());
        TextViewBindingAdapter.setText(this.scoreText, score == null ? null : String.valueOf(score));
        TextViewBindingAdapter.setText(this.rankText,
                rank == null ? null : getRoot().getContext().getString(R.string.monthly_stats_rank, rank));
        this.ratingBar.setRating(viewModel.getStars());
        this.root.setSelected(viewModel.getSelected());
        this.root.setOnClickListener(viewModel.getClickListener());
    }
}
