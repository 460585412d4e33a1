/*
 * Keeps the dashboard layout's views in step with four state objects: the stats, trips, challenge
 * and view model. Setters and LiveData change callbacks only OR bits into the dirty mask and ask
 * for a rebind. executeBindings later reads the mask, pulls fresh values from the flagged sources
 * and pushes them into the matching views. The mask is the only shared mutable state, and every
 * write to it and its read-and-clear happen under the instance lock. The view model's, stats
 * object's and trips object's LiveData are attached inside executeBindings, so their values reach
 * views only after a pass has run with that source set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.attrs.BindingAdapters;
import app.di.providers.CashbackComponentViewModel;
import app.countdown.CountdownViewModel;
import app.stats.CountersViewModel;
import app.viewstate.UiState;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.dashboard.components.monthstat.DashboardMonthStatView;
import com.cyrano.sense.dashboard.components.scoregauge.view.ScoreGaugeView;
import com.cyrano.sense.dashboard.components.trivia.DashboardTriviaView;
import com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel;
import com.cyrano.sense.presentation.customview.DashboardBadgesComponentView;
import com.cyrano.sense.presentation.feature.dashboard.composable.BadgesEmptyView;
import com.cyrano.sense.presentation.feature.dashboard.composable.DashboardPromoView;
import com.cyrano.sense.presentation.feature.dashboard.composable.LatestTripsView;
import com.cyrano.sense.presentation.feature.dashboard.composable.MonthlyCashbackProgressView;
import com.cyrano.sense.presentation.feature.dashboard.composable.MonthlyChallengeView;
import com.cyrano.sense.presentation.feature.dashboard.composable.NewMonthBannerView;
import com.cyrano.sense.views.AlertView;
import com.services.onlia.sense.R;

/**
 * Fills the abstract parent's view fields from the inflated layout and adds change tracking. The
 * mStatsState, mTripsState, mChallengeState and mViewModel fields written by the setters live in
 * the parent.
 */
public class DashboardFragmentBinding extends FragmentDashboardBinding {
  /**
   * Null because the layout includes no other bound layouts, so mapBindings has nothing nested to
   * resolve.
   */
  @Nullable
  private static final IncludedLayouts includedLayouts;

  /**
   * Maps view resource ids to their slot in the bindings array, for views found by id rather than
   * through layout tags.
   */
  @Nullable
  private static final SparseIntArray viewIds;

