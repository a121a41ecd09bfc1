// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.PhotoesUrlDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_PhotoesUrlDaoRealmProxyInterface {
    String realmGet$fileCode();
    String realmGet$filePath();
    int realmGet$isVisible();
    String realmGet$tip();
    void realmSet$fileCode(String fileCode);
    void realmSet$filePath(String filePath);
    void realmSet$isVisible(int isVisible);
    void realmSet$tip(String tip);
}
