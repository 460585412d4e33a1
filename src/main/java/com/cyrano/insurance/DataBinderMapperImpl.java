/*
 * Maps the layout ids and root-view tags of 31 screen and item layouts to their data-binding
 * objects, in the same way as the androidcore mapper does for its five. getDataBinder turns a
 * layout id into a case number through layoutIdMap, checks the root view's tag against that
 * layout's expected string and constructs the matching binding class directly. getLayoutId does
 * the reverse lookup from tag to id, and convertBrIdToString names binding property ids.
 * collectDependencies chains in the base-adapters and androidcore mappers. All tables are static
 * and filled in static initialisers.
 */
package com.cyrano.insurance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.cyrano.sense.BindingsByName;
import com.services.onlia.sense.R;

import app.ui.binding.PolicyCardBindingImpl;
import app.ui.binding.PolicyDocumentBindingImpl;
import app.ui.binding.AutoPolicyBindingImpl;
import app.ui.binding.NavigationToolbarBinding;
import app.ui.binding.AutoInsurancePolicyItemBindingImpl;
import app.ui.binding.StatusBannerBinding;
import app.ui.binding.PropertyInsuranceCardBinding;
import app.ui.binding.PropertyInsurancePolicyBinding;
import app.ui.binding.TwoStepFormBinding;
import app.ui.binding.AmountSummaryBindingImpl;
import app.ui.binding.PolicyViewBinding2;
import app.ui.binding.ProgressToolbarBinding;

