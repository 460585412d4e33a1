package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsMonthSelectorFragmentViewModel;

/**
 * Binding of the month selector (fragment_monthly_stats_months_selector): the toolbar's icon
 * confirms the selection, a swipe refreshes the months and the refresh spinner follows the view
 * model's loading.
 */
public class MonthlyStatsMonthSelectorFragmentBindingImpl extends FragmentMonthlyStatsMonthsSelectorBinding {

    @NonNull
    private final CoordinatorLayout mboundView0;

    private boolean dirty = true;

    public MonthlyStatsMonthSelectorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MonthlyStatsMonthSelectorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: the view model's loading.
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[2]
            , (NaviIconToolbar) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.refreshLayout.setTag(null);
        this.monthsList.setTag(null);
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
            setViewModel((MonthlyStatsMonthSelectorFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MonthlyStatsMonthSelectorFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(143);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        MonthlyStatsMonthSelectorFragmentViewModel viewModel = this.mViewModel;
        LiveData<Boolean> loading = viewModel == null ? null : viewModel.getLoading();
        updateLiveDataRegistration(0, loading);
        if (viewModel == null) {
            return;
        }
        Boolean refreshing = loading.getValue();
        this.refreshLayout.setRefreshing(refreshing != null && refreshing);
        this.refreshLayout.setOnRefreshListener(viewModel.getOnRefreshListener());
        this.toolbar.setNavigationIconState(1);
        this.toolbar.setNavigationOnClickListener(viewModel.getConfirmClickListener());
    }
}
