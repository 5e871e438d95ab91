/*
 * Describes a change set as three arrays of index ranges, plus the b states INITIAL, UPDATE and
 * ERROR.
 */
package io.realm;

import java.util.Locale;

public interface j_2 {

    a[] a();

    a[] b();

    a[] c();

    /**
     * Identifies a consecutive range of item indices.
     */
    class a {
        public final int a;
        public final int b;

        public a(int startIndex, int length) {
            this.a = startIndex;
            this.b = length;
        }

        @Override
        public String toString() {
            // The English locale keeps the number format independent of the default locale.
            return String.format(Locale.ENGLISH, "startIndex: %d, length: %d", a, b);
        }
    }

    enum b {
        INITIAL,

        UPDATE,

        ERROR;
    }
}
