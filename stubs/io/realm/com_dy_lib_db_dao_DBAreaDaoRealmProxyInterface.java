// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.DBAreaDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_DBAreaDaoRealmProxyInterface {
    String realmGet$area_code();
    String realmGet$area_name();
    String realmGet$level();
    String realmGet$parent_id();
    boolean realmGet$selected();
    void realmSet$area_code(String area_code);
    void realmSet$area_name(String area_name);
    void realmSet$level(String level);
    void realmSet$parent_id(String parent_id);
    void realmSet$selected(boolean selected);
}
