/*
 * Binds an InsuranceBillingViewModel to a billing screen, showing its invoice, title and payment
 * info and setting the toolbar's navigation icon state. Setting the view model marks a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the instance lock
 * and applies only the parts those bits cover. The constructor locates every view once through
 * mapBindings, passes them to the base class, and calls invalidateAll so a first pass runs even
 * with no view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.BillInvoice;
import app.billing.InsuranceBillingViewModel;
import app.billing.PaymentInfo;
import app.dimens.BindingVariables;
import com.services.onlia.sense.R;

public class InsuranceBillingBindingImpl extends InsuranceBillingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = null;
    // Maps each id-only view to its slot in the bindings array; slots 0 to 5 are not listed here.
    // The highest slot is 18, which is why 19 is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinatorLayout, 6);
    sViewsWithIds.put(R.id.viewStateDisplay, 7);
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.loadingProgressBar, 9);
    sViewsWithIds.put(R.id.directPayContainer, 10);
    sViewsWithIds.put(R.id.directPayIcon, 11);
    sViewsWithIds.put(R.id.directPayTitle, 12);
    sViewsWithIds.put(R.id.directPayEndIcon, 13);
    sViewsWithIds.put(R.id.directPayLayout, 14);
    sViewsWithIds.put(R.id.billingHeaderText, 15);
    sViewsWithIds.put(R.id.appBar, 16);
    sViewsWithIds.put(R.id.collapsingToolbar, 17);
    sViewsWithIds.put(R.id.infoTooltip, 18);
  }

  @NonNull
  private final CardView mboundView3;

  public InsuranceBillingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private InsuranceBillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[16]
        , (android.widget.ViewFlipper) bindings[0]
        , (com.cyrano.insurance.view.customview.FullScreenInfoTooltipView) bindings[18]
        , (com.cyrano.insurance.view.customview.InsuranceBillInvoiceLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (com.cyrano.insurance.view.customview.InsuranceBillingPaymentInfoView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[7]
        , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[17]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.cyrano.insurance.view.compose.component.InsuranceBilingDirectPayLayout) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[5]
    );
    // After mapBindings has located the views, their tags are cleared and setRootTag tags the root
    // with this binding.
    this.contentFlipper.setTag(null);
    this.invoiceLayout.setTag(null);
    this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
    this.mboundView3.setTag(null);
    this.navigationToolbar.setTag(null);
    this.paymentInfoView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so it replaces the all-ones initial value with 0x2 alone. Because
      // the view-model branch tests mask 0x3, this single bit re-runs every binding, including the
      // toolbar icon update.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable id is accepted; any other id returns false and changes nothing.
    // A value of another type for this id throws ClassCastException at the cast.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((InsuranceBillingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InsuranceBillingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and reset under the lock, so a bit set by a setter during this pass is
    // kept for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InsuranceBillingViewModel ViewModel = mViewModel;
    java.lang.String ViewModelTitle = null;
    PaymentInfo ViewModelPaymentInfo = null;
    int ViewModelInvoiceEnabledBooleanTrueViewVISIBLEViewGONE = 0;
    BillInvoice ViewModelInvoice = null;
    int ViewModelInvoiceTitleIsEmptyViewGONEViewVISIBLE = 0;
    boolean ViewModelInvoiceTitleIsEmpty = false;
    boolean viewModelInvoiceEnabled = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model the invoice, title and payment info all stay null, so the views
        // are bound to that empty state rather than skipped.
        if (ViewModel != null) {
          // read viewModel.invoice
          ViewModelInvoice = ViewModel.getInvoice();
          // read viewModel.title
          ViewModelTitle = ViewModel.getTitle();
          // read viewModel.paymentInfo
          ViewModelPaymentInfo = ViewModel.getPaymentInfo();
        }


        // read viewModel.invoice != null
        viewModelInvoiceEnabled = (ViewModelInvoice) != (null);
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelInvoiceEnabled) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read viewModel.invoice != null ? View.VISIBLE : View.GONE
        ViewModelInvoiceEnabledBooleanTrueViewVISIBLEViewGONE = ((viewModelInvoiceEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.title.isEmpty()
        ViewModelInvoiceTitleIsEmpty = ViewModelTitle != null ? ViewModelTitle.isEmpty() : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(ViewModelInvoiceTitleIsEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


        // read viewModel.title.isEmpty() ? View.GONE : View.VISIBLE
        ViewModelInvoiceTitleIsEmptyViewGONEViewVISIBLE = ((ViewModelInvoiceTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Worked case: with no invoice the invoice layout is GONE and bindInvoice still receives
      // null; with any non-null invoice the layout is VISIBLE.
      this.invoiceLayout.setVisibility(ViewModelInvoiceEnabledBooleanTrueViewVISIBLEViewGONE);
      app.binding.util.InsuranceBindingAdapters.bindInvoice(this.invoiceLayout, ViewModelInvoice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelTitle);
      app.binding.util.InsuranceBindingAdapters.bindPaymentInformation(this.paymentInfoView, ViewModelPaymentInfo);
      // mboundView3 is hidden only when the title is non-null and empty. A null title counts as
      // non-empty, so with no view model the card stays visible.
      this.mboundView3.setVisibility(ViewModelInvoiceTitleIsEmptyViewGONEViewVISIBLE);
    }
    // Bit 0x2 is set only by invalidateAll. The navigation icon state is therefore applied on the
    // first pass and after each invalidateAll, but not after a plain setViewModel, which sets only
    // 0x1.
    if ((dirtyFlags & 0x2L) != 0) {

      this.navigationToolbar.setNavigationIconState(1);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any binding pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): viewModel.invoice != null ? View.VISIBLE : View.GONE
      flag 3 (0x8L): viewModel.invoice != null ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.title.isEmpty() ? View.GONE : View.VISIBLE
      flag 5 (0x20L): viewModel.title.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
