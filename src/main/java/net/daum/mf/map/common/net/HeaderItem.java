/*
 * A mutable header entry with a name, a value and whether it is added alongside earlier values or
 * replaces them; HttpRequest treats a null action as replace.
 */
package net.daum.mf.map.common.net;

public class HeaderItem implements NameValue {

	static public enum HeaderAction { ADD, SET }	
	
	public HeaderAction action = null;
	public String name = "";
	public String value = "";	
	public HeaderAction getAction() { return action; }
	public String getName() { return name; }
	public String getValue() { return value; }

	public HeaderItem() {
	}

	public HeaderItem(HeaderAction action, String name, String value) {
		this.action = action;
		this.name = name;
		this.value = value;
	}
}
