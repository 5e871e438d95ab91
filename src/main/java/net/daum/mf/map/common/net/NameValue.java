/*
 * A name and value pair, read by FormEncoder to build a query string.
 */
package net.daum.mf.map.common.net;

public interface NameValue {
    public String getName();
    public String getValue();
}
