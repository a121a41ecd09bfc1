package com.dy.lib_db;

import android.app.Activity;
import android.content.Context;

import app.util.GsonProvider;
import app.util.CommonUtils;
import com.dy.com.dyapp.util.ToastUtils;

import com.dy.lib_base.BaseActivity;
import com.dy.lib_base.Basebean;
import com.dy.lib_db.bean.UploadImageBean;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.lib_db.dao.DictionarieDao;
import com.dy.lib_db.dao.HisStrDao;
import com.dy.lib_db.dao.ImageDao;
import com.dy.lib_db.dao.KeyDao;
import com.dy.lib_db.dao.PermissionUserDao;
import com.dy.lib_db.dao.PhotoesUrlDao;
import com.dy.lib_db.event.ImageEvent;
import com.dy.lib_global.Datas;
import com.dy.lib_net.NetManage;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.a1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Realm helpers. Every method opens the default Realm itself and closes it before returning, so
 * callers never hold an open instance.
 */
public class DBUtils<T extends a1> {
    private static DBUtils instance;

    private DBUtils() {
    }

    /**
     * The instance is created on the first call and shared afterwards. The raw return type leaves
     * T unchecked for callers.
     */
    public static DBUtils getInstance() {
        if (instance == null) {
            instance = new DBUtils();
        }
        return instance;
    }


    public void clearBtnPrem() {
        Realm realm = Realm.A0();
        realm.d();
        realm.T0(PermissionUserDao.class).W().n();
        realm.j();
        realm.close();
    }

    /**
     * Nothing is written when the key is unknown or its list is already empty. The entry itself is
     * kept, now holding an empty list.
     */
    public void clearHistoryStrs(String key) {
        Realm realm = Realm.A0();
        realm.d();
        HisStrDao strDao = realm.T0(HisStrDao.class).J("key", key).g0();
        if (strDao != null && strDao.getHistoryStrs() != null && strDao.getHistoryStrs().size() > 0) {
            strDao.getHistoryStrs().clear();
            realm.X(strDao);
        }
        realm.j();
        realm.close();
    }

    public void copyToRealmOrUpdate(final T objects) {
        Realm realm = Realm.A0();
        realm.d();
        realm.X(objects);
        realm.j();
        realm.close();

    }

    public void copyToRealmOrUpdate(final List<T> objects) {
        Realm realm = Realm.A0();
        realm.d();
        realm.Y(objects);
        realm.j();
        realm.close();

    }

    public List<DictionarieDao> getAllDictionByCode(String code) {
        ArrayList<DictionarieDao> stringList = new ArrayList<>();
        Realm realm = Realm.A0();
        RealmResults<DictionarieDao> pAreaDaos = realm.T0
                (DictionarieDao.class).J("mainCode", code).W();
        if (pAreaDaos != null && pAreaDaos.size() > 0) {
            for (int i = 0; i < pAreaDaos.size(); i++) {
                stringList.add(realm.Q(pAreaDaos.get(i)));
            }
        }
        realm.close();
        return stringList;
    }

    public List<String> getAndroidCode() {
        List<String> androids = new ArrayList<String>();
        Realm realm = Realm.A0();
        realm.d();
        List<PermissionUserDao> daos = realm.T0(PermissionUserDao.class).W();
        if (daos != null) {
            for (int i = 0; i < daos.size(); i++) {
                androids.add(daos.get(i).getAndroidCode());
            }
        }
        realm.j();
        realm.close();
        return androids;
    }


    /**
     * A blank parent or level drops that filter, so with both blank every area is returned.
     */
    public List<DBAreaDao> getAreaByCode(String parent, String level) {
        Realm realm = Realm.A0();
        RealmQuery<DBAreaDao> areaQuery = realm.T0(DBAreaDao.class);
        if (!CommonUtils.isBlank(parent)) {
            areaQuery = areaQuery.J("parent_id", parent);
        }
        if (!CommonUtils.isBlank(level)) {
            areaQuery = areaQuery.J("level", level);
        }
        List<DBAreaDao> stringList = new ArrayList<>();
        if (areaQuery.W() != null && areaQuery.W().size() > 0) {
            for (int i = 0; i < areaQuery.W().size(); i++) {
                stringList.add(realm.Q(areaQuery.W().get(i)));
            }
        }
        realm.close();
        return stringList;
    }

