package com.callatra.activity;

import com.callatra.common.AppEvent;

/**
 * 이벤트 종류별 switch 분기 번호.
 */
public final class StateSwitchMap {

	/**
	 * Indexed by ordinal. Types left unset stay 0, which matches no case.
	 */
	public static final int[] EVENT_TYPE_CASES = new int[AppEvent.Type.values().length];

	static {
		EVENT_TYPE_CASES[AppEvent.Type.BrSelectChange.ordinal()] = 1;
		EVENT_TYPE_CASES[AppEvent.Type.Loading.ordinal()] = 2;
		EVENT_TYPE_CASES[AppEvent.Type.StList.ordinal()] = 3;
		EVENT_TYPE_CASES[AppEvent.Type.MainNotify.ordinal()] = 4;
	}
}
