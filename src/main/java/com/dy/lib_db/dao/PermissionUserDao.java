/*
 * Stores in Realm one permission or module entry in a hierarchy, keyed by code and linked upward
 * through parentCode. Besides sequence, level and type numbers, it keeps display data (label,
 * picture URL and picture info, page name), routing and version strings, per-platform codes and
 * two flags, effect and selected. children and num are @Ignore, so a tree built by filling
 * children, or a count put into num, exists only on the Java objects and is never saved or
 * reloaded. Stored fields go through the realmGet$/realmSet$ accessors, while the two ignored ones
 * are read and written directly.
 */
package com.dy.lib_db.dao;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dy_lib_db_dao_PermissionUserDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PermissionUserDao extends RealmObject implements com_dy_lib_db_dao_PermissionUserDaoRealmProxyInterface {

    @Ignore
    private RealmList<PermissionUserDao> children; // 子项
    /**
     * code is the primary key, so at most one stored entry exists per code, and a managed entry's
     * code cannot be reassigned.
     */
    @PrimaryKey
    private String code;
    /**
     * parentCode is stored as given, and nothing here checks that an entry with that code exists.
     */
    private String parentCode; //父级code
    /**
     * sequence is a primitive int, so an entry saved without a value holds 0, the same as an entry
     * set to 0 on purpose.
     */
    private int sequence; //排序
    private int type;
    private String picUrl;
    /**
     * level is stored as given and is not derived from the depth of parentCode links, so the two
     * can disagree.
     */
    private int level;//当前级别
    private int xle;
    private String label;   //分类名称
    /**
     * id is a separate int and not the key, so only code is unique and several rows may share the
     * same id.
     */
    private int id;//模块id
    private String applicationType;
    private String versionNum;//版本号
    private String routerLink;//模块路由
    /**
     * effect is a primitive boolean, so an entry saved without setting it reads back as false.
     */
    private boolean effect;
    private String iosCode;
    /**
     * iosCode and androidCode are stored side by side on every row, and this class never chooses
     * between them.
     */
    private String androidCode;
    private String picInfo;
    private String pageName;
    private boolean selected; // 是否选中

    /**
     * num is not stored. It keeps whatever was set on this instance and is 0 on any object newly
     * read from Realm.
     */
    @Ignore
    private int num;

    public PermissionUserDao() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAndroidCode() {
        return realmGet$androidCode();
    }

    public String getApplicationType() {
        return realmGet$applicationType();
    }

    /**
     * Returns the in-memory list directly, without a realmGet$ accessor, so it is null until
     * setChildren is called on this same instance.
     */
    public RealmList<PermissionUserDao> getChildren() {
        return children;
    }

    public String getCode() {
        return realmGet$code();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getIosCode() {
        return realmGet$iosCode();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public int getLevel() {
        return realmGet$level();
    }

    /**
     * Reads the ignored field directly, so the value comes only from this instance and not from
     * the database.
     */
    public int getNum() {
        return num;
    }

    public String getPageName() {
        return realmGet$pageName();
    }

    public String getParentCode() {
        return realmGet$parentCode();
    }

    public String getPicInfo() {
        return realmGet$picInfo();
    }

    public String getPicUrl() {
        return realmGet$picUrl();
    }

    public String getRouterLink() {
        return realmGet$routerLink();
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    public int getType() {
        return realmGet$type();
    }

    public String getVersionNum() {
        return realmGet$versionNum();
    }

    public int getXle() {
        return realmGet$xle();
    }

    public boolean isEffect() {
        return realmGet$effect();
    }

    public boolean isSelected() {
        return realmGet$selected();
    }

    public void setAndroidCode(String androidCode) {
        realmSet$androidCode(androidCode);
    }

    public void setApplicationType(String applicationType) {
        realmSet$applicationType(applicationType);
    }

    public void setChildren(RealmList<PermissionUserDao> children) {
        this.children = children;
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setEffect(boolean effect) {
        realmSet$effect(effect);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setIosCode(String iosCode) {
        realmSet$iosCode(iosCode);
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPageName(String pageName) {
        realmSet$pageName(pageName);
    }

    public void setParentCode(String parentCode) {
        realmSet$parentCode(parentCode);
    }

    public void setPicInfo(String picInfo) {
        realmSet$picInfo(picInfo);
    }

    public void setPicUrl(String picUrl) {
        realmSet$picUrl(picUrl);
    }

    public void setRouterLink(String routerLink) {
        realmSet$routerLink(routerLink);
    }

    public void setSelected(boolean selected) {
        realmSet$selected(selected);
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setVersionNum(String versionNum) {
        realmSet$versionNum(versionNum);
    }

    public void setXle(int xle) {
        realmSet$xle(xle);
    }

    @Override
    public String realmGet$androidCode() {
        return androidCode;
    }

    @Override
    public String realmGet$applicationType() {
        return applicationType;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public boolean realmGet$effect() {
        return effect;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$iosCode() {
        return iosCode;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$pageName() {
        return pageName;
    }

    @Override
    public String realmGet$parentCode() {
        return parentCode;
    }

    @Override
    public String realmGet$picInfo() {
        return picInfo;
    }

    @Override
    public String realmGet$picUrl() {
        return picUrl;
    }

    @Override
    public String realmGet$routerLink() {
        return routerLink;
    }

    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$versionNum() {
        return versionNum;
    }

    @Override
    public int realmGet$xle() {
        return xle;
    }

    @Override
    public void realmSet$androidCode(String androidCode) {
        this.androidCode = androidCode;
    }

    @Override
    public void realmSet$applicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$effect(boolean effect) {
        this.effect = effect;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$iosCode(String iosCode) {
        this.iosCode = iosCode;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$pageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void realmSet$parentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    @Override
    public void realmSet$picInfo(String picInfo) {
        this.picInfo = picInfo;
    }

    @Override
    public void realmSet$picUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void realmSet$routerLink(String routerLink) {
        this.routerLink = routerLink;
    }

    @Override
    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$versionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    @Override
    public void realmSet$xle(int xle) {
        this.xle = xle;
    }
}
