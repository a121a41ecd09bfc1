// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.ImageDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_ImageDaoRealmProxyInterface {
    String realmGet$fileCode();
    int realmGet$id();
    boolean realmGet$isCanSee();
    boolean realmGet$isNet();
    String realmGet$locPath();
    String realmGet$url();
    void realmSet$fileCode(String fileCode);
    void realmSet$id(int id);
    void realmSet$isCanSee(boolean isCanSee);
    void realmSet$isNet(boolean isNet);
    void realmSet$locPath(String locPath);
    void realmSet$url(String url);
}
