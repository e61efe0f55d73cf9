/*
 * Maps this module's layout resource ids to their generated binding classes for the data-binding
 * runtime. getDataBinder turns a resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the one expected string
 * before building the binding. An unknown layout gives null. getLayoutId and convertBrIdToString
 * run the reverse lookups, from tag string to resource id and from variable id to name.
 * collectDependencies lists the mappers of the library modules.
 */
package com.gallador.progresiopandeglang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallador.progresiopandeglang.databinding.BaseFilterPeriodTimeViewBindingImpl;
import com.gallador.progresiopandeglang.databinding.CustomCalendarViewBindingImpl;
import com.gallador.progresiopandeglang.databinding.FragmentFilterPeriodTimeBindingImpl;
import com.gallador.progresiopandeglang.databinding.FragmentLaporQuisionerBindingImpl;
import com.gallador.progresiopandeglang.databinding.FragmentQuisionerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not part of this module.
   */
  private static final int LAYOUT_BASEFILTERPERIODTIMEVIEW = 1;

  private static final int LAYOUT_CUSTOMCALENDARVIEW = 2;

  private static final int LAYOUT_FRAGMENTFILTERPERIODTIME = 3;

  private static final int LAYOUT_FRAGMENTLAPORQUISIONER = 4;

  private static final int LAYOUT_FRAGMENTQUISIONER = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_filter_period_time_view, LAYOUT_BASEFILTERPERIODTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_calendar_view, LAYOUT_CUSTOMCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_period_time, LAYOUT_FRAGMENTFILTERPERIODTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lapor_quisioner, LAYOUT_FRAGMENTLAPORQUISIONER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quisioner, LAYOUT_FRAGMENTQUISIONER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id reads as 0, fails the test below and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Once the layout is recognised, a view without a tag cannot be matched and fails hard
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEFILTERPERIODTIMEVIEW: {
          // The tag must equal the exact expected string; any other non-null tag throws
          // IllegalArgumentException.
          if ("layout/base_filter_period_time_view_0".equals(tag)) {
            return new BaseFilterPeriodTimeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_filter_period_time_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCALENDARVIEW: {
          if ("layout/custom_calendar_view_0".equals(tag)) {
            return new CustomCalendarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_calendar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERPERIODTIME: {
          if ("layout/fragment_filter_period_time_0".equals(tag)) {
            return new FragmentFilterPeriodTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_period_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAPORQUISIONER: {
          if ("layout/fragment_lapor_quisioner_0".equals(tag)) {
            return new FragmentLaporQuisionerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lapor_quisioner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUISIONER: {
          if ("layout/fragment_quisioner_0".equals(tag)) {
            return new FragmentQuisionerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quisioner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/custom_calendar_view_0" gives R.layout.custom_calendar_view; any string
    // not in the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 are not in the table and give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gallador.mobile.inputform.DataBinderMapperImpl());
    result.add(new com.gallador.mobile.mapspicker.DataBinderMapperImpl());
    result.add(new com.isas.module.getmedia.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The names here match the values of the BR constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "view");
      sKeys.put(3, "listener");
      sKeys.put(4, "isDate");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/base_filter_period_time_view_0", com.gallador.progresiopandeglang.R.layout.base_filter_period_time_view);
      sKeys.put("layout/custom_calendar_view_0", com.gallador.progresiopandeglang.R.layout.custom_calendar_view);
      sKeys.put("layout/fragment_filter_period_time_0", com.gallador.progresiopandeglang.R.layout.fragment_filter_period_time);
      sKeys.put("layout/fragment_lapor_quisioner_0", com.gallador.progresiopandeglang.R.layout.fragment_lapor_quisioner);
      sKeys.put("layout/fragment_quisioner_0", com.gallador.progresiopandeglang.R.layout.fragment_quisioner);
    }
  }
}
