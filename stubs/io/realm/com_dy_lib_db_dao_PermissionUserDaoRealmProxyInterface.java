// Stand-in for the interface Realm's annotation processor generates for com.dy.lib_db.dao.PermissionUserDao:
// the realmGet$/realmSet$ field accessors of that model (the DAO implements them on its fields).
package io.realm;

public interface com_dy_lib_db_dao_PermissionUserDaoRealmProxyInterface {
    String realmGet$androidCode();
    String realmGet$applicationType();
    String realmGet$code();
    boolean realmGet$effect();
    int realmGet$id();
    String realmGet$iosCode();
    String realmGet$label();
    int realmGet$level();
    String realmGet$pageName();
    String realmGet$parentCode();
    String realmGet$picInfo();
    String realmGet$picUrl();
    String realmGet$routerLink();
    boolean realmGet$selected();
    int realmGet$sequence();
    int realmGet$type();
    String realmGet$versionNum();
    int realmGet$xle();
    void realmSet$androidCode(String androidCode);
    void realmSet$applicationType(String applicationType);
    void realmSet$code(String code);
    void realmSet$effect(boolean effect);
    void realmSet$id(int id);
    void realmSet$iosCode(String iosCode);
    void realmSet$label(String label);
    void realmSet$level(int level);
    void realmSet$pageName(String pageName);
    void realmSet$parentCode(String parentCode);
    void realmSet$picInfo(String picInfo);
    void realmSet$picUrl(String picUrl);
    void realmSet$routerLink(String routerLink);
    void realmSet$selected(boolean selected);
    void realmSet$sequence(int sequence);
    void realmSet$type(int type);
    void realmSet$versionNum(String versionNum);
    void realmSet$xle(int xle);
}
