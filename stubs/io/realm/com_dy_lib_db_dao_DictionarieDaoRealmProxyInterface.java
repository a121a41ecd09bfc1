// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.DictionarieDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_DictionarieDaoRealmProxyInterface {
    String realmGet$code();
    String realmGet$key();
    String realmGet$mainCode();
    String realmGet$name();
    int realmGet$status();
    String realmGet$type();
    void realmSet$code(String code);
    void realmSet$key(String key);
    void realmSet$mainCode(String mainCode);
    void realmSet$name(String name);
    void realmSet$status(int status);
    void realmSet$type(String type);
}
