// Stand-in for Realm Java (io.realm.RealmList): the list type of stored models. A managed object's
// list is the stored list itself, so changing it in a transaction changes what is stored.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
