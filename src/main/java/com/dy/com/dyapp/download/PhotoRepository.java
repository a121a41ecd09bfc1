/*
 * Singleton repository that joins the app's area and dictionary tables, read through DBUtils, with
 * ImageDao records stored in Realm. Image methods take strings that may be a file code, a local
 * path or a URL, and try each field in turn. queryImages merges stored records with server
 * PhotoesUrlDao entries. For server images it does not know, saveUrlMappings first creates
 * records, and then each finished download writes its local path back through updateLocPath.
 * saveUploadResult and saveUrlMappings share one id counter kept in the KeyDao row named
 * Datas.IMAGE_KEY. Each Realm method opens the default instance, works inside one transaction and
 * closes it before returning.
 */
package com.dy.com.dyapp.download;

import com.dy.com.dyapp.base.BaseBean;
import com.dy.com.dyapp.dao.AreaDao;
import com.dy.com.dyapp.data.Datas;
import com.dy.com.dyapp.util.AppUtils;
import com.dy.com.dyapp.mainapp.bean.photo.KeyDao;
import com.dy.com.dyapp.mainapp.bean.photo.PhotoesUrlDao;
import com.dy.lib_db.bean.UploadImageBean;
import com.dy.com.dyapp.views.Dictionaries;
import com.dy.com.dyapp.views.image.ImageDao;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DBAreaDao;
import com.dy.lib_db.dao.DictionarieDao;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PhotoRepository {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static PhotoRepository instance = new PhotoRepository();

    private PhotoRepository() {
    }

    public static PhotoRepository getInstance() {
        return instance;
    }

    /**
     * 获取区域下一级的信息
     */
    public List<AreaDao> getAreas(String parentId, String level) {
        // Each DBAreaDao row is copied into a new AreaDao; a null or empty query result gives an
        // empty list, never null.
        List<AreaDao> areas = new ArrayList<>();

        List<DBAreaDao> dbAreaDaos = DBUtils.getInstance().getAreaByCode(parentId, level);

        if (dbAreaDaos != null && dbAreaDaos.size() > 0) {
            for (int i = 0; i < dbAreaDaos.size(); i++) {
                AreaDao areaDao = new AreaDao();
                areaDao.setArea_code(dbAreaDaos.get(i).getArea_code());
                areaDao.setArea_name(dbAreaDaos.get(i).getArea_name());
                areaDao.setLevel(dbAreaDaos.get(i).getLevel());
                areaDao.setParent_id(dbAreaDaos.get(i).getParent_id());
                areas.add(areaDao);
            }
        }
        return areas;
    }

    public String getAreaName(String area_codel) {
        return DBUtils.getInstance().getAreaNameByCode(area_codel);
    }

    /**
     * 获取数字字典下一级的信息
     */
    public List<Dictionaries> getDictionaries(String parentId) {
        // Same copying as getAreas; a null or empty lookup returns an empty list.
        List<Dictionaries> dictionaries = new ArrayList<>();

        List<DictionarieDao> dictionarieDaos = DBUtils.getInstance().getDictionByCode(parentId);

        if (dictionarieDaos != null && dictionarieDaos.size() > 0) {
            for (int i = 0; i < dictionarieDaos.size(); i++) {
                Dictionaries dictionarie = new Dictionaries();
                dictionarie.setCode(dictionarieDaos.get(i).getCode());
                dictionarie.setMainCode(dictionarieDaos.get(i).getMainCode());
                dictionarie.setName(dictionarieDaos.get(i).getName());
                dictionaries.add(dictionarie);
            }
        }
        return dictionaries;
    }

    public Dictionaries getDictionary(String code) {
        DictionarieDao dictionarieDao = DBUtils.getInstance().getDictionValueByCode(code);

        // An empty Dictionaries, not null, is returned when no row matches the code.
        Dictionaries dictionarie = new Dictionaries();
        if (dictionarieDao != null) {
            dictionarie.setCode(dictionarieDao.getCode());
            dictionarie.setMainCode(dictionarieDao.getMainCode());
            dictionarie.setName(dictionarieDao.getName());
        }
        return dictionarie;
    }

    /**
     * 根据返回的图片信息，进行本地数据库的匹配和保存
     */
    public List<ImageDao> getImages(String photoes, List<PhotoesUrlDao> filePaths) {
        // An empty string returns an empty list before Realm is opened; otherwise queryImages runs
        // with isQuery false, so unknown server images are downloaded.
        if (AppUtils.isEmpty(photoes))
            return new ArrayList<>();

        return queryImages(photoes, filePaths, false);
    }

    public List<String> getFileCodes(List<String> photoes) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<String> codes = new ArrayList<>();
        if (photoes != null && photoes.size() > 0) {
            for (int j = 0; j < photoes.size(); j++) {
                // Each entry is matched against locPath, then fileCode, then url, and the first
                // hit wins. Entries with no match add nothing, so the result can be shorter than
                // the input and positions may not line up.
                ImageDao imgDao1 = realm.where(ImageDao.class).equalTo("locPath", photoes.get(j)).findFirst();
                ImageDao imgDao2 = realm.where(ImageDao.class).equalTo("fileCode", photoes.get(j)).findFirst();
                ImageDao imgDao3 = realm.where(ImageDao.class).equalTo("url", photoes.get(j)).findFirst();
                if (imgDao1 != null) {
                    codes.add(imgDao1.getFileCode());
                } else if (imgDao2 != null) {
                    codes.add(imgDao2.getFileCode());
                } else if (imgDao3 != null) {
                    codes.add(imgDao3.getFileCode());
                }
            }
        }
        realm.commitTransaction();
        realm.close();
        return codes;
    }

    /**
     * 将图片的本地路径或网络地址转换成list格式
     */
    public List<String> getPhotoPaths(List<ImageDao> photoes) {
        List<String> photoPaths = new ArrayList<>();

        if (photoes != null && photoes.size() > 0) {
            for (int i = 0; i < photoes.size(); i++) {
                // The local path is preferred over the URL; records holding neither are skipped.
                if (!AppUtils.isEmpty(photoes.get(i).getLocPath())) {
                    photoPaths.add(photoes.get(i).getLocPath());
                } else if (!AppUtils.isEmpty(photoes.get(i).getUrl())) {
                    photoPaths.add(photoes.get(i).getUrl());
                }
            }
        }
        return photoPaths;
    }

    /**
     * 根据图片路径或文件码获取网络地址
     */
    public List<String> getPhotoUrls(List<String> photoes) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<String> photoUrls = new ArrayList<>();

        if (photoes != null && photoes.size() > 0) {
            for (int j = 0; j < photoes.size(); j++) {
                ImageDao imgDao1 = realm.where(ImageDao.class).equalTo("locPath", photoes.get(j)).findFirst();
                ImageDao imgDao2 = realm.where(ImageDao.class).equalTo("fileCode", photoes.get(j)).findFirst();
                ImageDao imgDao3 = realm.where(ImageDao.class).equalTo("url", photoes.get(j)).findFirst();
                if (imgDao1 != null) {
                    // Whatever url the matched record holds is added, even if it has not been
                    // uploaded yet.
                    photoUrls.add(imgDao1.getUrl());
                } else if (imgDao2 != null) {
                    photoUrls.add(imgDao2.getUrl());
                } else if (imgDao3 != null) {
                    photoUrls.add(imgDao3.getUrl());
                }
            }
        }
        realm.commitTransaction();
        realm.close();
        return photoUrls;
    }

    /**
     * 查询数据库中保存的图片信息，未保存的网络图片会下载到本地
     */
    public List<ImageDao> queryImages(String keyFileCodes, List<PhotoesUrlDao> filePaths, boolean isQuery) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<ImageDao> filterPhotoPaths = new ArrayList<>();
        List<String> fileCodes = new ArrayList<>();
        List<String> urls = new ArrayList<String>();

        // For example, "A1,/sdcard/p.jpg" gives two tokens. Each token is tried as fileCode, then
        // locPath, then url, and findUrlDao looks for a server entry by file code or path.
        String[] split = keyFileCodes.split(",");
        if (split != null && split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                ImageDao imgDao1 = realm.where(ImageDao.class).equalTo("fileCode", split[i]).findFirst();
                ImageDao imgDao2 = realm.where(ImageDao.class).equalTo("locPath", split[i]).findFirst();
                ImageDao imgDao3 = realm.where(ImageDao.class).equalTo("url", split[i]).findFirst();
                PhotoesUrlDao just = findUrlDao(split[i], filePaths);

                if (imgDao1 != null) {//根据fileCode判断图片是否存在
                    if (just != null) {
                        boolean isCanSee = true;
                        // The image is visible only when the server entry's isVisible equals 2;
                        // any other value hides it.
                        if (2 != just.getIsVisible()) {
                            isCanSee = false;
                        }
                        imgDao1.setCanSee(isCanSee);
                        realm.copyToRealmOrUpdate(imgDao1);
                    }

                    // A detached copy goes into the result so it stays readable after
                    // realm.close().
                    filterPhotoPaths.add(realm.copyFromRealm(imgDao1));
                } else if (imgDao2 != null) {//根据本地图片路径查询
                    if (just != null) {
                        boolean isCanSee = true;

                        if (2 != just.getIsVisible()) {
                            isCanSee = false;
                        }
                        imgDao2.setCanSee(isCanSee);
                        realm.copyToRealmOrUpdate(imgDao2);
                    }
                    filterPhotoPaths.add(realm.copyFromRealm(imgDao2));
                } else if (imgDao3 != null) {//根据网络图片地址查询
                    if (just != null) {
                        boolean isCanSee = true;
                        if (2 != just.getIsVisible()) {
                            isCanSee = false;
                        }
                        imgDao3.setCanSee(isCanSee);
                        realm.copyToRealmOrUpdate(imgDao3);
                    }
                    filterPhotoPaths.add(realm.copyFromRealm(imgDao3));
                } else {
                    // The token is not stored anywhere. If there is a server entry, it becomes an
                    // unsaved ImageDao holding its URL and is queued for download; a token with no
                    // server entry is kept as a bare local path.
                    if (just != null) {
                        ImageDao imageDao = new ImageDao();
                        imageDao.setFileCode(just.getFileCode());
                        imageDao.setUrl(just.getFilePath());
                        boolean isCanSee = true;
                        if (2 != just.getIsVisible()) {
                            isCanSee = false;
                        }
                        imageDao.setCanSee(isCanSee);
                        filterPhotoPaths.add(imageDao);
                        fileCodes.add(just.getFileCode());
                        urls.add(just.getFilePath());
                    } else {
                        ImageDao imageDao = new ImageDao();
                        imageDao.setLocPath(split[i]);
                        filterPhotoPaths.add(imageDao);
                    }
                }
            }
        }
        realm.commitTransaction();
        realm.close();

        // Downloads start only after the transaction commits and only when isQuery is false; the
        // two lists are filled together above.
        if (!isQuery && urls.size() == fileCodes.size()) {
            downloadUrls(urls, fileCodes);
        }
        return filterPhotoPaths;
    }

    /**
     * Returns the first entry whose fileCode or filePath equals the token, or null when none
     * matches or filePaths is null or empty.
     */
    private PhotoesUrlDao findUrlDao(String split, List<PhotoesUrlDao> filePaths) {
        if (filePaths != null && filePaths.size() > 0) {
            for (int i = 0; i < filePaths.size(); i++) {
                if (split.equals(filePaths.get(i).getFileCode())) {
                    return filePaths.get(i);
                } else if (split.equals(filePaths.get(i).getFilePath())) {
                    return filePaths.get(i);
                }
            }
        }

        return null;
    }

    private void downloadUrls(final List<String> urls, final List<String> fileCodes) {
        if (urls != null && urls.size() > 0) {

            // Records are created before any download starts, so that updateLocPath, which looks
            // them up by fileCode, finds a row when each download finishes.
            saveUrlMappings(urls, fileCodes);

            for (int i = 0; i < urls.size(); i++) {
                final int index = i;
                // The request tag is "downUrl" plus the URL. index is captured so each callback
                // updates its own URL and file code. Errors are ignored, which leaves locPath as
                // the empty string set by saveUrlMappings.
                HttpHelper.getInstance().downloadImageBase64("downUrl" + urls.get(i), urls.get(i), new HttpHelper.ResultCallback() {
                    @Override
                    public void onSuccess(String locPath) {
                        updateLocPath(urls.get(index), locPath, fileCodes.get(index));
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
    }

    public void updateLocPath(String url, String locPath, String fileCode) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Only the first record with this fileCode is updated; if none exists, the local path is
        // not stored.
        ImageDao imageDao = realm.where(ImageDao.class).equalTo("fileCode", fileCode).findFirst();
        if (imageDao != null) {
            imageDao.setLocPath(locPath);
            realm.copyToRealmOrUpdate(imageDao);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Uploads the local paths of every ImageDao whose isNet is false, then stores the codes the
     * server returns. When nothing is pending, it reports success at once without a request.
     */
    private void uploadImages(String key, final HttpHelper.ResultCallback callback) {
        List<ImageDao> imageDaos = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ImageDao> imgDaos = realm.where(ImageDao.class).equalTo("isNet", Boolean.FALSE).findAll();
        if (imgDaos != null) {
            // The results are copied out before the Realm is closed, so the list can be used in
            // the async upload callback.
            imageDaos = realm.copyFromRealm(imgDaos);
        }
        realm.commitTransaction();
        realm.close();

        if (imageDaos != null && imageDaos.size() > 0) {
            final List<String> paths = new ArrayList<>();
            for (int i = 0; i < imageDaos.size(); i++) {
                paths.add(imageDaos.get(i).getLocPath());
            }
            HttpHelper.getInstance().uploadImageBack2("IMAGE" + key, paths, new HttpHelper.ResultCallback() {
                @Override
                public void onSuccess(String bean) {
                    // The reply is parsed twice: first as BaseBean to read result, then as
                    // UploadImageBean for the file codes.
                    BaseBean basebean = GsonUtils.fromJson2(bean, BaseBean.class);

                    if (basebean.isResult()) {
                        UploadImageBean imageBean = GsonUtils.fromJson2(bean, UploadImageBean.class);
                        saveUploadResult(paths, imageBean);
                        callback.onSuccess("");
                    } else {
                        callback.onError("上传图片失败");
                    }

                }

                @Override
                public void onError(String msg) {
                    callback.onError(msg);
                }
            });
        } else {
            callback.onSuccess("");
        }
    }

    public void saveUploadResult(final List<String> photoes, UploadImageBean uploadImageBean) {
        // A null or empty list returns before any Realm work.
        if (photoes == null || photoes.size() == 0) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        KeyDao keyDao1 = realm.where(KeyDao.class).equalTo("keyName",
                Datas.IMAGE_KEY).findFirst();
        // key holds the highest id handed out so far. Each new record takes key+1, and the final
        // value is saved back, so ids keep rising across calls.
        int key = 0;
        if (keyDao1 != null) {
            key = keyDao1.getKeyValue();
        } else {
            keyDao1 = new KeyDao();
            keyDao1.setKeyName(Datas.IMAGE_KEY);
        }

        /************判断是否上传成功*************/
        boolean success = false;
        if (uploadImageBean != null && uploadImageBean.isResult()) {
            success = true;
        }
        // These are placeholders of matching length; they are replaced by the server lists only on
        // success.
        String[] fileCodes = new String[photoes.size()];
        String[] filePaths = new String[photoes.size()];
        if (success) {
            UploadImageBean.DataBean data = uploadImageBean.getData();
            // The reply carries comma-separated lists matched to photoes by position. For example,
            // fileCode "a,b" for two paths gives "a" to the first path and "b" to the second.
            fileCodes = data.getFileCode().split(",");
            filePaths = data.getFilePath().split(",");
        }
        if (photoes.size() > 0) {
            for (int i = 0; i < photoes.size(); i++) {
                ImageDao imgDao1 = realm.where(ImageDao.class).equalTo("locPath", photoes.get(i)).findFirst();
                ImageDao imgDao2 = realm.where(ImageDao.class).equalTo("fileCode", photoes.get(i)).findFirst();
                ImageDao imgDao3 = realm.where(ImageDao.class).equalTo("url", photoes.get(i)).findFirst();

                ImageDao image = null;
                if (imgDao1 != null) {
                    image = imgDao1;
                } else if (imgDao2 != null) {//数据库中已存在
                    image = imgDao2;
                } else if (imgDao3 != null) {
                    image = imgDao3;
                } else {
                    // A path that is not yet stored becomes a new record with isNet false, which
                    // is what uploadImages selects as pending.
                    image = new ImageDao();
                    image.setLocPath(photoes.get(i));
                    image.setNet(false);//网络地址未知
                    key++;
                    image.setId(key);
                }

                if (success) {
                    // Codes are applied only when both lists have exactly one entry per photo;
                    // otherwise the records are saved without them.
                    if (fileCodes.length == photoes.size() && filePaths.length == photoes.size()) {
                        image.setNet(true);
                        image.setFileCode(fileCodes[i]);//文件唯一码
                        image.setUrl(filePaths[i]);//网络地址
                    }

                }
                realm.copyToRealmOrUpdate(image);
            }

            // The counter is saved in the same transaction as the records that used it.
            keyDao1.setKeyValue(key);
            realm.copyToRealmOrUpdate(keyDao1);
        }

        realm.commitTransaction();
        realm.close();
    }

    public void saveUrlMappings(final List<String> urls, List<String> fileCodes) {
        // Lists must be non-null, non-empty and equal in size, because entries are paired by
        // index.
        if (urls == null || fileCodes == null || urls.size() <= 0 || fileCodes.size() <= 0 || urls.size() != fileCodes.size())
            return;

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        KeyDao keyDao1 = realm.where(KeyDao.class).equalTo("keyName",
                Datas.IMAGE_KEY).findFirst();
        int key = 0;
        if (keyDao1 != null) {
            key = keyDao1.getKeyValue();
        } else {
            keyDao1 = new KeyDao();
            keyDao1.setKeyName(Datas.IMAGE_KEY);
        }

        // Each URL is saved as a new ImageDao with the next id; existing records with the same
        // fileCode are not looked up first.
        for (int i = 0; i < urls.size(); i++) {
            ImageDao image = new ImageDao();
            key++;
            image.setId(key);
            // The local path stays empty until a finished download fills it through updateLocPath.
            image.setLocPath("");//本地图片地址置空
            image.setFileCode(fileCodes.get(i));//文件唯一码
            image.setNet(true);//已有网络地址
            image.setUrl(urls.get(i));//网络地址
            realm.copyToRealmOrUpdate(image);
        }

        keyDao1.setKeyValue(key);
        realm.copyToRealmOrUpdate(keyDao1);

        realm.commitTransaction();
        realm.close();
    }

}
