/*
 * Turns Android data binding requests for this module's layouts into the matching generated
 * binding classes, and answers the reverse lookups the data binding runtime asks of it. A request
 * carries an R.layout id and an inflated root view. The id is first narrowed to a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, then a switch checks the root view's tag string before
 * building the binding. Tag-to-layout and binding-id-to-name questions are answered from two
 * lazily loaded nested tables. Anything this module does not know yields null or 0, and
 * collectDependencies lists the library mappers that can be asked next.
 */
package com.dy.module_everything;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dy.module_everything.databinding.ActivityAddFollowUserBindingImpl;
import com.dy.module_everything.databinding.ActivityAddResponsibleLeaderBindingImpl;
import com.dy.module_everything.databinding.ActivityAddShishiBindingImpl;
import com.dy.module_everything.databinding.ActivityAllSettingBindingImpl;
import com.dy.module_everything.databinding.ActivityEmployeeBindingImpl;
import com.dy.module_everything.databinding.ActivityEverythingDetailBindingImpl;
import com.dy.module_everything.databinding.ActivityFollowUserBindingImpl;
import com.dy.module_everything.databinding.ActivityFollowUserDetailBindingImpl;
import com.dy.module_everything.databinding.ActivityHasDeptBindingImpl;
import com.dy.module_everything.databinding.ActivityHasEmployeeBindingImpl;
import com.dy.module_everything.databinding.ActivityHasLeaderBindingImpl;
import com.dy.module_everything.databinding.ActivityHasShiShiBindingImpl;
import com.dy.module_everything.databinding.ActivityHasWorkMenuBindingImpl;
import com.dy.module_everything.databinding.ActivityImportantDetailBindingImpl;
import com.dy.module_everything.databinding.ActivityImportantListBindingImpl;
import com.dy.module_everything.databinding.ActivityNewEverythingNameBindingImpl;
import com.dy.module_everything.databinding.ActivityNewImportantShiBindingImpl;
import com.dy.module_everything.databinding.ActivityOneSettingBindingImpl;
import com.dy.module_everything.databinding.ActivityPermissionSettingBindingImpl;
import com.dy.module_everything.databinding.ActivitySearchEmployeeBindingImpl;
import com.dy.module_everything.databinding.ActivitySelectMenuBindingImpl;
import com.dy.module_everything.databinding.ActivitySelectTypeBindingImpl;
import com.dy.module_everything.databinding.ActivitySingalDeptBindingImpl;
import com.dy.module_everything.databinding.ActivityVisitySettingBindingImpl;
import com.dy.module_everything.databinding.ActivityVisitySettingEditBindingImpl;
import com.dy.module_everything.databinding.AddWorkChartBindingImpl;
import com.dy.module_everything.databinding.AtRemindLayoutBindingImpl;
import com.dy.module_everything.databinding.DynamicFromActivityBindingImpl;
import com.dy.module_everything.databinding.EverythingMainLayoutBindingImpl;
import com.dy.module_everything.databinding.ImportantThingAllLayoutBindingImpl;
import com.dy.module_everything.databinding.MyFollowLayoutBindingImpl;
import com.dy.module_everything.databinding.MyFollowSearchLayoutBindingImpl;
import com.dy.module_everything.databinding.MylogEditLayoutBindingImpl;
import com.dy.module_everything.databinding.ReleaseLogBindingImpl;
import com.dy.module_everything.databinding.SelectedWorkChartBindingImpl;
import com.dy.module_everything.databinding.ShishiAllLayoutBindingImpl;
import com.dy.module_everything.databinding.ShishiDynamicLayoutBindingImpl;
import com.dy.module_everything.databinding.ShishiSearchLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from static lookup tables filled once in class and nested-class initializers;
 * every method only reads them, so one instance can be shared and called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 38 with no gaps; 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of this
   * module's layouts".
   */
  private static final int LAYOUT_ACTIVITYADDFOLLOWUSER = 1;

  private static final int LAYOUT_ACTIVITYADDRESPONSIBLELEADER = 2;

  private static final int LAYOUT_ACTIVITYADDSHISHI = 3;

  private static final int LAYOUT_ACTIVITYALLSETTING = 4;

  private static final int LAYOUT_ACTIVITYEMPLOYEE = 5;

  private static final int LAYOUT_ACTIVITYEVERYTHINGDETAIL = 6;

  private static final int LAYOUT_ACTIVITYFOLLOWUSER = 7;

  private static final int LAYOUT_ACTIVITYFOLLOWUSERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYHASDEPT = 9;

  private static final int LAYOUT_ACTIVITYHASEMPLOYEE = 10;

  private static final int LAYOUT_ACTIVITYHASLEADER = 11;

  private static final int LAYOUT_ACTIVITYHASSHISHI = 12;

  private static final int LAYOUT_ACTIVITYHASWORKMENU = 13;

  private static final int LAYOUT_ACTIVITYIMPORTANTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYIMPORTANTLIST = 15;

  private static final int LAYOUT_ACTIVITYNEWEVERYTHINGNAME = 16;

  private static final int LAYOUT_ACTIVITYNEWIMPORTANTSHI = 17;

  private static final int LAYOUT_ACTIVITYONESETTING = 18;

  private static final int LAYOUT_ACTIVITYPERMISSIONSETTING = 19;

  private static final int LAYOUT_ACTIVITYSEARCHEMPLOYEE = 20;

  private static final int LAYOUT_ACTIVITYSELECTMENU = 21;

  private static final int LAYOUT_ACTIVITYSELECTTYPE = 22;

  private static final int LAYOUT_ACTIVITYSINGALDEPT = 23;

  private static final int LAYOUT_ACTIVITYVISITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYVISITYSETTINGEDIT = 25;

  private static final int LAYOUT_ADDWORKCHART = 26;

  private static final int LAYOUT_ATREMINDLAYOUT = 27;

  private static final int LAYOUT_DYNAMICFROMACTIVITY = 28;

  private static final int LAYOUT_EVERYTHINGMAINLAYOUT = 29;

  private static final int LAYOUT_IMPORTANTTHINGALLLAYOUT = 30;

  private static final int LAYOUT_MYFOLLOWLAYOUT = 31;

  private static final int LAYOUT_MYFOLLOWSEARCHLAYOUT = 32;

  private static final int LAYOUT_MYLOGEDITLAYOUT = 33;

  private static final int LAYOUT_RELEASELOG = 34;

  private static final int LAYOUT_SELECTEDWORKCHART = 35;

  private static final int LAYOUT_SHISHIALLLAYOUT = 36;

  private static final int LAYOUT_SHISHIDYNAMICLAYOUT = 37;

  private static final int LAYOUT_SHISHISEARCHLAYOUT = 38;

  /**
   * Maps each R.layout id of this module to its local number; the capacity of 38 equals the number
   * of put calls below, so the array is sized for every entry up front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one layout resource with one LAYOUT_ constant; adding a layout means adding a
    // constant, a put here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup,
    // or lookups for it fall through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_follow_user, LAYOUT_ACTIVITYADDFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_responsible_leader, LAYOUT_ACTIVITYADDRESPONSIBLELEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_shishi, LAYOUT_ACTIVITYADDSHISHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_setting, LAYOUT_ACTIVITYALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee, LAYOUT_ACTIVITYEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_everything_detail, LAYOUT_ACTIVITYEVERYTHINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_user, LAYOUT_ACTIVITYFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_user_detail, LAYOUT_ACTIVITYFOLLOWUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_has_dept, LAYOUT_ACTIVITYHASDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_has_employee, LAYOUT_ACTIVITYHASEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_has_leader, LAYOUT_ACTIVITYHASLEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_has_shi_shi, LAYOUT_ACTIVITYHASSHISHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_has_work_menu, LAYOUT_ACTIVITYHASWORKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_detail, LAYOUT_ACTIVITYIMPORTANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_important_list, LAYOUT_ACTIVITYIMPORTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_everything_name, LAYOUT_ACTIVITYNEWEVERYTHINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_important_shi, LAYOUT_ACTIVITYNEWIMPORTANTSHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_setting, LAYOUT_ACTIVITYONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_setting, LAYOUT_ACTIVITYPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_employee, LAYOUT_ACTIVITYSEARCHEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_menu, LAYOUT_ACTIVITYSELECTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_type, LAYOUT_ACTIVITYSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_singal_dept, LAYOUT_ACTIVITYSINGALDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visity_setting, LAYOUT_ACTIVITYVISITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visity_setting_edit, LAYOUT_ACTIVITYVISITYSETTINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_work_chart, LAYOUT_ADDWORKCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.at_remind_layout, LAYOUT_ATREMINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_from_activity, LAYOUT_DYNAMICFROMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.everything_main_layout, LAYOUT_EVERYTHINGMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.important_thing_all_layout, LAYOUT_IMPORTANTTHINGALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_follow_layout, LAYOUT_MYFOLLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_follow_search_layout, LAYOUT_MYFOLLOWSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mylog_edit_layout, LAYOUT_MYLOGEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.release_log, LAYOUT_RELEASELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_work_chart, LAYOUT_SELECTEDWORKCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shishi_all_layout, LAYOUT_SHISHIALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shishi_dynamic_layout, LAYOUT_SHISHIDYNAMICLAYOUT);
    // The last entry gives local number 38, matching the highest constant; a layout left out of
    // this block is never bound by this class even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shishi_search_layout, LAYOUT_SHISHISEARCHLAYOUT);
  }

  /**
   * Lists the mappers of the libraries this module depends on, so that layouts and binding ids
   * this class does not know can be resolved by one of them instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 matches the seven add calls, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // A new instance of each library mapper is created on every call; nothing here caches the
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dy.lib_common_view.DataBinderMapperImpl());
    result.add(new com.dy.lib_db.DataBinderMapperImpl());
    result.add(new com.dy.lib_imageshow.DataBinderMapperImpl());
    result.add(new com.dy.lib_net.DataBinderMapperImpl());
    // The list order is the order the mappers are added, with the base adapters mapper first and
    // the map library mapper last.
    result.add(new dy.com.lib_map.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a numeric binding variable id into its variable name, for example 12 gives "followUser"
   * and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = null;
    // SparseArray.get returns null for an id outside 0 to 43, so an unknown id comes back as null
    // rather than throwing.
    tmpBrId = InnerBrLookup.sKeys.get(localId);
    return tmpBrId;
  }

  /**
   * Builds the generated binding for a single root view; layoutId is an R.layout id, not one of
   * the local LAYOUT_ numbers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An R.layout id from another module is absent from the table, so get returns 0 and the whole
    // method falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the layout is known to belong here, so foreign layouts with no
      // tag do not trigger the exception below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so it fails fast
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/" plus the resource name plus "_0"; any
      // other tag for that layout, including a non-String tag object, lands on the
      // IllegalArgumentException after it.
      switch(localizedLayoutId) {
        // Worked path: R.layout.activity_add_follow_user maps to 1 in the lookup table, the tag
        // must equal "layout/activity_add_follow_user_0", and an ActivityAddFollowUserBindingImpl
        // is created for the view.
        case  LAYOUT_ACTIVITYADDFOLLOWUSER: {
          // The string literal is on the left of equals, so the comparison itself never throws on
          // any tag value.
          if ("layout/activity_add_follow_user_0".equals(tag)) {
            return new ActivityAddFollowUserBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag through string concatenation, which calls
          // toString on it, to show which tag was actually found.
          throw new IllegalArgumentException("The tag for activity_add_follow_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESPONSIBLELEADER: {
          if ("layout/activity_add_responsible_leader_0".equals(tag)) {
            return new ActivityAddResponsibleLeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_responsible_leader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSHISHI: {
          if ("layout/activity_add_shishi_0".equals(tag)) {
            return new ActivityAddShishiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_shishi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLSETTING: {
          if ("layout/activity_all_setting_0".equals(tag)) {
            return new ActivityAllSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPLOYEE: {
          if ("layout/activity_employee_0".equals(tag)) {
            return new ActivityEmployeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVERYTHINGDETAIL: {
          if ("layout/activity_everything_detail_0".equals(tag)) {
            return new ActivityEverythingDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_everything_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWUSER: {
          if ("layout/activity_follow_user_0".equals(tag)) {
            return new ActivityFollowUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWUSERDETAIL: {
          if ("layout/activity_follow_user_detail_0".equals(tag)) {
            return new ActivityFollowUserDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASDEPT: {
          if ("layout/activity_has_dept_0".equals(tag)) {
            return new ActivityHasDeptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASEMPLOYEE: {
          if ("layout/activity_has_employee_0".equals(tag)) {
            return new ActivityHasEmployeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASLEADER: {
          if ("layout/activity_has_leader_0".equals(tag)) {
            return new ActivityHasLeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_leader is invalid. Received: " + tag);
        }
        // This case's tag uses the resource name activity_has_shi_shi with its extra underscore,
        // which differs from the spelling in the constant name; the tag must follow the resource
        // name.
        case  LAYOUT_ACTIVITYHASSHISHI: {
          if ("layout/activity_has_shi_shi_0".equals(tag)) {
            return new ActivityHasShiShiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_shi_shi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASWORKMENU: {
          if ("layout/activity_has_work_menu_0".equals(tag)) {
            return new ActivityHasWorkMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_work_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTDETAIL: {
          if ("layout/activity_important_detail_0".equals(tag)) {
            return new ActivityImportantDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTANTLIST: {
          if ("layout/activity_important_list_0".equals(tag)) {
            return new ActivityImportantListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_important_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVERYTHINGNAME: {
          if ("layout/activity_new_everything_name_0".equals(tag)) {
            return new ActivityNewEverythingNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_everything_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWIMPORTANTSHI: {
          if ("layout/activity_new_important_shi_0".equals(tag)) {
            return new ActivityNewImportantShiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_important_shi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONESETTING: {
          if ("layout/activity_one_setting_0".equals(tag)) {
            return new ActivityOneSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONSETTING: {
          if ("layout/activity_permission_setting_0".equals(tag)) {
            return new ActivityPermissionSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHEMPLOYEE: {
          if ("layout/activity_search_employee_0".equals(tag)) {
            return new ActivitySearchEmployeeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMENU: {
          if ("layout/activity_select_menu_0".equals(tag)) {
            return new ActivitySelectMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTYPE: {
          if ("layout/activity_select_type_0".equals(tag)) {
            return new ActivitySelectTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_type is invalid. Received: " + tag);
        }
        // The tag spells "singal" exactly as the layout resource does; the string compare is
        // exact, so the spelling must stay the same in the resource, this case and
        // InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYSINGALDEPT: {
          if ("layout/activity_singal_dept_0".equals(tag)) {
            return new ActivitySingalDeptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_singal_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITYSETTING: {
          if ("layout/activity_visity_setting_0".equals(tag)) {
            return new ActivityVisitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITYSETTINGEDIT: {
          if ("layout/activity_visity_setting_edit_0".equals(tag)) {
            return new ActivityVisitySettingEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_visity_setting_edit is invalid. Received: " + tag);
        }
        // From here on the layout names carry no activity_ prefix; the tag still follows the same
        // "layout/name_0" form.
        case  LAYOUT_ADDWORKCHART: {
          if ("layout/add_work_chart_0".equals(tag)) {
            return new AddWorkChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_work_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ATREMINDLAYOUT: {
          if ("layout/at_remind_layout_0".equals(tag)) {
            return new AtRemindLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for at_remind_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFROMACTIVITY: {
          if ("layout/dynamic_from_activity_0".equals(tag)) {
            return new DynamicFromActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_from_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EVERYTHINGMAINLAYOUT: {
          if ("layout/everything_main_layout_0".equals(tag)) {
            return new EverythingMainLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for everything_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPORTANTTHINGALLLAYOUT: {
          if ("layout/important_thing_all_layout_0".equals(tag)) {
            return new ImportantThingAllLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for important_thing_all_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYFOLLOWLAYOUT: {
          if ("layout/my_follow_layout_0".equals(tag)) {
            return new MyFollowLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_follow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYFOLLOWSEARCHLAYOUT: {
          if ("layout/my_follow_search_layout_0".equals(tag)) {
            return new MyFollowSearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_follow_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLOGEDITLAYOUT: {
          if ("layout/mylog_edit_layout_0".equals(tag)) {
            return new MylogEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mylog_edit_layout is invalid. Received: " + tag);
        }
        // Each case returns or throws, so no case falls through to the next one even though none
        // has a break statement.
        case  LAYOUT_RELEASELOG: {
          if ("layout/release_log_0".equals(tag)) {
            return new ReleaseLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for release_log is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDWORKCHART: {
          if ("layout/selected_work_chart_0".equals(tag)) {
            return new SelectedWorkChartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for selected_work_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_SHISHIALLLAYOUT: {
          if ("layout/shishi_all_layout_0".equals(tag)) {
            return new ShishiAllLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shishi_all_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHISHIDYNAMICLAYOUT: {
          if ("layout/shishi_dynamic_layout_0".equals(tag)) {
            return new ShishiDynamicLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shishi_dynamic_layout is invalid. Received: " + tag);
        }
        // Local number 38 is the last case; a local number with no case would skip the switch and
        // reach the null return.
        case  LAYOUT_SHISHISEARCHLAYOUT: {
          if ("layout/shishi_search_layout_0".equals(tag)) {
            return new ShishiSearchLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shishi_search_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either returns a
    // binding or throws.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a root view tag such as "layout/release_log_0"
   * back into R.layout.release_log.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map lookup, so callers get the same "no layout"
    // value as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer that is null for any tag not in the table, including tags
    // with a suffix other than "_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly for an unknown tag would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout bound from several root views; views[0] is the only view whose tag is
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array is answered with null before any table lookup, so views[0] is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout narrowing as the single-view variant; an unknown layout id gives 0 and goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag, otherwise a RuntimeException is thrown
      // just as in the single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here, so this variant returns null for all of this
    // module's layouts.
    return null;
  }

  /**
   * Held in a nested class so the name table is only loaded when convertBrIdToString first touches
   * sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 44 equals the number of put calls, ids 0 through 43.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0 is "_all", followed by the other variable names in alphabetical order, ids 1 to 43;
      // the numbers must match the binding variable ids used by the generated bindings, since
      // convertBrIdToString returns whatever name sits at the given id.
      sKeys.put(0, "_all");
      sKeys.put(1, "aTRemindLook");
      sKeys.put(2, "addFollowUser");
      sKeys.put(3, "addLeader");
      sKeys.put(4, "addWorkChart");
      sKeys.put(5, "allSetting");
      sKeys.put(6, "deptSignal");
      sKeys.put(7, "dynamicFrom");
      sKeys.put(8, "employee");
      sKeys.put(9, "everyThingAll");
      sKeys.put(10, "everythingDetail");
      sKeys.put(11, "everythingMain");
      sKeys.put(12, "followUser");
      sKeys.put(13, "followUserDetail");
      sKeys.put(14, "hasDept");
      sKeys.put(15, "hasEmployee");
      sKeys.put(16, "hasLeader");
      sKeys.put(17, "hasShi");
      sKeys.put(18, "hasWork");
      sKeys.put(19, "houseAct");
      sKeys.put(20, "important");
      sKeys.put(21, "importantDetail");
      sKeys.put(22, "logEditAct");
      sKeys.put(23, "mapAct");
      // Names in this table are kept exactly as given, so "myFollowSearch" and "myfollow" are
      // distinct entries that sort by character code, putting the capital-letter name first.
      sKeys.put(24, "myFollowSearch");
      sKeys.put(25, "myfollow");
      sKeys.put(26, "nameAct");
      sKeys.put(27, "newName");
      sKeys.put(28, "oneSetting");
      sKeys.put(29, "perSetting");
      sKeys.put(30, "releaseLog");
      sKeys.put(31, "searAct");
      sKeys.put(32, "searchEmployee");
      sKeys.put(33, "selectAct");
      sKeys.put(34, "selectMenu");
      sKeys.put(35, "selectType");
      sKeys.put(36, "selectedWorkChart");
      sKeys.put(37, "shiList");
      sKeys.put(38, "shishi");
      sKeys.put(39, "shishiAll");
      sKeys.put(40, "shishiDynamic");
      sKeys.put(41, "shishiSearch");
      sKeys.put(42, "visitySetting");
      // The last id, 43, is the top of the range convertBrIdToString can resolve; larger ids get
      // null.
      sKeys.put(43, "visitySettingEdit");
    }
  }

  /**
   * Held in a nested class so the tag table is only loaded when getLayoutId first touches sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 38 gives a table of 64 buckets with a resize threshold of 48, so all
     * 38 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the exact tag string that getDataBinder accepts for that layout, and each
      // value the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number, so a tag
      // taken here and passed back through getDataBinder reaches the same binding class.
      sKeys.put("layout/activity_add_follow_user_0", R.layout.activity_add_follow_user);
      sKeys.put("layout/activity_add_responsible_leader_0", R.layout.activity_add_responsible_leader);
      sKeys.put("layout/activity_add_shishi_0", R.layout.activity_add_shishi);
      sKeys.put("layout/activity_all_setting_0", R.layout.activity_all_setting);
      sKeys.put("layout/activity_employee_0", R.layout.activity_employee);
      sKeys.put("layout/activity_everything_detail_0", R.layout.activity_everything_detail);
      sKeys.put("layout/activity_follow_user_0", R.layout.activity_follow_user);
      sKeys.put("layout/activity_follow_user_detail_0", R.layout.activity_follow_user_detail);
      sKeys.put("layout/activity_has_dept_0", R.layout.activity_has_dept);
      sKeys.put("layout/activity_has_employee_0", R.layout.activity_has_employee);
      sKeys.put("layout/activity_has_leader_0", R.layout.activity_has_leader);
      sKeys.put("layout/activity_has_shi_shi_0", R.layout.activity_has_shi_shi);
      sKeys.put("layout/activity_has_work_menu_0", R.layout.activity_has_work_menu);
      sKeys.put("layout/activity_important_detail_0", R.layout.activity_important_detail);
      sKeys.put("layout/activity_important_list_0", R.layout.activity_important_list);
      sKeys.put("layout/activity_new_everything_name_0", R.layout.activity_new_everything_name);
      sKeys.put("layout/activity_new_important_shi_0", R.layout.activity_new_important_shi);
      sKeys.put("layout/activity_one_setting_0", R.layout.activity_one_setting);
      sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
      sKeys.put("layout/activity_search_employee_0", R.layout.activity_search_employee);
      sKeys.put("layout/activity_select_menu_0", R.layout.activity_select_menu);
      sKeys.put("layout/activity_select_type_0", R.layout.activity_select_type);
      sKeys.put("layout/activity_singal_dept_0", R.layout.activity_singal_dept);
      sKeys.put("layout/activity_visity_setting_0", R.layout.activity_visity_setting);
      sKeys.put("layout/activity_visity_setting_edit_0", R.layout.activity_visity_setting_edit);
      sKeys.put("layout/add_work_chart_0", R.layout.add_work_chart);
      sKeys.put("layout/at_remind_layout_0", R.layout.at_remind_layout);
      sKeys.put("layout/dynamic_from_activity_0", R.layout.dynamic_from_activity);
      sKeys.put("layout/everything_main_layout_0", R.layout.everything_main_layout);
      sKeys.put("layout/important_thing_all_layout_0", R.layout.important_thing_all_layout);
      sKeys.put("layout/my_follow_layout_0", R.layout.my_follow_layout);
      sKeys.put("layout/my_follow_search_layout_0", R.layout.my_follow_search_layout);
      sKeys.put("layout/mylog_edit_layout_0", R.layout.mylog_edit_layout);
      sKeys.put("layout/release_log_0", R.layout.release_log);
      sKeys.put("layout/selected_work_chart_0", R.layout.selected_work_chart);
      sKeys.put("layout/shishi_all_layout_0", R.layout.shishi_all_layout);
      sKeys.put("layout/shishi_dynamic_layout_0", R.layout.shishi_dynamic_layout);
      // The 38 tag entries match the 38 layouts in INTERNAL_LAYOUT_ID_LOOKUP one for one; a layout
      // missing here would still bind from getDataBinder but getLayoutId would return 0 for its
      // tag.
      sKeys.put("layout/shishi_search_layout_0", R.layout.shishi_search_layout);
    }
  }
}
