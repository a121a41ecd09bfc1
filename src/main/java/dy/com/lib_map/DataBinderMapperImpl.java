/*
 * Maps the five layouts of this module to their generated binding classes. A layout resource id is
 * first turned into a small local number, and the root view's tag must then equal the expected
 * layout tag before the matching binding is built. It also converts tags back to layout ids and
 * variable ids to names, and lists the mappers of other modules this one depends on.
 */
package dy.com.lib_map;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dy.com.lib_map.databinding.ActivityHouseBuildingBindingImpl;
import dy.com.lib_map.databinding.ActivityMapSelectBindingImpl;
import dy.com.lib_map.databinding.ActivitySelectCityBindingImpl;
import dy.com.lib_map.databinding.SearchBuildNameBindingImpl;
import dy.com.lib_map.databinding.SearchMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHOUSEBUILDING = 1;

  private static final int LAYOUT_ACTIVITYMAPSELECT = 2;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 3;

  private static final int LAYOUT_SEARCHBUILDNAME = 4;

  private static final int LAYOUT_SEARCHMAP = 5;

  /**
   * Keys are layout resource ids, values the local numbers 1 to 5; SparseIntArray.get returns 0
   * for an unknown key, which is why 0 is never used as a local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(dy.com.lib_map.R.layout.activity_house_building, LAYOUT_ACTIVITYHOUSEBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dy.com.lib_map.R.layout.activity_map_select, LAYOUT_ACTIVITYMAPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dy.com.lib_map.R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dy.com.lib_map.R.layout.search_build_name, LAYOUT_SEARCHBUILDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dy.com.lib_map.R.layout.search_map, LAYOUT_SEARCHMAP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not from this module gives 0 and skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be checked against the expected layout, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOUSEBUILDING: {
          // The tag must equal this layout's tag exactly; any other non-null tag throws with the
          // received value, and the same check repeats in each case below.
          if ("layout/activity_house_building_0".equals(tag)) {
            return new ActivityHouseBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_building is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSELECT: {
          if ("layout/activity_map_select_0".equals(tag)) {
            return new ActivityMapSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBUILDNAME: {
          if ("layout/search_build_name_0".equals(tag)) {
            return new SearchBuildNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_build_name is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMAP: {
          if ("layout/search_map_0".equals(tag)) {
            return new SearchMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_map is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, and only the first view's tag is
    // inspected.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag checks above: for example "layout/search_map_0" yields
    // R.layout.search_map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on; the list is rebuilt with new instances on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dy.lib_common_view.DataBinderMapperImpl());
    result.add(new com.dy.lib_db.DataBinderMapperImpl());
    result.add(new com.dy.lib_net.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 5 with their variable names, read by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "houseAct");
      sKeys.put(2, "mapAct");
      sKeys.put(3, "nameAct");
      sKeys.put(4, "searAct");
      sKeys.put(5, "selectAct");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each layout tag string to its layout resource id, for getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_house_building_0", dy.com.lib_map.R.layout.activity_house_building);
      sKeys.put("layout/activity_map_select_0", dy.com.lib_map.R.layout.activity_map_select);
      sKeys.put("layout/activity_select_city_0", dy.com.lib_map.R.layout.activity_select_city);
      sKeys.put("layout/search_build_name_0", dy.com.lib_map.R.layout.search_build_name);
      sKeys.put("layout/search_map_0", dy.com.lib_map.R.layout.search_map);
    }
  }
}
