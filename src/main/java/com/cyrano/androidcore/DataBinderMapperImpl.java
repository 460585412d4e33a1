/*
 * Maps layout resource ids and root-view tags of five layouts to their data-binding objects for
 * the androidx data binding framework. A layout id is first turned into a local case number
 * through layoutIdMap. getDataBinder then checks that the root view carries the tag string
 * expected for that layout and builds the binding, either with a constructor or through
 * BindingsByName.create with a class-name string. getLayoutId runs the reverse path from tag to
 * layout id, and convertBrIdToString turns binding property ids into names. All three lookup
 * tables are static and filled in static initialisers, so instances keep no state of their own.
 */
package com.cyrano.androidcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.BindingsByName;
import com.services.onlia.sense.R;

import app.databinding2.NotClickableLayoutBindingImpl;
import app.databinding2.ProgressLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper, so the data binding runtime reaches this class
 * through that type rather than by its name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers 1 to 5 follow the alphabetical order of the layout names and only serve as keys
   * of the two switch statements; they bear no relation to the R.layout values.
   */
  private static final int LAYOUT_LAYOUTLIGHTADVANCEINFOVIEW = 1;
  private static final int LAYOUT_LAYOUTPROGRESSBAR = 2;
  private static final int LAYOUT_LAYOUTTEXTINPUTFIELD = 3;
  private static final int LAYOUT_LAYOUTTWOSTEPINDICATOR = 4;
  private static final int LAYOUT_LAYOUTVIEWSTATEDISPLAY = 5;
  /**
   * Keys are resource ids from R.layout and values are the local case numbers 1 to 5.
   * SparseIntArray.get returns 0 for a missing key, so 0 has to stay unused as a case number.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it; a layout left
    // out here makes both getDataBinder overloads return null for it, even though getLayoutId
    // would still know its tag.
    layoutIdMap.put(R.layout.layout_light_advance_info_view, LAYOUT_LAYOUTLIGHTADVANCEINFOVIEW);
    layoutIdMap.put(R.layout.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
    layoutIdMap.put(R.layout.layout_text_input_field, LAYOUT_LAYOUTTEXTINPUTFIELD);
    layoutIdMap.put(R.layout.layout_two_step_indicator, LAYOUT_LAYOUTTWOSTEPINDICATOR);
    layoutIdMap.put(R.layout.layout_view_state_display, LAYOUT_LAYOUTVIEWSTATEDISPLAY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base-adapters mapper so that the layouts and property ids it knows can be
    // resolved alongside the ones here; the capacity of 1 matches the single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, so every check is skipped and the method returns
    // null, which signals that this mapper does not handle the layout.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so an untagged root of a known layout fails with this
      // message rather than the per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTLIGHTADVANCEINFOVIEW: {
          // Calling equals on the literal means that a tag of another type, or another layout's
          // tag, simply fails to match and leads to the IllegalArgumentException below, which
          // echoes the received tag.
          if("layout/layout_light_advance_info_view_0".equals(tag)) {
            // Built through BindingsByName.create from a class-name string, with the single view
            // wrapped in a one-element array.
            return BindingsByName.create("app.databinding2.AdvanceInfoLayoutBindingImpl", component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_light_advance_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSBAR: {
          if("layout/layout_progress_bar_0".equals(tag)) {
            return new NotClickableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTINPUTFIELD: {
          if("layout/layout_text_input_field_0".equals(tag)) {
            return BindingsByName.create("app.databinding2.FormLayoutBindingImpl", component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_text_input_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTWOSTEPINDICATOR: {
          if("layout/layout_two_step_indicator_0".equals(tag)) {
            // Unlike the other create calls, this one passes the view itself rather than an array.
            return BindingsByName.create("app.databinding2.TextLayoutBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_two_step_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWSTATEDISPLAY: {
          if("layout/layout_view_state_display_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_view_state_display is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/layout_progress_bar_0" gives R.layout.layout_progress_bar; any tag that
    // is not one of the five keys gives 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Rejecting a null or empty array first is what makes the read of views[0] below safe.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views go to the binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only three of the five case numbers appear here, so ids for layout_progress_bar and
      // layout_two_step_indicator pass the tag check, match no case and reach the final return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTLIGHTADVANCEINFOVIEW: {
          if("layout/layout_light_advance_info_view_0".equals(tag)) {
            return BindingsByName.create("app.databinding2.AdvanceInfoLayoutBindingImpl", component, views);
          }
          throw new IllegalArgumentException("The tag for layout_light_advance_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEXTINPUTFIELD: {
          if("layout/layout_text_input_field_0".equals(tag)) {
            return BindingsByName.create("app.databinding2.FormLayoutBindingImpl", component, views);
          }
          throw new IllegalArgumentException("The tag for layout_text_input_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWSTATEDISPLAY: {
          if("layout/layout_view_state_display_0".equals(tag)) {
            return new ProgressLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_view_state_display is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 3 yields null; for
    // example, 3 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so that its static initialiser builds the map on first use of sKeys,
   * which is the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/layout_light_advance_info_view_0", R.layout.layout_light_advance_info_view);
      sKeys.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
      sKeys.put("layout/layout_text_input_field_0", R.layout.layout_text_input_field);
      sKeys.put("layout/layout_two_step_indicator_0", R.layout.layout_two_step_indicator);
      sKeys.put("layout/layout_view_state_display_0", R.layout.layout_view_state_display);
    }
  }

  private static class InnerBrLookup {
    /**
     * Property ids 0 to 3 in this mapper's own numbering; "_all" is at 0 and the other names
     * follow in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "inputType");
      sKeys.put(2, "isOnStepTwo");
      sKeys.put(3, "viewModel");
    }
  }
}