  // one bit per observed field (0-12) and variable (13, 14); bit 15 requests a full rebind
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    // Slots 13 to 26 are found by id. Slots 0 to 12 are the bound views whose tags the constructor
    // clears.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appBar, 13);
    viewIds.put(R.id.collapsingToolbarLayout, 14);
    viewIds.put(R.id.toolbar, 15);
    viewIds.put(R.id.walletButton, 16);
    viewIds.put(R.id.chatbot_icon, 17);
    viewIds.put(R.id.uiStateContentView, 18);
    viewIds.put(R.id.componentsContainer, 19);
    viewIds.put(R.id.gaugeContainer, 20);
    viewIds.put(R.id.cashback_component_progress_view, 21);
    viewIds.put(R.id.app_user_promo_view, 22);
    viewIds.put(R.id.monthly_challenge_view, 23);
    viewIds.put(R.id.latest_trips_list, 24);
    viewIds.put(R.id.badge_empty_view, 25);
    viewIds.put(R.id.badgeComponent, 26);
  }

  public DashboardFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 slots cover the 14 id-mapped views plus the 13 bound ones. The filled array goes to the
    // private constructor, which casts each slot to its parent field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIds));
  }

  private DashboardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 is the count of observed local fields, matching cases 0 to 12 of onFieldChange and dirty
    // bits 0 to 12. Each cast must match the view's actual type in the layout, or construction
    // fails with ClassCastException.
    super(bindingComponent, root, 13
        , (AppBarLayout) bindings[13]
        , (DashboardPromoView) bindings[22]
        , (DashboardBadgesComponentView) bindings[26]
        , (BadgesEmptyView) bindings[25]
        , (ImageView) bindings[1]
        , (MonthlyCashbackProgressView) bindings[21]
        , (ImageView) bindings[17]
        , (CyranoCollapsingToolbarLayout) bindings[14]
        , (LinearLayout) bindings[19]
        , (CoordinatorLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[20]
        , (NewMonthBannerView) bindings[9]
        , (LatestTripsView) bindings[24]
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (MonthlyChallengeView) bindings[23]
        , (ScoreGaugeView) bindings[10]
        , (SwipeRefreshLayout) bindings[3]
        , (NaviIconToolbar) bindings[15]
        , (AlertView) bindings[8]
        , (DashboardMonthStatView) bindings[11]
        , (DashboardTriviaView) bindings[12]
        , (NestedScrollView) bindings[18]
        , (ViewStateDisplay) bindings[4]
        , (FrameLayout) bindings[16]
        );
    // Clears the tags that mapBindings used to place the bound views, so no layout marker is left
    // on them.
    this.avatarImage.setTag(null);
    this.coordinator.setTag(null);
    this.closeImage.setTag(null);
    this.newMonthBanner.setTag(null);
    this.footerLayout.setTag(null);
    this.arrowImage.setTag(null);
    this.titleText.setTag(null);
    this.scoreGauge.setTag(null);
    this.refreshLayout.setTag(null);
    this.alertView.setTag(null);
    this.monthStatView.setTag(null);
    this.triviaView.setTag(null);
    this.stateDisplay.setTag(null);
    // Attaches this binding to the root view, so the root can be mapped back to this binding.
    setRootTag(root);
    // Schedules the first full pass. The initial -1 mask already has every bit set, so the first
    // executeBindings touches every view either way.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 15 alone instead of OR-ing it. Every mask in executeBindings includes
        // 0x8000, so this one bit refreshes all views. It is also the only case where the alert
        // view's fixed icon, text and background are applied.
        dirtyFlags = 32768;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // No nested bindings exist here, so pending work means any set bit.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The numeric id picks the typed setter, and a value of the wrong class fails on the cast with
    // ClassCastException. Unknown ids return false, telling the caller this binding has no such
    // variable.
    if (69 == variableId) {
      setStatsState((CountersViewModel) variable);
    }
    else if (127 == variableId) {
      setTripsState((CountdownViewModel) variable);
    }
    else if (109 == variableId) {
      setChallengeState((CashbackComponentViewModel) variable);
    }
    else if (143 == variableId) {
      setViewModel((DashboardFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatsState(@Nullable CountersViewModel StatsState) {
    // Registers the stats object as observed field 2, replacing the previous one, so its own
    // change with field id 0 later sets bit 2 through onChangeStatsState. Bit 2 is also set here
    // directly, so the next pass re-reads both stats LiveData and moves their observers (slots 3
    // and 10) to the new object.
    updateRegistration(2, StatsState);
    this.mStatsState = StatsState;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Notifies listeners of this binding that variable 69 changed; requestRebind then schedules
    // executeBindings. The other three setters end the same way with their own ids.
    notifyPropertyChanged(69);
    super.requestRebind();
  }
  @Override
  public void setTripsState(@Nullable CountdownViewModel TripsState) {
    // The trips object itself is not registered. Only a reference swap sets bit 13, while its
    // remaining-text and visibility LiveData are observed as fields 5 and 8 from executeBindings.
    this.mTripsState = TripsState;
    synchronized(this) {
      dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }
  @Override
  public void setChallengeState(@Nullable CashbackComponentViewModel ChallengeState) {
    // Bit 14 only drives the score gauge click listener. Nothing inside this object is observed,
    // so a listener it swaps internally is picked up only on the next setter call or full rebind.
    this.mChallengeState = ChallengeState;
    synchronized(this) {
      dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable DashboardFragmentViewModel ViewModel) {
    // Registering as field 11 routes the view model's own change notifications into onFieldChange.
    // Bit 11 appears in every view-model mask, so the next pass re-reads all its getters and
    // re-registers LiveData fields 0, 1, 4, 6, 7, 9 and 12.
    updateRegistration(11, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Receives the index of the observed field that fired. Each case marks that field's bit and
    // returns true, which requests a rebind. Each cast matches the type registered at that index
    // by the setters and executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNewNotificationVisibility((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelSecondaryVisibility((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeStatsState((CountersViewModel) object, fieldId);
      case 3 :
        return onChangeStatsStateDistance((MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelUiState((LiveData<UiState>) object, fieldId);
      case 5 :
        return onChangeTripsStateRemainingText((LiveData<String>) object, fieldId);
      case 6 :
        return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
      case 7 :
        return onChangeViewModelSecondaryVisibilityLive((LiveData<Integer>) object, fieldId);
      case 8 :
        return onChangeTripsStateVisibility((LiveData<Integer>) object, fieldId);
      case 9 :
        return onChangeViewModelPrimaryVisibility((LiveData<Integer>) object, fieldId);
      case 10 :
        return onChangeStatsStateTripsCount((MutableLiveData<Integer>) object, fieldId);
      case 11 :
        return onChangeViewModel((DashboardFragmentViewModel) object, fieldId);
      case 12 :
        return onChangeViewModelCashbackProgress((LiveData<DashboardFragmentViewModel.PermissionsBarData>) object, fieldId);
    }
    return false;
  }
  /**
   * Like each handler below, this sets exactly one bit, 1 shifted left by its field index (0x1
   * here, 0x1000 for field 12). It does so only for field id 0; any other id returns false and
   * requests no rebind.
   */
  private boolean onChangeViewModelNewNotificationVisibility(LiveData<Integer> ViewModelNewNotificationVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondaryVisibility(LiveData<Integer> ViewModelSecondaryVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatsState(CountersViewModel StatsState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatsStateDistance(MutableLiveData<Integer> StatsStateDistance, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUiState(LiveData<UiState> ViewModelUiState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTripsStateRemainingText(LiveData<String> TripsStateRemainingText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondaryVisibilityLive(LiveData<Integer> ViewModelSecondaryVisibilityLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTripsStateVisibility(LiveData<Integer> TripsStateVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrimaryVisibility(LiveData<Integer> ViewModelPrimaryVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatsStateTripsCount(MutableLiveData<Integer> StatsStateTripsCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Uses the same bit 11 as setViewModel, so a notified change to the whole view model re-reads
   * everything a swap would.
   */
  private boolean onChangeViewModel(DashboardFragmentViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCashbackProgress(LiveData<DashboardFragmentViewModel.PermissionsBarData> ViewModelCashbackProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
      // and schedules another pass. A clear done after the pass would lose that bit.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reads each variable once, so the whole pass works from one reference even if a setter runs
    // meanwhile.
    CountersViewModel statsState = mStatsState;
    CountdownViewModel tripsState = mTripsState;
    CashbackComponentViewModel challengeState = mChallengeState;
    DashboardFragmentViewModel viewModel = mViewModel;
    // These defaults are what views receive when a source object or its LiveData value is null:
    // null for objects, 0 for visibility ints (View.VISIBLE) and false for the loading flag.
    Integer statsStateTripsCount = null;
    Integer statsStateDistance = null;
    String tripsStateRemainingText = null;
    View.OnClickListener tripsStateOnClickListener = null;
    int tripsStateVisibility = 0;
    int viewModelNewNotificationVisibility = 0;
    View.OnClickListener viewModelRetryListener = null;
    SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
    View.OnClickListener viewModelOnClickListener = null;
    View.OnClickListener viewModelRemindMeLaterClickListener = null;
    int viewModelSecondaryVisibility = 0;
    UiState viewModelUiState = null;
    boolean viewModelLoadingState = false;
    int viewModelSecondaryVisibilityLive = 0;
    int viewModelPrimaryVisibility = 0;
    int cashbackProgressIconRes = 0;
    int cashbackProgressTextRes = 0;

    // 0x840c is bits 2, 3, 10 and 15, everything that can alter the month stats. Example: the
    // distance LiveData fires and sets 0x8. Then 0x800c matches and distance is re-read, while
    // 0x8404 does not match, so the trips count is neither re-read nor re-applied.
    if ((dirtyFlags & 0x840cL) != 0) {
        if ((dirtyFlags & 0x800cL) != 0) {
                LiveData<Integer> statsStateDistanceData = null;
                if (statsState != null) {
                    statsStateDistanceData = statsState.getSecondValue();
                }
                // Runs even with a null source, so slot 3 drops its observer on the previous
                // object's LiveData. Every update*Registration call in this method follows that
                // pattern.
                updateLiveDataRegistration(3, statsStateDistanceData);
                if (statsStateDistanceData != null) {
                    // getValue is null until the LiveData holds something. The Integer is kept
                    // boxed, so that null reaches setDistance unchanged.
                    statsStateDistance = statsStateDistanceData.getValue();
                }
        }
        if ((dirtyFlags & 0x8404L) != 0) {
                LiveData<Integer> statsStateTripsCountData = null;
                if (statsState != null) {
                    statsStateTripsCountData = statsState.getFirstValue();
                }
                updateLiveDataRegistration(10, statsStateTripsCountData);
                if (statsStateTripsCountData != null) {
                    statsStateTripsCount = statsStateTripsCountData.getValue();
                }
        }
    }
    // 0xa120 is bits 5, 8, 13 and 15. The click listener (0xa000) is fetched only on a trips
    // reference swap or a full rebind, never when one of its LiveData fires.
    if ((dirtyFlags & 0xa120L) != 0) {
        if ((dirtyFlags & 0xa000L) != 0 && tripsState != null) {
                tripsStateOnClickListener = tripsState.getClickListener();
        }
        if ((dirtyFlags & 0xa020L) != 0) {
                LiveData<String> tripsStateRemainingTextData = null;
                if (tripsState != null) {
                    tripsStateRemainingTextData = tripsState.getRemainingText();
                }
                updateLiveDataRegistration(5, tripsStateRemainingTextData);
                if (tripsStateRemainingTextData != null) {
                    tripsStateRemainingText = tripsStateRemainingTextData.getValue();
                }
        }
        if ((dirtyFlags & 0xa100L) != 0) {
                LiveData<Integer> tripsStateVisibilityData = null;
                if (tripsState != null) {
                    tripsStateVisibilityData = tripsState.getVisibility();
                }
                updateLiveDataRegistration(8, tripsStateVisibilityData);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so triviaView is
                // shown until the LiveData holds another visibility.
                tripsStateVisibility = ViewDataBinding.safeUnbox(tripsStateVisibilityData != null ? tripsStateVisibilityData.getValue() : null);
        }
    }
    // Bits 14 and 15. The value is kept in a local because the same test gates the scoreGauge
    // assignment near the end.
    long challengeStateDirtyFlags = dirtyFlags & 0xc000L;
    View.OnClickListener challengeStateClickListener = challengeStateDirtyFlags != 0 && challengeState != null ? challengeState.getClickListener() : null;
    // 0x9ad3 is the union of the view-model masks below: bits 0, 1, 4, 6, 7, 9, 11, 12 and 15.
    // Each inner mask is its own LiveData bit plus 11 and 15. So a view-model swap refreshes every
    // block, while one LiveData firing refreshes only its own block.
    if ((dirtyFlags & 0x9ad3L) != 0) {
        if ((dirtyFlags & 0x8801L) != 0) {
                LiveData<Integer> newNotificationVisibilityData = null;
                if (viewModel != null) {
                    newNotificationVisibilityData = viewModel.getNewNotificationVisibility();
                }
                updateLiveDataRegistration(0, newNotificationVisibilityData);
                viewModelNewNotificationVisibility = ViewDataBinding.safeUnbox(newNotificationVisibilityData != null ? newNotificationVisibilityData.getValue() : null);
        }
        // These four listeners come from plain getters, not LiveData, so only bit 11 or 15
        // refreshes them.
        if ((dirtyFlags & 0x8800L) != 0 && viewModel != null) {
                viewModelRetryListener = viewModel.getRetryListener();
                viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                viewModelOnClickListener = viewModel.getOnClickListener();
                viewModelRemindMeLaterClickListener = viewModel.getRemindMeLaterClickListener();
        }
        if ((dirtyFlags & 0x8802L) != 0) {
                LiveData<Integer> secondaryVisibilityData = null;
                if (viewModel != null) {
                    secondaryVisibilityData = viewModel.getSecondaryVisibility();
                }
                updateLiveDataRegistration(1, secondaryVisibilityData);
                viewModelSecondaryVisibility = ViewDataBinding.safeUnbox(secondaryVisibilityData != null ? secondaryVisibilityData.getValue() : null);
        }
        if ((dirtyFlags & 0x8810L) != 0) {
                LiveData<UiState> uiStateData = null;
                if (viewModel != null) {
                    uiStateData = viewModel.getUiState();
                }
                updateLiveDataRegistration(4, uiStateData);
                if (uiStateData != null) {
                    viewModelUiState = uiStateData.getValue();
                }
        }
        if ((dirtyFlags & 0x8840L) != 0) {
                LiveData<Boolean> loadingStateData = null;
                if (viewModel != null) {
                    loadingStateData = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(6, loadingStateData);
                viewModelLoadingState = ViewDataBinding.safeUnbox(loadingStateData != null ? loadingStateData.getValue() : null);
        }
        if ((dirtyFlags & 0x8880L) != 0) {
                LiveData<Integer> secondaryVisibilityLiveData = null;
                if (viewModel != null) {
                    secondaryVisibilityLiveData = viewModel.getSecondaryVisibilityLive();
                }
                updateLiveDataRegistration(7, secondaryVisibilityLiveData);
                viewModelSecondaryVisibilityLive = ViewDataBinding.safeUnbox(secondaryVisibilityLiveData != null ? secondaryVisibilityLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {
                LiveData<Integer> primaryVisibilityData = null;
                if (viewModel != null) {
                    primaryVisibilityData = viewModel.getPrimaryVisibility();
                }
                updateLiveDataRegistration(9, primaryVisibilityData);
                viewModelPrimaryVisibility = ViewDataBinding.safeUnbox(primaryVisibilityData != null ? primaryVisibilityData.getValue() : null);
        }
        // Bits 12, 11 and 15. With no PermissionsBarData value, both resource ids stay 0 and are
        // still passed to arrowImage and titleText below.
        if ((dirtyFlags & 0x9800L) != 0) {
                LiveData<DashboardFragmentViewModel.PermissionsBarData> cashbackProgressData = null;
                if (viewModel != null) {
                    cashbackProgressData = viewModel.getCashbackProgress();
                }
                updateLiveDataRegistration(12, cashbackProgressData);
                DashboardFragmentViewModel.PermissionsBarData cashbackProgress = null;
                if (cashbackProgressData != null) {
                    cashbackProgress = cashbackProgressData.getValue();
                }
                int iconRes = 0;
                int textRes = 0;
                if (cashbackProgress != null) {
                    iconRes = cashbackProgress.getIconRes();
                    textRes = cashbackProgress.getTextRes();
                }
                cashbackProgressIconRes = ViewDataBinding.safeUnbox(Integer.valueOf(iconRes));
                cashbackProgressTextRes = ViewDataBinding.safeUnbox(Integer.valueOf(textRes));
        }
    }
    // From here each block re-tests the exact mask that computed its value. A view is written only
    // when its value was recomputed this pass, never with a local left at its default.
    if ((dirtyFlags & 0x8800L) != 0) {
            avatarImage.setOnClickListener(viewModelOnClickListener);
            footerLayout.setOnClickListener(viewModelRetryListener);
            refreshLayout.setOnRefreshListener(viewModelOnRefreshListener);
            this.alertView.setOnClickListener(viewModelRemindMeLaterClickListener);
    }
    if ((dirtyFlags & 0x8801L) != 0) {
            closeImage.setVisibility(viewModelNewNotificationVisibility);
    }
    if ((dirtyFlags & 0x8a00L) != 0) {
            newMonthBanner.setVisibility(viewModelPrimaryVisibility);
    }
    if ((dirtyFlags & 0x8880L) != 0) {
            footerLayout.setVisibility(viewModelSecondaryVisibilityLive);
    }
    if ((dirtyFlags & 0x9800L) != 0) {
            BindingAdapters.setIconResource(arrowImage, cashbackProgressIconRes);
            titleText.setText(cashbackProgressTextRes);
    }
    if (challengeStateDirtyFlags != 0) {
            scoreGauge.setOnClickListener(challengeStateClickListener);
    }
    if ((dirtyFlags & 0x8840L) != 0) {
            refreshLayout.setRefreshing(viewModelLoadingState);
    }
    if ((dirtyFlags & 0x8802L) != 0) {
            this.alertView.setVisibility(viewModelSecondaryVisibility);
    }
    // The alert view's fixed attributes come from no observed source, so they are applied only on
    // a full rebind.
    if ((dirtyFlags & 0x8000L) != 0) {
            this.alertView.setDarkBackground(true);
            this.alertView.setIcon(AppCompatResources.getDrawable(this.alertView.getContext(), R.drawable.ic_pause));
            this.alertView.setText(this.alertView.getResources().getString(R.string.trip_detection_off));
    }
    // Shares the 0x800c mask with the read above, so a trips-count-only change (0x400) leaves the
    // distance shown untouched.
    if ((dirtyFlags & 0x800cL) != 0) {
            this.monthStatView.setDistance(statsStateDistance);
    }
    if ((dirtyFlags & 0x8404L) != 0) {
            this.monthStatView.setTripsCount(statsStateTripsCount);
    }
    if ((dirtyFlags & 0xa000L) != 0) {
            triviaView.setOnClickListener(tripsStateOnClickListener);
    }
    if ((dirtyFlags & 0xa100L) != 0) {
            triviaView.setVisibility(tripsStateVisibility);
    }
    if ((dirtyFlags & 0xa020L) != 0) {
            triviaView.setRemainingTime(tripsStateRemainingText);
    }
    // An unset UiState is passed as null straight to setUiState.
    if ((dirtyFlags & 0x8810L) != 0) {
            stateDisplay.setUiState(viewModelUiState);
    }
  }
}
