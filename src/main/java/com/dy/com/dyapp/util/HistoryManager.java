/*
 * Keeps a list of recent search texts for each key in the default Realm. saveHistory reads the
 * list, moves the text to the front and writes the whole list back; clearHistory writes an empty
 * list. Every call opens and closes its own Realm, so Realm must be initialised first.
 */
package com.dy.com.dyapp.util;

import com.dy.com.dyapp.dao.HistoryStrDao;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Search history of a screen, kept in the Realm store as one HistoryStrDao per key: the newest
 * search first, each text once.
 */
public class HistoryManager {

    private static HistoryManager instance;

    public static synchronized HistoryManager getInstance() {
        if (instance == null) {
            instance = new HistoryManager();
        }
        return instance;
    }

    public List<String> getHistory(String key) {
        List<String> history = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        HistoryStrDao dao = realm.where(HistoryStrDao.class).equalTo("key", key).findFirst();
        if (dao != null && dao.getHistoryStrs() != null) {
            // Copied into a plain list because the managed list can no longer be read once the
            // Realm is closed below.
            history.addAll(dao.getHistoryStrs());
        }
        realm.close();
        return history;
    }

    public void saveHistory(String key, String text) {
        if (AppUtils.isEmpty(key) || AppUtils.isEmpty(text)) {
            return;
        }
        List<String> history = getHistory(key);
        // Removing any earlier copy before inserting at 0 keeps each text once, e.g. [b, a] plus a
        // gives [a, b].
        history.remove(text);
        history.add(0, text);
        write(key, history);
    }

    public void clearHistory(String key) {
        write(key, new ArrayList<String>());
    }

    private void write(String key, List<String> history) {
        HistoryStrDao dao = new HistoryStrDao();
        dao.setKey(key);
        RealmList<String> strs = new RealmList<>();
        strs.addAll(history);
        dao.setHistoryStrs(strs);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Stores the detached object, replacing the stored entry with the same key and so the
        // whole list.
        realm.copyToRealmOrUpdate(dao);
        realm.commitTransaction();
        realm.close();
    }
}
