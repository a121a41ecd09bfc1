// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.CompanyDeptDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_CompanyDeptDaoRealmProxyInterface {
    String realmGet$code();
    String realmGet$iconUrl();
    String realmGet$label();
    String realmGet$leaf();
    String realmGet$orgType();
    String realmGet$parentCode();
    void realmSet$code(String code);
    void realmSet$iconUrl(String iconUrl);
    void realmSet$label(String label);
    void realmSet$leaf(String leaf);
    void realmSet$orgType(String orgType);
    void realmSet$parentCode(String parentCode);
}
