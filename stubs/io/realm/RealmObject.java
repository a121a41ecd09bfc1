// Stand-in for Realm Java (io.realm.RealmObject): the base of stored models. An object is managed
// while it belongs to a store (returned by a query or an upsert); otherwise it is a plain object.
package io.realm;

public abstract class RealmObject {
    /** The store holding this object, or null for an unmanaged object. Transient so Gson skips it. */
    transient RealmStore realmStore;
}
