/*
 * Wraps a local Realm database for permissions, dictionary entries, area codes, search history and
 * image records. initRealm must run before any method that calls Realm.getDefaultInstance. Each
 * such method opens the default Realm, does its work and closes it, so rows leave as copyFromRealm
 * copies that stay usable after close. Image lookup runs getImage, getImageEdit, loadImage,
 * saveImageUrlOrCode, a download and finally saveImage. uploadImage reports its outcome only
 * through an ImageEvent posted on EventBus.
 */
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
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type parameter only matters to the generic copy and query methods, since getInstance returns
 * the raw type.
 */
public class DBUtils<T extends RealmObject> {
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static DBUtils instance;

    private DBUtils() {
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static DBUtils getInstance() {
        if (instance == null) {
            instance = new DBUtils();
        }
        return instance;
    }


    /**
     * Deletes every PermissionUserDao row in one transaction, so isHasPre and isHasPreByStrs
     * return false for any code until permissions are stored again.
     */
    public void clearBtnPrem() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(PermissionUserDao.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Empties the history list of the key but keeps its HisStrDao row. A missing row or an already
     * empty list commits a transaction that changes nothing.
     */
    public void clearHistoryStrs(String key) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        HisStrDao strDao = realm.where(HisStrDao.class).equalTo("key", key).findFirst();
        if (strDao != null && strDao.getHistoryStrs() != null && strDao.getHistoryStrs().size() > 0) {
            strDao.getHistoryStrs().clear();
            realm.copyToRealmOrUpdate(strDao);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upserts by primary key, which Realm's copyToRealmOrUpdate requires the model class to
     * declare.
     */
    public void copyToRealmOrUpdate(final T objects) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        realm.commitTransaction();
        realm.close();

    }

    /**
     * Upserts the whole list inside one transaction.
     */
    public void copyToRealmOrUpdate(final List<T> objects) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(objects);
        realm.commitTransaction();
        realm.close();

    }

    /**
     * Returns all entries under the mainCode whatever their status, unlike getDictionByCode, which
     * drops status 0.
     */
    public List<DictionarieDao> getAllDictionByCode(String code) {
        ArrayList<DictionarieDao> stringList = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<DictionarieDao> pAreaDaos = realm.where
                (DictionarieDao.class).equalTo("mainCode", code).findAll();
        if (pAreaDaos != null && pAreaDaos.size() > 0) {
            for (int i = 0; i < pAreaDaos.size(); i++) {
                stringList.add(realm.copyFromRealm(pAreaDaos.get(i)));
            }
        }
        realm.close();
        return stringList;
    }

    /**
     * Collects the androidCode of each stored permission in query order, giving an empty list when
     * there are none.
     */
    public List<String> getAndroidCode() {
        List<String> androids = new ArrayList<String>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<PermissionUserDao> daos = realm.where(PermissionUserDao.class).findAll();
        if (daos != null) {
            for (int i = 0; i < daos.size(); i++) {
                androids.add(daos.get(i).getAndroidCode());
            }
        }
        realm.commitTransaction();
        realm.close();
        return androids;
    }


    /**
     * A blank parent or level leaves that filter out, so two blanks return every area. Each row is
     * copied out, so the list stays valid after close.
     */
    public List<DBAreaDao> getAreaByCode(String parent, String level) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<DBAreaDao> areaQuery = realm.where(DBAreaDao.class);
        if (!CommonUtils.isBlank(parent)) {
            areaQuery = areaQuery.equalTo("parent_id", parent);
        }
        if (!CommonUtils.isBlank(level)) {
            areaQuery = areaQuery.equalTo("level", level);
        }
        List<DBAreaDao> stringList = new ArrayList<>();
        if (areaQuery.findAll() != null && areaQuery.findAll().size() > 0) {
            for (int i = 0; i < areaQuery.findAll().size(); i++) {
                stringList.add(realm.copyFromRealm(areaQuery.findAll().get(i)));
            }
        }
        realm.close();
        return stringList;
    }

    /**
     * Gives "" when no area has this code.
     */
    public String getAreaNameByCode(String code) {
        String area_code = "";
        Realm realm = Realm.getDefaultInstance();
        DBAreaDao daos = realm.where(DBAreaDao.class)
                .equalTo("area_code", code)
                .findFirst();
        if (daos != null) {
            area_code = daos.getArea_name();
        }
        realm.close();
        return area_code;
    }

    /**
     * Returns a detached copy of the first row of ts whose field key equals value, or null when no
     * row matches.
     */
    public T getBeanByData(Class<T> ts, String key, String value) {
        Realm realm = Realm.getDefaultInstance();
        T result = null;
        T daos = realm.where(ts).equalTo(key, value).findFirst();
        if (daos != null) {
            result = realm.copyFromRealm(daos);
        }
        realm.close();
        return result;
    }