    /**
     * Returns an empty string when no row has this area_code.
     */
    public String getAreaNameByCode(String code) {
        String area_code = "";
        Realm realm = Realm.A0();
        DBAreaDao daos = realm.T0(DBAreaDao.class)
                .J("area_code", code)
                .g0();
        if (daos != null) {
            area_code = daos.getArea_code();
        }
        realm.close();
        return area_code;
    }

    /**
     * Returns null when no row matches key and value.
     */
    public T getBeanByData(Class<T> ts, String key, String value) {
        Realm realm = Realm.A0();
        T result = null;
        T daos = realm.T0(ts).J(key, value).g0();
        if (daos != null) {
            result = realm.Q(daos);
        }
        realm.close();
        return result;
    }

    public List<T> getBeans(Class<T> ts) {
        Realm realm = Realm.A0();
        RealmResults<T> daos = realm.T0(ts).W();
        ArrayList<T> ts1 = new ArrayList<>();
        if (daos != null && daos.size() > 0) {
            for (int i = 0; i < daos.size(); i++) {
                ts1.add(realm.Q(daos.get(i)));
            }
        }
        realm.close();
        return ts1;
    }


    /**
     * Same lookup as getAllDictionByCode, with one added condition on status and 0.
     */
    public List<DictionarieDao> getDictionByCode(String code) {
        ArrayList<DictionarieDao> stringList = new ArrayList<>();
        Realm realm = Realm.A0();
        RealmResults<DictionarieDao> pAreaDaos = realm.T0
                (DictionarieDao.class).J("mainCode", code).g1("status", 0).W();
        if (pAreaDaos != null && pAreaDaos.size() > 0) {
            for (int i = 0; i < pAreaDaos.size(); i++) {
                stringList.add(realm.Q(pAreaDaos.get(i)));
            }
        }
        realm.close();
        return stringList;
    }

    public DictionarieDao getDictionValueByCode(String code) {
        Realm realm = Realm.A0();
        DictionarieDao daos = realm.T0
                (DictionarieDao.class).J("code", code).g0();
        DictionarieDao pAreaDaos = null;
        if (daos != null) {
            pAreaDaos = realm.Q(daos);
        }
        realm.close();
        return pAreaDaos;
    }

    /**
     * Returns only the first stored entry. Gives an empty string when the key or its list is
     * missing or empty.
     */
    public String getHistoryOnlyStr(String key) {
        String historyStrs = "";
        Realm realm = Realm.A0();
        HisStrDao daos = realm.T0(HisStrDao.class).J("key", key).g0();
        if (daos != null && daos.getHistoryStrs() != null && daos.getHistoryStrs().size() > 0) {
            historyStrs = daos.getHistoryStrs().get(0);
        }
        realm.close();
        return historyStrs;
    }

    /**
     * Entries are copied into a plain list while the Realm is open, so the result can still be
     * read after close.
     */
    public List<String> getHistoryStrs(String key) {
        Realm realm = Realm.A0();
        HisStrDao daos = realm.T0(HisStrDao.class).J("key", key).g0();
        List<String> historyStrs = new ArrayList<>();
        if (daos != null && daos.getHistoryStrs() != null && daos.getHistoryStrs().size() > 0) {
            for (int i = 0; i < daos.getHistoryStrs().size(); i++) {
                historyStrs.add(daos.getHistoryStrs().get(i));
            }
        }
        realm.close();
        return historyStrs;
    }

    /**
     * A blank code string yields an empty list here. getImageEdit itself would throw at split on a
     * null one.
     */
    public List<ImageDao> getImage(String photosCode, final List<PhotoesUrlDao> urlDaos) {
        if (CommonUtils.isBlank(photosCode)) return new ArrayList<>();
        return getImageEdit(photosCode, urlDaos, false);
    }

