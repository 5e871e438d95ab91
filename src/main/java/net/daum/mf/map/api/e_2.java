/*
 * An empty public class declaring no fields, constructors or methods.
 */
package net.daum.mf.map.api;

public class e_2 {
}