    /**
     * Returns every row of ts as detached copies, or an empty list, never null.
     */
    public List<T> getBeans(Class<T> ts) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<T> daos = realm.where(ts).findAll();
        ArrayList<T> ts1 = new ArrayList<>();
        if (daos != null && daos.size() > 0) {
            for (int i = 0; i < daos.size(); i++) {
                ts1.add(realm.copyFromRealm(daos.get(i)));
            }
        }
        realm.close();
        return ts1;
    }


    /**
     * Same as getAllDictionByCode except that entries whose status is 0 are left out.
     */
    public List<DictionarieDao> getDictionByCode(String code) {
        ArrayList<DictionarieDao> stringList = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<DictionarieDao> pAreaDaos = realm.where
                (DictionarieDao.class).equalTo("mainCode", code).notEqualTo("status", 0).findAll();
        if (pAreaDaos != null && pAreaDaos.size() > 0) {
            for (int i = 0; i < pAreaDaos.size(); i++) {
                stringList.add(realm.copyFromRealm(pAreaDaos.get(i)));
            }
        }
        realm.close();
        return stringList;
    }

    /**
     * Looks up one entry by its own code rather than its mainCode, and returns null when none
     * exists.
     */
    public DictionarieDao getDictionValueByCode(String code) {
        Realm realm = Realm.getDefaultInstance();
        DictionarieDao daos = realm.where
                (DictionarieDao.class).equalTo("code", code).findFirst();
        DictionarieDao pAreaDaos = null;
        if (daos != null) {
            pAreaDaos = realm.copyFromRealm(daos);
        }
        realm.close();
        return pAreaDaos;
    }

    /**
     * Returns element 0, which is the only element when the key was written by putHistoryOnlyStr.
     * Returns "" when there is no row or the list is empty.
     */
    public String getHistoryOnlyStr(String key) {
        String historyStrs = "";
        Realm realm = Realm.getDefaultInstance();
        HisStrDao daos = realm.where(HisStrDao.class).equalTo("key", key).findFirst();
        if (daos != null && daos.getHistoryStrs() != null && daos.getHistoryStrs().size() > 0) {
            historyStrs = daos.getHistoryStrs().get(0);
        }
        realm.close();
        return historyStrs;
    }

    /**
     * Copies the list in stored order, which is newest first when written by putHistoryStr.
     */
    public List<String> getHistoryStrs(String key) {
        Realm realm = Realm.getDefaultInstance();
        HisStrDao daos = realm.where(HisStrDao.class).equalTo("key", key).findFirst();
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
     * A blank code string returns an empty list before any split or query. Otherwise the lookup
     * may also start downloads.
     */
    public List<ImageDao> getImage(String photosCode, final List<PhotoesUrlDao> urlDaos) {
        if (CommonUtils.isBlank(photosCode)) return new ArrayList<>();
        return getImageEdit(photosCode, urlDaos, false);
    }

    /**
     * photosCode is a comma-separated list. Each token is matched in turn against fileCode, then
     * locPath, then url of stored ImageDao rows, and the first match wins. If the token also
     * matches a PhotoesUrlDao, its visibility is written to the row. For example, "a1,/x.jpg",
     * where neither is stored and only a1 is in urlDaos, gives an unsaved image holding a1's code
     * and url that is queued for download, plus an image whose locPath is "/x.jpg".
     */
    public List<ImageDao> getImageEdit(String photosCode, final List<PhotoesUrlDao> urlDaos, boolean isNotGet) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<ImageDao> images = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        // String.split drops trailing empty tokens but "" still yields one empty token, which
        // getImage keeps from arriving here.
        String[] codess = photosCode.split(",");
        if (codess != null && codess.length > 0) {
            for (int i = 0; i < codess.length; i++) {

                ImageDao daos = realm.where(ImageDao.class).equalTo("fileCode", codess[i]).findFirst();
                ImageDao daosLoc = realm.where(ImageDao.class).equalTo("locPath", codess[i]).findFirst();
                ImageDao daosUrl = realm.where(ImageDao.class).equalTo("url", codess[i]).findFirst();
                final PhotoesUrlDao photoesUrlDao = getPhotoesUrlDaoByCode(codess[i], urlDaos);
                if (daos != null) {
                    if (photoesUrlDao != null) {
                        // canSee becomes true only when isVisible equals 2, and the change is
                        // written back inside the open transaction.
                        daos.setCanSee(2 == photoesUrlDao.getIsVisible());
                        realm.copyToRealmOrUpdate(daos);
                    }
                    images.add(realm.copyFromRealm(daos));
                } else if (daosLoc != null) {
                    if (photoesUrlDao != null) {
                        daosLoc.setCanSee(2 == photoesUrlDao.getIsVisible());
                        realm.copyToRealmOrUpdate(daosLoc);
                    }
                    images.add(realm.copyFromRealm(daosLoc));
                } else if (daosUrl != null) {
                    if (photoesUrlDao != null) {
                        daosUrl.setCanSee(2 == photoesUrlDao.getIsVisible());
                        realm.copyToRealmOrUpdate(daosUrl);
                    }
                    images.add(realm.copyFromRealm(daosUrl));
                } else {
                    if (photoesUrlDao != null) {
                        // Not stored here; saveImageUrlOrCode stores a row for it later through
                        // loadImage.
                        ImageDao daoStr = new ImageDao();
                        daoStr.setFileCode(photoesUrlDao.getFileCode());
                        daoStr.setUrl(photoesUrlDao.getFilePath());
                        daoStr.setCanSee(2 == photoesUrlDao.getIsVisible());
                        images.add(daoStr);
                        // codes and urls are only ever filled together here, so index i of one
                        // pairs with index i of the other.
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
        realm.commitTransaction();
        realm.close();
        // Runs after commit and close because saveImageUrlOrCode begins its own transaction, and
        // Realm refuses a nested beginTransaction on the same thread. isNotGet true skips all
        // downloads.
        if (!isNotGet && urls.size() == codes.size()) {
            loadImage(urls, codes);
        }
        return images;
    }

    /**
     * Prefers the local path over the url for each image. Images with neither are skipped, so the
     * result can be shorter than the input.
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
     * A blank code returns null without querying.
     */
    public PermissionUserDao getPermissionByCode(String code) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        PermissionUserDao userDao = null;
        if (!CommonUtils.isBlank(code)) {
            PermissionUserDao daos = realm.where(PermissionUserDao.class).equalTo("code", code).findFirst();
            if (daos != null) {
                userDao = realm.copyFromRealm(daos);
            }
        }
        realm.commitTransaction();
        realm.close();
        return userDao;
    }

    /**
     * Linear scan in which an entry matches on either fileCode or filePath and the first hit wins.
     * code must be non-null because equals is called on it.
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
     * Returns detached copies of permissions whose parentCode is code. A blank code returns an
     * empty list.
     */
    public List<PermissionUserDao> getPermissionByParentCode(String code) {
        List<PermissionUserDao> userDaos = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (!CommonUtils.isBlank(code)) {
            // this account does not get these entries
            if ("10000000000".equals(Datas.USER_PHONE)) {
                // When Datas.USER_PHONE equals that literal, rows with any of these four
                // androidCode values are excluded.
                userDaos = realm.copyFromRealm(realm.where(PermissionUserDao.class).equalTo("parentCode", code)
                        .notEqualTo("androidCode", "tita_okr")
                        .notEqualTo("androidCode", "moxueyuan")
                        .notEqualTo("androidCode", "work_oa")
                        .notEqualTo("androidCode", "use_ehrm").findAll());
            } else {
                userDaos = realm.copyFromRealm(realm.where(PermissionUserDao.class).equalTo("parentCode", code).findAll());

            }
        }
        realm.commitTransaction();
        realm.close();
        return userDaos;
    }

    /**
     * Must run before any method that opens the default Realm. With deleteRealmIfMigrationNeeded,
     * a schema change wipes the stored permissions, history and images instead of migrating them.
     */
    public void initRealm(Context context) {
        Realm.init(context);
        // Realm 数据库配置
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("dyapp.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        //将Realm的配置应用于默认领域
        Realm.setDefaultConfiguration(config);
    }

    /**
     * True when any stored permission has androidCode equal to code. A blank code gives false.
     */
    public boolean isHasPre(String code) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        boolean isHas = false;
        if (!CommonUtils.isBlank(code) && realm.where(PermissionUserDao.class).equalTo("androidCode", code)
                .findFirst() != null) {
            isHas = true;
        }
        realm.commitTransaction();
        realm.close();
        return isHas;
    }

    /**
     * Stops at the first code found. A null or empty array gives false.
     */
    public boolean isHasPreByStrs(String[] codes) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        boolean isHas = false;
        if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; i++) {
                if (realm.where(PermissionUserDao.class).equalTo("androidCode", codes[i])
                        .findFirst() != null) {
                    isHas = true;
                    break;
                }
            }
        }
        realm.commitTransaction();
        realm.close();
        return isHas;
    }

    /**
     * Keeps a single string per key by clearing the list before adding. A blank key or value
     * writes nothing.
     */
    public void putHistoryOnlyStr(String key, String historyStr) {
        if (!CommonUtils.isBlank(historyStr) && !CommonUtils.isBlank(key)) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            HisStrDao daos = realm.where(HisStrDao.class).equalTo("key", key).findFirst();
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
            realm.copyToRealmOrUpdate(daos);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Keeps a newest-first list without duplicates. For example, ["b","a"] plus "a" becomes
     * ["a","b"]. The list has no length limit.
     */
    public void putHistoryStr(String key, String historyStr) {
        if (!CommonUtils.isBlank(historyStr) && !CommonUtils.isBlank(key)) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            HisStrDao daos = realm.where(HisStrDao.class).equalTo("key", key).findFirst();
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
            realm.copyToRealmOrUpdate(daos);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Stores the downloaded path as locPath on the row whose fileCode is code. If no such row
     * exists, nothing is written.
     */
    public void saveImage(String url, String newPath, String code) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ImageDao daos = realm.where(ImageDao.class).equalTo("fileCode", code).findFirst();
        if (daos != null) {
            daos.setLocPath(newPath);
            realm.copyToRealmOrUpdate(daos);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Both lists must be non-empty and of equal size, or nothing is stored. New ids continue the
     * counter kept in the KeyDao named Datas.IMAGE_KEY: a stored value of 5 and two urls give ids
     * 6 and 7 and save 7. With no counter row, numbering starts at 1.
     */
    public void saveImageUrlOrCode(List<String> photosCode, List<String> codes) {
        if (photosCode != null && codes != null && photosCode.size() > 0 && codes.size() > 0 && photosCode.size() == codes.size()) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            final KeyDao keyDao = realm.where(KeyDao.class).equalTo("keyName", Datas.IMAGE_KEY).findFirst();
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
                daos.setLocPath("");
                daos.setFileCode(codes.get(i));
                daos.setNet(true);
                daos.setUrl(photosCode.get(i));
                realm.copyToRealmOrUpdate(daos);
            }
            keyDaoSave.setKeyValue(longKey);
            realm.copyToRealmOrUpdate(keyDaoSave);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Rows are stored before downloading so that saveImage can find them by fileCode when each
     * download finishes. A failed download leaves locPath as "".
     */
    private void loadImage(final List<String> urls, final List<String> fileCodes) {
        if (urls != null && urls.size() > 0) {
            saveImageUrlOrCode(urls, fileCodes);
            for (int i = 0; i < urls.size(); i++) {
                // Copied into a final local so the callback pairs the url with the fileCode at the
                // same index.
                final int finalI = i;
                NetManage.getInstance().postTaskDownImageBack("downUrl" + urls.get(i), urls.get(i), new NetManage.OnRequestCallBack() {
                    @Override
                    public void onError(String s) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // s is the local path handed to the success callback, which becomes the
                        // row's locPath.
                        DBUtils.this.saveImage(urls.get(finalI), s, fileCodes.get(finalI));
                    }
                });
            }
        }

    }

    /**
     * context is cast to Activity and to BaseActivity, so it must be both. Success posts an
     * ImageEvent carrying fileCode, filePath and true. Every failure hides the dialog, shows a
     * toast and posts an empty event with false, while the success branch leaves the dialog as it
     * is.
     */
    public void uploadImage(final Context context, String TAG, List<String> path) {
        NetManage.getInstance().uploadImage((Activity) context, TAG, path, new NetManage.OnRequestCallBack() {
            @Override
            public void onError(String s) {
                ((BaseActivity) context).hideDialog();
                ToastUtils.show(context, s);
                EventBus.getDefault().post(new ImageEvent("", "", false));
            }

            @Override
            public void onSuccess(String s) {
                // The response is parsed first as Basebean to check the result flag, then again as
                // UploadImageBean to read the file data.
                Basebean basebean = GsonProvider.fromJson(s, Basebean.class);
                if (basebean == null || !basebean.isResult()) {
                    ((BaseActivity) context).hideDialog();
                    ToastUtils.show(context, basebean != null ? basebean.getMsg() : "");
                    EventBus.getDefault().post(new ImageEvent("", "", false));
                    return;
                }
                UploadImageBean imageBean = GsonProvider.fromJson(s, UploadImageBean.class);
                if (imageBean.getData() != null) {
                    EventBus.getDefault().post(new ImageEvent(imageBean.getData().getFileCode(), imageBean.getData().getFilePath(), true));
                } else {
                    ((BaseActivity) context).hideDialog();
                    ToastUtils.show(context, basebean.getMsg());
                    EventBus.getDefault().post(new ImageEvent("", "", false));
                }
            }
        });
    }

}
