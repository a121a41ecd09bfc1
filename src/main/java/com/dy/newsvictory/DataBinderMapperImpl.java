/*
 * Maps this module's layout resource ids and root-view tags to binding classes, and binding
 * variable ids to their names. getDataBinder turns a layout id into a small local id, checks the
 * root view's tag, then builds the matching binding. A layout it does not know returns null, and
 * collectDependencies lists the other mappers. The name tables live in nested holder classes that
 * are filled in their static initializers.
 */
package com.dy.newsvictory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.newsvictory.databinding.ActivityNewsVictoryBindingImpl;
import com.dy.newsvictory.databinding.ActivityVictorylistBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0
   * checks read as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYNEWSVICTORY = 1;

  private static final int LAYOUT_ACTIVITYVICTORYLIST = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_victory, LAYOUT_ACTIVITYNEWSVICTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_victorylist, LAYOUT_ACTIVITYVICTORYLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_victorylist maps to 2, so the tag must equal
    // "layout/activity_victorylist_0" and an ActivityVictorylistBindingImpl is returned; any other
    // tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSVICTORY: {
          if ("layout/activity_news_victory_0".equals(tag)) {
            return new ActivityNewsVictoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_victory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVICTORYLIST: {
          if ("layout/activity_victorylist_0".equals(tag)) {
            return new ActivityVictorylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_victorylist is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids outside the three registered entries (0, 30, 45).
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dy.lib_common_view.DataBinderMapperImpl());
    result.add(new com.dy.lib_db.DataBinderMapperImpl());
    result.add(new com.dy.lib_net.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup; only the tag of views[0] is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout has a case here, so a known layout with a tagged first view still ends in
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.newVictory, "newVictory");
      sKeys.put(BR.vicList, "vicList");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_news_victory_0", R.layout.activity_news_victory);
      sKeys.put("layout/activity_victorylist_0", R.layout.activity_victorylist);
    }
  }
}
