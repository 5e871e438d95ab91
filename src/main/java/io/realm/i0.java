/*
 * Seven String getters and seven setters, which h0 implements over the ConfigDB columns.
 */
package io.realm;

public interface i0 {
  String A1();

  String B5();

  String C8();

  void F7(String value);

  void G(String value);

  void P2(String value);

  String a();

  void b(String value);

  void f3(String value);

  String h();

  String j3();

  void l(String value);

  void m3(String value);

  String s();
}
