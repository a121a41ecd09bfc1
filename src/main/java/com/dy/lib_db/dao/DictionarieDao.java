/*
 * Stores one selectable list entry in Realm: a unique key, a type and a sub-code, a main code, an
 * int status and a display name. isSelect marks the entry as chosen in a list. Because it is
 * @Ignore, it lives only on the Java instance and is never written to or read back from Realm. The
 * two-argument constructor builds a code and name pair with no key.
 */
package com.dy.lib_db.dao;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_DictionarieDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

// 下拉列表数据
public class DictionarieDao extends RealmObject implements com_dy_lib_db_dao_DictionarieDaoRealmProxyInterface {

    @PrimaryKey
    private String key;  //主键
    private String type; // 类别
    private String code; // 子类别
    private String mainCode; // 主码
    /**
     * status is a primitive int, so an entry whose status was never set holds 0, not null.
     */
    private int status; // 状态
    /**
     * Realm ignores isSelect, so its getter and setter touch the field directly instead of using
     * realmGet$/realmSet$. Any object newly returned by a query starts with it false.
     */
    @Ignore
    private boolean isSelect; // 下拉选中状态
    private String name;

    public DictionarieDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getMainCode() {
        return realmGet$mainCode();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getType() {
        return realmGet$type();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setMainCode(String mainCode) {
        realmSet$mainCode(mainCode);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Sets only code and name. key, type and mainCode stay null and status stays 0, so the object
     * has no primary key value until setKey is called.
     */
    public DictionarieDao(String code, String name) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$code(code);
        this.realmSet$name(name);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$mainCode() {
        return mainCode;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$mainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
