/*
 * Declares 37 String getters and 37 void setters that each take one String; no other types appear.
 */
package io.realm;

/**
 * Members are listed in name order, not grouped as getter and setter pairs. The interface itself
 * gives no link between a getter and a setter.
 */
public interface k0 {
    public void A2(String value);
    public String A3();
    public void B1(String value);
    public String D1();
    public void E1(String value);
    public void E2(String value);
    public String F3();
    public String F5();
    public void G1(String value);
    public void H4(String value);
    public String I6();
    public String J0();
    public void J5(String value);
    public String L7();
    public String N3();
    public void O1(String value);
    public void P3(String value);
    public void Q2(String value);
    public String Q7();
    public void R2(String value);
    public String R5();
    public void S4(String value);
    public void T1(String value);
    public String U2();
    public String U4();
    public String U6();
    public String U7();
    public void V7(String value);
    public String W();
    public void W1(String value);
    public String W2();
    public String W6();
    public String Y2();
    public void Y3(String value);
    public void Y4(String value);
    public void Y6(String value);
    public String Z2();
    public String Z6();
    public String a1();
    public void a7(String value);
    public void b8(String value);
    public String c();
    public void d(String value);
    public String d0();
    public String e4();
    public String f7();
    public void g1(String value);
    public String h1();
    public void h8(String value);
    public String i5();
    public String j4();
    public String j5();
    public void k1(String value);
    public void k4(String value);
    public void l6(String value);
    public void m7(String value);
    public String n1();
    public void o(String value);
    public void o2(String value);
    public String o3();
    public String p();
    public String r6();
    public void s0(String value);
    public void s2(String value);
    public String s7();
    public void t2(String value);
    public String t8();
    public void u0(String value);
    public void v(String value);
    public void v0(String value);
    public String w();
    public String w1();
    public void y4(String value);
    public void z6(String value);

}
