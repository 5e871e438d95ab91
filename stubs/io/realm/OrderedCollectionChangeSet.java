// Stand-in for Realm Java, which cannot run on the JVM: see Realm.java.
package io.realm;

/**
 * What one write changed in a live collection. Deletion ranges index the collection as it was
 * before the write; insertion and change ranges index it as it is after. An object that moved is
 * reported as a deletion and an insertion. Ranges are sorted by start index.
 */
public interface OrderedCollectionChangeSet {

    /**
     * Only range getters here; Realm's interface also has per-index arrays, getState and getError.
     */
    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    /**
     * A run of consecutive indices.
     */
    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public String toString() {
            return "startIndex: " + startIndex + ", length: " + length;
        }
    }
}
