/*
 * Checks that PhotoRepository's dictionary lookups read the dictionary stored in Realm. The test
 * first empties every DictionarieDao row, then stores four entries through DBUtils. It then asks
 * for one group by main code and for single entries by code. The expected results show that a
 * group query returns only the status-1 entries in the order they were stored, and that an unknown
 * code gives back an object whose name is null rather than a null result.
 */
package com.dy.com.dyapp.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dy.com.dyapp.views.Dictionaries;
import com.dy.lib_db.DBUtils;
import com.dy.lib_db.dao.DictionarieDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** The dictionary lookups screens make through PhotoRepository (e.g. the "sex" choices). */
@RunWith(RobolectricTestRunner.class)
public class PhotoRepositoryTest {

    /**
     * Builds a detached row with the five fields the lookups read; the status-0 row is the one the
     * group query is expected to leave out.
     */
    private static DictionarieDao entry(String key, String mainCode, String code, String name, int status) {
        DictionarieDao dao = new DictionarieDao();
        dao.setKey(key);
        dao.setMainCode(mainCode);
        dao.setCode(code);
        dao.setName(name);
        dao.setStatus(status);
        return dao;
    }

    @Test
    public void dictionaryChoicesAndSingleEntriesComeFromTheStoredDictionary() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Rows left in the default Realm by earlier tests are removed, so the counts below see
        // only the four entries written here.
        realm.delete(DictionarieDao.class);
        realm.commitTransaction();
        realm.close();
        DBUtils.getInstance().copyToRealmOrUpdate(Arrays.asList(
                entry("k1", "sex", "sex_1", "男", 1),
                entry("k2", "sex", "sex_2", "女", 1),
                entry("k3", "sex", "sex_9", "停用", 0),
                entry("k4", "nation", "nation_1", "汉族", 1)));

        // Three "sex" rows are stored but one has status 0, so two come back, in insertion order:
        // sex_1 and then sex_2.
        List<Dictionaries> sexes = PhotoRepository.getInstance().getDictionaries("sex");
        assertEquals(2, sexes.size());
        assertEquals("男", sexes.get(0).getName());
        assertEquals("sex_2", sexes.get(1).getCode());
        assertEquals("sex", sexes.get(1).getMainCode());

        assertEquals("汉族", PhotoRepository.getInstance().getDictionary("nation_1").getName());
        // An unknown code still yields a non-null object, so callers can call getName() without a
        // null check and get null.
        assertNull(PhotoRepository.getInstance().getDictionary("unknown").getName());
    }
}
