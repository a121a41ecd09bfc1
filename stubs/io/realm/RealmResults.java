// Stand-in for Realm Java (io.realm.RealmResults): the live list of a query's managed matches; it
// is worked out again whenever the store has changed since it was last read.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> snapshot;
    private int snapshotVersion;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> current() {
        int version = realm.store().version();
        if (snapshot == null || version != snapshotVersion) {
            snapshot = query.evaluate();
            snapshotVersion = version;
        }
        return snapshot;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** Deletes every match from the store; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkWrite();
        List<E> rows = current();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            realm.store().delete(row);
        }
        return true;
    }
}
