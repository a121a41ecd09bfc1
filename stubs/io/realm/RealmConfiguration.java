// Stand-in for Realm Java (io.realm.RealmConfiguration): names the store a Realm opens.
package io.realm;

public class RealmConfiguration {
    /** The store's name: Realms opened with equal names share one store. */
    final String realmFileName;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.fileName;
    }

    public static class Builder {
        private String fileName = Realm.DEFAULT_REALM_NAME;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        /** An in-memory store never holds an older schema, so there is nothing to delete. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
