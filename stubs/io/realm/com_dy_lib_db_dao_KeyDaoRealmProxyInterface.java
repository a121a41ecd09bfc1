// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.KeyDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_KeyDaoRealmProxyInterface {
    String realmGet$keyName();
    int realmGet$keyValue();
    void realmSet$keyName(String keyName);
    void realmSet$keyValue(int keyValue);
}
