/*
 * Integer ids for data-binding property names, numbered one after another from 0 in alphabetical
 * order of the names. Only the names are stored here and nothing reads them back as text except a
 * lookup in DataBinderMapperImpl. That lookup maps id 0 back to "_all" and no other id, so the
 * remaining ids resolve there to null.
 */
package com.dy.lib_db;

/**
 * Holds only static final ints, so each value is inlined wherever it is referenced, and changing
 * one means recompiling every user of it.
 */
public class BR {
  /**
   * Id 0 is the one id that DataBinderMapperImpl.convertBrIdToString turns back into its name.
   */
  public static final int _all = 0;

  /**
   * The ids that follow step up by one per name, ending at 47 for visitySettingEdit.
   */
  public static final int aTRemindLook = 1;

  public static final int acitivitiesCenter = 2;

  public static final int activitiesDetails = 3;

  public static final int addFollowUser = 4;

  public static final int addLeader = 5;

  public static final int addWorkChart = 6;

  public static final int allSetting = 7;

  public static final int deptSignal = 8;

  public static final int dynamicFrom = 9;

  public static final int employee = 10;

  public static final int everyThingAll = 11;

  public static final int everythingDetail = 12;

  public static final int everythingMain = 13;

  public static final int followUser = 14;

  public static final int followUserDetail = 15;

  public static final int hasDept = 16;

  public static final int hasEmployee = 17;

  public static final int hasLeader = 18;

  public static final int hasShi = 19;

  public static final int hasWork = 20;

  public static final int houseAct = 21;

  public static final int important = 22;

  public static final int importantDetail = 23;

  public static final int logEditAct = 24;

  public static final int mapAct = 25;

  public static final int myFollowSearch = 26;

  public static final int myfollow = 27;

  public static final int nameAct = 28;

  public static final int newName = 29;

  public static final int newVictory = 30;

  public static final int oneSetting = 31;

  public static final int perSetting = 32;

  public static final int releaseLog = 33;

  public static final int searAct = 34;

  public static final int searchEmployee = 35;

  public static final int selectAct = 36;

  public static final int selectMenu = 37;

  public static final int selectType = 38;

  public static final int selectedWorkChart = 39;

  public static final int shiList = 40;

  public static final int shishi = 41;

  public static final int shishiAll = 42;

  public static final int shishiDynamic = 43;

  public static final int shishiSearch = 44;

  public static final int vicList = 45;

  public static final int visitySetting = 46;

  public static final int visitySettingEdit = 47;
}
