// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.BtnPermissionDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_BtnPermissionDaoRealmProxyInterface {
    String realmGet$code();
    String realmGet$name();
    String realmGet$parent_code();
    void realmSet$code(String code);
    void realmSet$name(String name);
    void realmSet$parent_code(String parent_code);
}
