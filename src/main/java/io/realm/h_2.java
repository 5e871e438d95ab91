/*
 * Subclass of a0 that passes its realm and null to a0's constructor.
 */
package io.realm;

class h_2 extends a0 {
  h_2(a realm) {
    super(realm, null);
  }
}
