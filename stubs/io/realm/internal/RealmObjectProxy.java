// Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): the interface of the generated proxy
// classes of managed objects. The in-memory store of this stand-in makes no proxies, so the DAOs'
// "this instanceof RealmObjectProxy" checks are always false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
