// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.HisStrDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_HisStrDaoRealmProxyInterface {
    RealmList realmGet$historyStrs();
    String realmGet$key();
    void realmSet$historyStrs(RealmList historyStrs);
    void realmSet$key(String key);
}
