/*
 * Lets the data-binding framework create this module's two layout bindings and find the mappers of
 * the libraries it depends on. A layout resource id is first turned into a local constant; the
 * root view's tag must then equal the expected "layout/<name>_0" string before the matching
 * BindingImpl is built. Reverse lookups turn tags into layout ids and variable ids into names.
 */
package com.dy.module_acitivities;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_acitivities.databinding.ActivitiesDetailsLayoutBindingImpl;
import com.dy.module_acitivities.databinding.ActivityMainLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITIESDETAILSLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAINLAYOUT = 2;

  /**
   * Maps resource ids to the local constants 1 and 2, so a lookup result of 0 means the layout is
   * not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_details_layout, LAYOUT_ACTIVITIESDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_layout, LAYOUT_ACTIVITYMAINLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers from the base adapters and the common-view, db and net libraries are consulted as
    // well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dy.lib_common_view.DataBinderMapperImpl());
    result.add(new com.dy.lib_db.DataBinderMapperImpl());
    result.add(new com.dy.lib_net.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts fall through to null so another mapper can handle them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry its tag; a missing tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITIESDETAILSLAYOUT: {
          // A known layout whose root tag differs from the expected one throws
          // IllegalArgumentException.
          if ("layout/activities_details_layout_0".equals(tag)) {
            return new ActivitiesDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activities_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINLAYOUT: {
          if ("layout/activity_main_layout_0".equals(tag)) {
            return new ActivityMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a tagged first view of a known layout still gives null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Variable id to name table used by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acitivitiesCenter");
      sKeys.put(2, "activitiesDetails");
    }
  }

  /**
   * Tag to layout resource id table used by getLayoutId; its keys are the same tags getDataBinder
   * expects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activities_details_layout_0", com.dy.module_acitivities.R.layout.activities_details_layout);
      sKeys.put("layout/activity_main_layout_0", com.dy.module_acitivities.R.layout.activity_main_layout);
    }
  }
}