    /**
     * Each comma-separated token is looked up as fileCode, then locPath, then url, and the first
     * hit wins. For "a,b" the result has two entries in that order. Passing isNotGet as true skips
     * the downloads.
     */
    public List<ImageDao> getImageEdit(String photosCode, final List<PhotoesUrlDao> urlDaos, boolean isNotGet) {
        Realm realm = Realm.A0();
        realm.d();
        List<ImageDao> images = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        String[] codess = photosCode.split(",");
        if (codess != null && codess.length > 0) {
            for (int i = 0; i < codess.length; i++) {

                ImageDao daos = realm.T0(ImageDao.class).J("fileCode", codess[i]).g0();
                ImageDao daosLoc = realm.T0(ImageDao.class).J("locPath", codess[i]).g0();
                ImageDao daosUrl = realm.T0(ImageDao.class).J("url", codess[i]).g0();
                final PhotoesUrlDao photoesUrlDao = getPhotoesUrlDaoByCode(codess[i], urlDaos);
                // canSee becomes true only when the matching PhotoesUrlDao has isVisible 2.
                // Without a match the stored flag is left unchanged.
                if (daos != null) {
                    if (photoesUrlDao != null) {
                        daos.setCanSee(2 == photoesUrlDao.getIsVisible());
                        realm.X(daos);
                    }
                    images.add(realm.Q(daos));
                } else if (daosLoc != null) {
                    if (photoesUrlDao != null) {
                        daosLoc.setCanSee(2 == photoesUrlDao.getIsVisible());
                        realm.X(daosLoc);
                    }
                    images.add(realm.Q(daosLoc));
                } else if (daosUrl != null) {
                    if (photoesUrlDao != null) {
                        daosUrl.setCanSee(2 == photoesUrlDao.getIsVisible());
                        realm.X(daosUrl);
                    }
                    images.add(realm.Q(daosUrl));
                } else {
                    // Unknown token. With a matching PhotoesUrlDao it becomes an unsaved entry
                    // whose code and path are queued for download. Without one, the token is kept
                    // as a local path.
                    if (photoesUrlDao != null) {
                        ImageDao daoStr = new ImageDao();
                        daoStr.setFileCode(photoesUrlDao.getFileCode());
                        daoStr.setUrl(photoesUrlDao.getFilePath());
                        daoStr.setCanSee(2 == photoesUrlDao.getIsVisible());
                        images.add(daoStr);
                        codes.add(photoesUrlDao.getFileCode());
                        urls.add(photoesUrlDao.getFilePath());
                    } else {
                        ImageDao daoStr = new ImageDao();
                        daoStr.setLocPath(codess[i]);
                        images.add(daoStr);
                    }
                }
            }
        }
        realm.j();
        realm.close();
        // Queued entries are stored and downloaded through loadImage only after this Realm is
        // closed.
        if (!isNotGet && urls.size() == codes.size()) {
            loadImage(urls, codes);
        }
        return images;
    }

    /**
     * locPath is preferred over url. An entry with both blank is dropped, so the result can be
     * shorter than the input; order is kept.
     */
    public List<String> getImageStr(List<ImageDao> daos) {
        List<String> images = new ArrayList<>();
        if (daos != null && daos.size() > 0) {
            for (int i = 0; i < daos.size(); i++) {
                if (!CommonUtils.isBlank(daos.get(i).getLocPath())) {
                    images.add(daos.get(i).getLocPath());
                } else if (!CommonUtils.isBlank(daos.get(i).getUrl())) {
                    images.add(daos.get(i).getUrl());
                }
            }
        }
        return images;
    }

    /**
     * Returns null for a blank code or when nothing matches.
     */
    public PermissionUserDao getPermissionByCode(String code) {
        Realm realm = Realm.A0();
        realm.d();
        PermissionUserDao userDao = null;
        if (!CommonUtils.isBlank(code)) {
            PermissionUserDao daos = realm.T0(PermissionUserDao.class).J("code", code).g0();
            if (daos != null) {
                userDao = realm.Q(daos);
            }
        }
        realm.j();
        realm.close();
        return userDao;
    }

