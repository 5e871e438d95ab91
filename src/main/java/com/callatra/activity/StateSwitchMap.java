/*
 * Maps Events.EventType ordinals to switch case numbers 1 to 4; types not set here stay 0, and
 * sizing by values() keeps every ordinal in range.
 */
package com.callatra.activity;

import com.callatra.session.Events;

/**
 * 이벤트 종류별 switch 분기 번호.
 */
public final class StateSwitchMap {

	public static final int[] EVENT_TYPE_CASES = new int[Events.EventType.values().length];

	static {
		EVENT_TYPE_CASES[Events.EventType.BrSelectChange.ordinal()] = 1;
		EVENT_TYPE_CASES[Events.EventType.Loading.ordinal()] = 2;
		EVENT_TYPE_CASES[Events.EventType.StList.ordinal()] = 3;
		EVENT_TYPE_CASES[Events.EventType.MainNotify.ordinal()] = 4;
	}
}