/**
 * Holds no instance fields, so every instance shares the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers 1 to 31 follow the alphabetical order of the layout names; they only key the
   * switch below and have no relation to the R.layout values.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEPAYMENTTYPE = 1;
  private static final int LAYOUT_FRAGMENTCLAIMSUBMITTED = 2;
  private static final int LAYOUT_FRAGMENTCONFIRMBILLPAYMENT = 3;
  private static final int LAYOUT_FRAGMENTCONTRACTORASSISTANCE = 4;
  private static final int LAYOUT_FRAGMENTDAMAGETOCONTENT = 5;
  private static final int LAYOUT_FRAGMENTDAMAGETOOTHERVEHICLE = 6;
  private static final int LAYOUT_FRAGMENTDAMAGETOPROPERTY = 7;
  private static final int LAYOUT_FRAGMENTDAMAGETOTHIRDVEHICLE = 8;
  private static final int LAYOUT_FRAGMENTDAMAGETOYOURCAR = 9;
  private static final int LAYOUT_FRAGMENTDRIVERINFORMATION = 10;
  private static final int LAYOUT_FRAGMENTFONLADDITIONALPHOTOS = 11;
  private static final int LAYOUT_FRAGMENTFONLDATE = 12;
  private static final int LAYOUT_FRAGMENTFONLLOCATION = 13;
  private static final int LAYOUT_FRAGMENTINCIDENTDESCRIPTION = 14;
  private static final int LAYOUT_FRAGMENTINSURANCEBILLING = 15;
  private static final int LAYOUT_FRAGMENTINSURANCECASHBACK = 16;
  private static final int LAYOUT_FRAGMENTINSURANCECONNECT = 17;
  private static final int LAYOUT_FRAGMENTINSURANCEPOLICY = 18;
  private static final int LAYOUT_FRAGMENTINSURANCEWEBVIEW = 19;
  private static final int LAYOUT_FRAGMENTPHOTOSOFYOURCAR = 20;
  private static final int LAYOUT_FRAGMENTPROPERTYINVOLVED = 21;
  private static final int LAYOUT_FRAGMENTUPDATEPAYMENTINFORMATION = 22;
  private static final int LAYOUT_FRAGMENTVEHICLEINVOLVED = 23;
  private static final int LAYOUT_LAYOUTAUTOINSURANCEPOLICYCONNECT = 24;
  private static final int LAYOUT_LAYOUTAUTOINSURANCEPOLICYVIEW = 25;
  private static final int LAYOUT_LAYOUTAUTOVEHICLEINVOLVEDVIEW = 26;
  private static final int LAYOUT_LAYOUTINSURANCEBILINGOVERVIEW = 27;
  private static final int LAYOUT_LAYOUTINSURANCECONNECTITEM = 28;
  private static final int LAYOUT_LAYOUTINSURANCEPOLICYDETAILSDOCUMENTLISTITEM = 29;
  private static final int LAYOUT_LAYOUTPROPERTYINSURANCEPOLICYVIEW = 30;
  private static final int LAYOUT_LAYOUTPROPERTYINVOLVEDITEMVIEW = 31;
  /**
   * The capacity of 31 matches the entries put below; SparseIntArray.get returns 0 for an unknown
   * key, which is why no case number is 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(31);

  static {
    // Runs once at class load and pairs each R.layout id with its case number. Adding a layout
    // therefore means adding a constant, an entry here, a case in the switch and a tag key in
    // InnerLayoutIdLookup, all kept in step.
    layoutIdMap.put(R.layout.fragment_choose_payment_type, LAYOUT_FRAGMENTCHOOSEPAYMENTTYPE);
    layoutIdMap.put(R.layout.fragment_claim_submitted, LAYOUT_FRAGMENTCLAIMSUBMITTED);
    layoutIdMap.put(R.layout.fragment_confirm_bill_payment, LAYOUT_FRAGMENTCONFIRMBILLPAYMENT);
    layoutIdMap.put(R.layout.fragment_contractor_assistance, LAYOUT_FRAGMENTCONTRACTORASSISTANCE);
    layoutIdMap.put(R.layout.fragment_damage_to_content, LAYOUT_FRAGMENTDAMAGETOCONTENT);
    layoutIdMap.put(R.layout.fragment_damage_to_other_vehicle, LAYOUT_FRAGMENTDAMAGETOOTHERVEHICLE);
    layoutIdMap.put(R.layout.fragment_damage_to_property, LAYOUT_FRAGMENTDAMAGETOPROPERTY);
    layoutIdMap.put(R.layout.fragment_damage_to_third_vehicle, LAYOUT_FRAGMENTDAMAGETOTHIRDVEHICLE);
    layoutIdMap.put(R.layout.fragment_damage_to_your_car, LAYOUT_FRAGMENTDAMAGETOYOURCAR);
    layoutIdMap.put(R.layout.fragment_driver_information, LAYOUT_FRAGMENTDRIVERINFORMATION);
    layoutIdMap.put(R.layout.fragment_fonl_additional_photos, LAYOUT_FRAGMENTFONLADDITIONALPHOTOS);
    layoutIdMap.put(R.layout.fragment_fonl_date, LAYOUT_FRAGMENTFONLDATE);
    layoutIdMap.put(R.layout.fragment_fonl_location, LAYOUT_FRAGMENTFONLLOCATION);
    layoutIdMap.put(R.layout.fragment_incident_description, LAYOUT_FRAGMENTINCIDENTDESCRIPTION);
    layoutIdMap.put(R.layout.fragment_insurance_billing, LAYOUT_FRAGMENTINSURANCEBILLING);
    layoutIdMap.put(R.layout.fragment_insurance_cashback, LAYOUT_FRAGMENTINSURANCECASHBACK);
    layoutIdMap.put(R.layout.fragment_insurance_connect, LAYOUT_FRAGMENTINSURANCECONNECT);
    layoutIdMap.put(R.layout.fragment_insurance_policy, LAYOUT_FRAGMENTINSURANCEPOLICY);
    layoutIdMap.put(R.layout.fragment_insurance_webview, LAYOUT_FRAGMENTINSURANCEWEBVIEW);
    layoutIdMap.put(R.layout.fragment_photos_of_your_car, LAYOUT_FRAGMENTPHOTOSOFYOURCAR);
    layoutIdMap.put(R.layout.fragment_property_involved, LAYOUT_FRAGMENTPROPERTYINVOLVED);
    layoutIdMap.put(R.layout.fragment_update_payment_information, LAYOUT_FRAGMENTUPDATEPAYMENTINFORMATION);
    layoutIdMap.put(R.layout.fragment_vehicle_involved, LAYOUT_FRAGMENTVEHICLEINVOLVED);
    layoutIdMap.put(R.layout.layout_auto_insurance_policy_connect, LAYOUT_LAYOUTAUTOINSURANCEPOLICYCONNECT);
    layoutIdMap.put(R.layout.layout_auto_insurance_policy_view, LAYOUT_LAYOUTAUTOINSURANCEPOLICYVIEW);
    layoutIdMap.put(R.layout.layout_auto_vehicle_involved_view, LAYOUT_LAYOUTAUTOVEHICLEINVOLVEDVIEW);
    layoutIdMap.put(R.layout.layout_insurance_biling_overview, LAYOUT_LAYOUTINSURANCEBILINGOVERVIEW);
    layoutIdMap.put(R.layout.layout_insurance_connect_item, LAYOUT_LAYOUTINSURANCECONNECTITEM);
    layoutIdMap.put(R.layout.layout_insurance_policy_details_document_list_item, LAYOUT_LAYOUTINSURANCEPOLICYDETAILSDOCUMENTLISTITEM);
    layoutIdMap.put(R.layout.layout_property_insurance_policy_view, LAYOUT_LAYOUTPROPERTYINSURANCEPOLICYVIEW);
    layoutIdMap.put(R.layout.layout_property_involved_item_view, LAYOUT_LAYOUTPROPERTYINVOLVEDITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base-adapters mapper first and then the androidcore mapper. A layout such
    // as layout_progress_bar has no entry in this mapper's table, so this mapper returns null for
    // it, while the androidcore mapper's table does contain it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyrano.androidcore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.fragment_insurance_connect gives 17, and a root tagged
    // "layout/fragment_insurance_connect_0" yields a TwoStepFormBinding. An id missing from the
    // table gives 0, so the method goes straight to the final return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other mappers'
      // layouts are never examined and may have no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0". Any other tag
      // throws an IllegalArgumentException naming the layout and the received tag. Because every
      // case ends in a return or a throw, none falls through to the next.
      switch(localizedLayoutId) {
        // Case 1: a root tagged "layout/fragment_choose_payment_type_0" gets a
        // NavigationToolbarBinding built from the component and that single view.
        case  LAYOUT_FRAGMENTCHOOSEPAYMENTTYPE: {
          if("layout/fragment_choose_payment_type_0".equals(tag)) {
            return new NavigationToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_payment_type is invalid. Received: " + tag);
        }
        // Case 2 names its binding class by its full package path instead of an import; the
        // constructor takes the same component and root view as in every other case.
        case  LAYOUT_FRAGMENTCLAIMSUBMITTED: {
          if("layout/fragment_claim_submitted_0".equals(tag)) {
            return new app.ui.binding.ToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim_submitted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMBILLPAYMENT: {
          if("layout/fragment_confirm_bill_payment_0".equals(tag)) {
            return new StatusBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_bill_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTORASSISTANCE: {
          if("layout/fragment_contractor_assistance_0".equals(tag)) {
            return new app.ui.binding.CoordinatorToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contractor_assistance is invalid. Received: " + tag);
        }
        // Case 5 is fixed by the layout id before the tag is compared. A tag that is valid for
        // another layout, such as "layout/fragment_damage_to_property_0", is still rejected here.
        case  LAYOUT_FRAGMENTDAMAGETOCONTENT: {
          if("layout/fragment_damage_to_content_0".equals(tag)) {
            return new app.ui.binding.FnolFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_damage_to_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAMAGETOOTHERVEHICLE: {
          if("layout/fragment_damage_to_other_vehicle_0".equals(tag)) {
            return new app.ui.binding.ToolbarScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_damage_to_other_vehicle is invalid. Received: " + tag);
        }
        // Cases 7 and 8 construct two distinct classes, FnolFragmentBindingImpl and
        // FnolFragmentBindingImpl2, so each layout keeps its own binding type.
        case  LAYOUT_FRAGMENTDAMAGETOPROPERTY: {
          if("layout/fragment_damage_to_property_0".equals(tag)) {
            return new app.ui.binding.FnolFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_damage_to_property is invalid. Received: " + tag);
        }
        // Case 8: the id of fragment_damage_to_third_vehicle leads here, and only the tag
        // "layout/fragment_damage_to_third_vehicle_0" returns a binding.
        case  LAYOUT_FRAGMENTDAMAGETOTHIRDVEHICLE: {
          if("layout/fragment_damage_to_third_vehicle_0".equals(tag)) {
            return new app.ui.binding.FnolFragmentBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_damage_to_third_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAMAGETOYOURCAR: {
          if("layout/fragment_damage_to_your_car_0".equals(tag)) {
            return new app.ui.binding.PhotoFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_damage_to_your_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERINFORMATION: {
          if("layout/fragment_driver_information_0".equals(tag)) {
            return new app.ui.binding.CollapsingPhotoFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_information is invalid. Received: " + tag);
        }
        // Case 11: the tag must spell fragment_fonl_additional_photos exactly as the layout name
        // does; a tag spelled any other way fails the equals check and throws.
        case  LAYOUT_FRAGMENTFONLADDITIONALPHOTOS: {
          if("layout/fragment_fonl_additional_photos_0".equals(tag)) {
            return new app.ui.binding.FnolPhotosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonl_additional_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONLDATE: {
          if("layout/fragment_fonl_date_0".equals(tag)) {
            return new app.ui.binding.ToolbarFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonl_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONLLOCATION: {
          if("layout/fragment_fonl_location_0".equals(tag)) {
            return new app.ui.binding.AccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonl_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTDESCRIPTION: {
          if("layout/fragment_incident_description_0".equals(tag)) {
            return new app.ui.binding.PolicyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_description is invalid. Received: " + tag);
        }
        // Case 15: the fragment_insurance_billing root gets an InsuranceBillingBindingImpl once
        // its tag matches.
        case  LAYOUT_FRAGMENTINSURANCEBILLING: {
          if("layout/fragment_insurance_billing_0".equals(tag)) {
            return new app.ui.binding.InsuranceBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCECASHBACK: {
          if("layout/fragment_insurance_cashback_0".equals(tag)) {
            return new app.ui.binding.NavToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_cashback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCECONNECT: {
          if("layout/fragment_insurance_connect_0".equals(tag)) {
            return new TwoStepFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCEPOLICY: {
          if("layout/fragment_insurance_policy_0".equals(tag)) {
            return new app.ui.binding.AppBarFnolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_policy is invalid. Received: " + tag);
        }
        // Case 19: the fragment_insurance_webview root gets a WebViewBindingImpl once its tag
        // matches.
        case  LAYOUT_FRAGMENTINSURANCEWEBVIEW: {
          if("layout/fragment_insurance_webview_0".equals(tag)) {
            return new app.ui.binding.WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOSOFYOURCAR: {
          if("layout/fragment_photos_of_your_car_0".equals(tag)) {
            return new app.ui.binding.FnolDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photos_of_your_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYINVOLVED: {
          if("layout/fragment_property_involved_0".equals(tag)) {
            return new app.ui.binding.ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_involved is invalid. Received: " + tag);
        }
        // Case 22 uses ProgressToolbarBinding from the import list, so renaming that class touches
        // both the import and this line.
        case  LAYOUT_FRAGMENTUPDATEPAYMENTINFORMATION: {
          if("layout/fragment_update_payment_information_0".equals(tag)) {
            return new ProgressToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_payment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEINVOLVED: {
          if("layout/fragment_vehicle_involved_0".equals(tag)) {
            return new app.ui.binding.ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_involved is invalid. Received: " + tag);
        }
        // Cases 24 to 31 cover the layout_* item and view layouts and follow the same tag rule,
        // with the "layout/" prefix and "_0" suffix around the layout name.
        case  LAYOUT_LAYOUTAUTOINSURANCEPOLICYCONNECT: {
          if("layout/layout_auto_insurance_policy_connect_0".equals(tag)) {
            return new PolicyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_insurance_policy_connect is invalid. Received: " + tag);
        }
        // Case 25: the tag "layout/layout_auto_insurance_policy_view_0" yields an
        // AutoPolicyBindingImpl.
        case  LAYOUT_LAYOUTAUTOINSURANCEPOLICYVIEW: {
          if("layout/layout_auto_insurance_policy_view_0".equals(tag)) {
            return new AutoPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_insurance_policy_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOVEHICLEINVOLVEDVIEW: {
          if("layout/layout_auto_vehicle_involved_view_0".equals(tag)) {
            return new AutoInsurancePolicyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_vehicle_involved_view is invalid. Received: " + tag);
        }
        // Case 27: the tag "layout/layout_insurance_biling_overview_0" must match letter for
        // letter, and the same string is the key for this layout in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTINSURANCEBILINGOVERVIEW: {
          if("layout/layout_insurance_biling_overview_0".equals(tag)) {
            return new AmountSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_insurance_biling_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINSURANCECONNECTITEM: {
          if("layout/layout_insurance_connect_item_0".equals(tag)) {
            return new PolicyViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_insurance_connect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINSURANCEPOLICYDETAILSDOCUMENTLISTITEM: {
          if("layout/layout_insurance_policy_details_document_list_item_0".equals(tag)) {
            return new PolicyDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_insurance_policy_details_document_list_item is invalid. Received: " + tag);
        }
        // Case 30: the tag "layout/layout_property_insurance_policy_view_0" yields a
        // PropertyInsuranceCardBinding.
        case  LAYOUT_LAYOUTPROPERTYINSURANCEPOLICYVIEW: {
          if("layout/layout_property_insurance_policy_view_0".equals(tag)) {
            return new PropertyInsuranceCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_property_insurance_policy_view is invalid. Received: " + tag);
        }
        // Case 31 is the last one. No other case number can reach the switch, because only the
        // static block writes layoutIdMap.
        case  LAYOUT_LAYOUTPROPERTYINVOLVEDITEMVIEW: {
          if("layout/layout_property_involved_item_view_0".equals(tag)) {
            return new PropertyInsurancePolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_property_involved_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, because every known id either returns a binding or
    // throws inside its case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not loaded for it.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_fonl_date_0" gives R.layout.fragment_fonl_date; tags of the
    // androidcore layouts are not keys here and give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a known id the first view must still carry a tag, so an untagged root throws here, while
    // a tagged one reaches the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // no layout of this module binds to several root views
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The numbering belongs to this mapper alone: 5 gives "inputType" here, while the androidcore
    // mapper uses 1 for that name and returns null for 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Fifteen names with ids 0 to 14; "_all" is at 0 and the rest follow in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "autoInsurancePolicy");
      sKeys.put(2, "billing");
      sKeys.put(3, "document");
      sKeys.put(4, "dollarAmount");
      sKeys.put(5, "inputType");
      sKeys.put(6, "invoice");
      sKeys.put(7, "isLoading");
      sKeys.put(8, "isOnStepTwo");
      sKeys.put(9, "progressBarVisibility");
      sKeys.put(10, "propertyInsurancePolicy");
      sKeys.put(11, "screenType");
      sKeys.put(12, "title");
      sKeys.put(13, "url");
      sKeys.put(14, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Kept in a nested class so the map is built on first use of sKeys; the capacity of 31 matches
     * the 31 tag keys, one for each entry in layoutIdMap.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/fragment_choose_payment_type_0", R.layout.fragment_choose_payment_type);
      sKeys.put("layout/fragment_claim_submitted_0", R.layout.fragment_claim_submitted);
      sKeys.put("layout/fragment_confirm_bill_payment_0", R.layout.fragment_confirm_bill_payment);
      sKeys.put("layout/fragment_contractor_assistance_0", R.layout.fragment_contractor_assistance);
      sKeys.put("layout/fragment_damage_to_content_0", R.layout.fragment_damage_to_content);
      sKeys.put("layout/fragment_damage_to_other_vehicle_0", R.layout.fragment_damage_to_other_vehicle);
      sKeys.put("layout/fragment_damage_to_property_0", R.layout.fragment_damage_to_property);
      sKeys.put("layout/fragment_damage_to_third_vehicle_0", R.layout.fragment_damage_to_third_vehicle);
      sKeys.put("layout/fragment_damage_to_your_car_0", R.layout.fragment_damage_to_your_car);
      sKeys.put("layout/fragment_driver_information_0", R.layout.fragment_driver_information);
      sKeys.put("layout/fragment_fonl_additional_photos_0", R.layout.fragment_fonl_additional_photos);
      sKeys.put("layout/fragment_fonl_date_0", R.layout.fragment_fonl_date);
      sKeys.put("layout/fragment_fonl_location_0", R.layout.fragment_fonl_location);
      sKeys.put("layout/fragment_incident_description_0", R.layout.fragment_incident_description);
      sKeys.put("layout/fragment_insurance_billing_0", R.layout.fragment_insurance_billing);
      sKeys.put("layout/fragment_insurance_cashback_0", R.layout.fragment_insurance_cashback);
      sKeys.put("layout/fragment_insurance_connect_0", R.layout.fragment_insurance_connect);
      sKeys.put("layout/fragment_insurance_policy_0", R.layout.fragment_insurance_policy);
      sKeys.put("layout/fragment_insurance_webview_0", R.layout.fragment_insurance_webview);
      sKeys.put("layout/fragment_photos_of_your_car_0", R.layout.fragment_photos_of_your_car);
      sKeys.put("layout/fragment_property_involved_0", R.layout.fragment_property_involved);
      sKeys.put("layout/fragment_update_payment_information_0", R.layout.fragment_update_payment_information);
      sKeys.put("layout/fragment_vehicle_involved_0", R.layout.fragment_vehicle_involved);
      sKeys.put("layout/layout_auto_insurance_policy_connect_0", R.layout.layout_auto_insurance_policy_connect);
      sKeys.put("layout/layout_auto_insurance_policy_view_0", R.layout.layout_auto_insurance_policy_view);
      sKeys.put("layout/layout_auto_vehicle_involved_view_0", R.layout.layout_auto_vehicle_involved_view);
      sKeys.put("layout/layout_insurance_biling_overview_0", R.layout.layout_insurance_biling_overview);
      sKeys.put("layout/layout_insurance_connect_item_0", R.layout.layout_insurance_connect_item);
      sKeys.put("layout/layout_insurance_policy_details_document_list_item_0", R.layout.layout_insurance_policy_details_document_list_item);
      sKeys.put("layout/layout_property_insurance_policy_view_0", R.layout.layout_property_insurance_policy_view);
      sKeys.put("layout/layout_property_involved_item_view_0", R.layout.layout_property_involved_item_view);
    }
  }
}
