// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

/**
 * Names the Realm to open. Two configurations with the same file name open the same content.
 */
public final class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;

    private RealmConfiguration(String realmFileName) {
        this.realmFileName = realmFileName;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the file name here; Realm's equals also compares the other settings, such
        // as schema version.
        return o instanceof RealmConfiguration && realmFileName.equals(((RealmConfiguration) o).realmFileName);
    }

    @Override
    public int hashCode() {
        return realmFileName.hashCode();
    }

    @Override
    public String toString() {
        return "realmFileName: " + realmFileName;
    }

    public static class Builder {
        private String fileName = DEFAULT_REALM_NAME;

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(fileName);
        }
    }
}