    /**
     * Returns the first entry, in list order, whose fileCode or filePath equals code. code must
     * not be null.
     */
    private PhotoesUrlDao getPhotoesUrlDaoByCode(String code, List<PhotoesUrlDao> urlDaos) {
        if (urlDaos != null && urlDaos.size() > 0) {
            for (int i = 0; i < urlDaos.size(); i++) {
                if (code.equals(urlDaos.get(i).getFileCode())) {
                    return urlDaos.get(i);
                }
                if (code.equals(urlDaos.get(i).getFilePath())) {
                    return urlDaos.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty list for a blank code.
     */
    public List<PermissionUserDao> getPermissionByParentCode(String code) {
        List<PermissionUserDao> userDaos = new ArrayList<>();
        Realm realm = Realm.A0();
        realm.d();
        if (!CommonUtils.isBlank(code)) {
            // this account does not get these entries
            if ("10000000000".equals(Datas.USER_PHONE)) {
                userDaos = realm.S(realm.T0(PermissionUserDao.class).J("parentCode", code)
                        .j1("androidCode", "tita_okr")
                        .j1("androidCode", "moxueyuan")
                        .j1("androidCode", "work_oa")
                        .j1("androidCode", "use_ehrm").W());
            } else {
                userDaos = realm.S(realm.T0(PermissionUserDao.class).J("parentCode", code).W());

            }
        }
        realm.j();
        realm.close();
        return userDaos;
    }

    /**
     * Must run before the other methods. They all open Realm without passing a configuration, so
     * they depend on the default set here, which uses the file dyapp.realm.
     */
    public void initRealm(Context context) {
        Realm.I0(context);
        // Realm 数据库配置
        RealmConfiguration config = new RealmConfiguration.Builder()
                .o("dyapp.realm")
                .g()
                .c();
        //将Realm的配置应用于默认领域
        Realm.R0(config);
    }

    /**
     * False for a blank code. True when any row has this androidCode.
     */
    public boolean isHasPre(String code) {
        Realm realm = Realm.A0();
        realm.d();
        boolean isHas = false;
        if (!CommonUtils.isBlank(code) && realm.T0(PermissionUserDao.class).J("androidCode", code)
                .g0() != null) {
            isHas = true;
        }
        realm.j();
        realm.close();
        return isHas;
    }

    /**
     * True as soon as one code has a row. A null or empty array gives false.
     */
    public boolean isHasPreByStrs(String[] codes) {
        Realm realm = Realm.A0();
        realm.d();
        boolean isHas = false;
        if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; i++) {
                if (realm.T0(PermissionUserDao.class).J("androidCode", codes[i])
                        .g0() != null) {
                    isHas = true;
                    break;
                }
            }
        }
        realm.j();
        realm.close();
        return isHas;
    }

    /**
     * Keeps exactly one entry per key, the latest. A blank key or text writes nothing.
     */
    public void putHistoryOnlyStr(String key, String historyStr) {
        if (!CommonUtils.isBlank(historyStr) && !CommonUtils.isBlank(key)) {
            Realm realm = Realm.A0();
            realm.d();
            HisStrDao daos = realm.T0(HisStrDao.class).J("key", key).g0();
            if (daos != null) {
                if (daos.getHistoryStrs() != null) {
                    daos.getHistoryStrs().clear();
                    daos.getHistoryStrs().add(0, historyStr);
                } else {
                    RealmList<String> strings = new RealmList<>();
                    strings.add(historyStr);
                    daos.setHistoryStrs(strings);
                }
            } else {
                daos = new HisStrDao();
                daos.setKey(key);
                RealmList<String> strings = new RealmList<>();
                strings.add(historyStr);
                daos.setHistoryStrs(strings);
            }
            realm.X(daos);
            realm.j();
            realm.close();
        }
    }

    /**
     * Newest first, without duplicates: with [b, a], putting a gives [a, b]. The list has no size
     * limit. A blank key or text writes nothing.
     */
    public void putHistoryStr(String key, String historyStr) {
        if (!CommonUtils.isBlank(historyStr) && !CommonUtils.isBlank(key)) {
            Realm realm = Realm.A0();
            realm.d();
            HisStrDao daos = realm.T0(HisStrDao.class).J("key", key).g0();
            if (daos != null) {
                if (daos.getHistoryStrs() != null) {
                    if (daos.getHistoryStrs().contains(historyStr)) {
                        daos.getHistoryStrs().remove(historyStr);
                    }
                    daos.getHistoryStrs().add(0, historyStr);
                } else {
                    RealmList<String> strings = new RealmList<>();
                    strings.add(historyStr);
                    daos.setHistoryStrs(strings);
                }
            } else {
                daos = new HisStrDao();
                daos.setKey(key);
                RealmList<String> strings = new RealmList<>();
                strings.add(historyStr);
                daos.setHistoryStrs(strings);
            }
            realm.X(daos);
            realm.j();
            realm.close();
        }
    }

    /**
     * Only updates an existing row with this fileCode. An unknown code writes nothing.
     */
    public void saveImage(String url, String newPath, String code) {
        Realm realm = Realm.A0();
        realm.d();
        ImageDao daos = realm.T0(ImageDao.class).J("fileCode", code).g0();
        if (daos != null) {
            daos.setLocPath(newPath);
            realm.X(daos);
        }
        realm.j();
        realm.close();
    }

    /**
     * Both lists must be non-empty and the same size, or nothing is written. Row ids come from a
     * counter kept in KeyDao under Datas.IMAGE_KEY. With the counter at 5 and three urls, the rows
     * get ids 6, 7 and 8, and 8 is saved. A missing counter starts at 0.
     */
    public void saveImageUrlOrCode(List<String> photosCode, List<String> codes) {
        if (photosCode != null && codes != null && photosCode.size() > 0 && codes.size() > 0 && photosCode.size() == codes.size()) {
            Realm realm = Realm.A0();
            realm.d();
            final KeyDao keyDao = realm.T0(KeyDao.class).J("keyName", Datas.IMAGE_KEY).g0();
            int longKey = 0;
            KeyDao keyDaoSave = null;
            if (keyDao != null) {
                keyDaoSave = keyDao;
                longKey = keyDao.getKeyValue();
            } else {
                keyDaoSave = new KeyDao();
                keyDaoSave.setKeyName(Datas.IMAGE_KEY);
            }

            for (int i = 0; i < photosCode.size(); i++) {
                longKey += 1;
                ImageDao daos = new ImageDao();
                daos.setId(longKey);
                // locPath stays empty until the download finishes, so getImageStr falls back to
                // url.
                daos.setLocPath("");
                daos.setFileCode(codes.get(i));
                daos.setNet(true);
                daos.setUrl(photosCode.get(i));
                realm.X(daos);
            }
            // Saved after the loop so the next call continues from the last id used.
            keyDaoSave.setKeyValue(longKey);
            realm.X(keyDaoSave);
            realm.j();
            realm.close();
        }
    }

    /**
     * Rows are stored first so that saveImage can find each fileCode when its download returns.
     * Each request is tagged "downUrl" followed by the url.
     */
    private void loadImage(final List<String> urls, final List<String> fileCodes) {
        if (urls != null && urls.size() > 0) {
            saveImageUrlOrCode(urls, fileCodes);
            for (int i = 0; i < urls.size(); i++) {
                // The index is captured per iteration so each result is paired with its own url
                // and fileCode.
                final int finalI = i;
                NetManage.getInstance().postTaskDownImageBack("downUrl" + urls.get(i), urls.get(i), new NetManage.OnRequestCallBack() {
                    // A failed download leaves locPath empty, so the url stays in use.
                    @Override
                    public void onError(String s) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        DBUtils.this.saveImage(urls.get(finalI), s, fileCodes.get(finalI));
                    }
                });
            }
        }

    }

    /**
     * context must be a BaseActivity, since it is cast to both Activity and BaseActivity. Every
     * failure hides the dialog, shows a message and posts an ImageEvent with empty strings and
     * false.
     */
    public void uploadImage(final Context context, String TAG, List<String> path) {
        NetManage.getInstance().uploadImage((Activity) context, TAG, path, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String s) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.show(context, s);
                EventBus.f().o(new ImageEvent("", "", false));
            }

            @Override
            public void onSuccess(String s) {
                // First parsed as Basebean to read result and msg. A null parse shows an empty
                // message.
                Basebean basebean = GsonProvider.fromJson(s, Basebean.class);
                if (basebean == null || !basebean.isResult()) {
                    ((BaseActivity) context).hideDialog();
                    ToastUtils.show(context, basebean != null ? basebean.getMsg() : "");
                    EventBus.f().o(new ImageEvent("", "", false));
                    return;
                }
                // Parsed a second time to read the data part. A missing data object counts as a
                // failure.
                UploadImageBean imageBean = GsonProvider.fromJson(s, UploadImageBean.class);
                if (imageBean.getData() != null) {
                    EventBus.f().o(new ImageEvent(imageBean.getData().getFileCode(), imageBean.getData().getFilePath(), true));
                } else {
                    ((BaseActivity) context).hideDialog();
                    ToastUtils.show(context, basebean.getMsg());
                    EventBus.f().o(new ImageEvent("", "", false));
                }
            }
        });
    }

}
