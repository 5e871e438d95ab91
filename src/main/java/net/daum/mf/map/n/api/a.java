/*
 * Holds a single eagerly created instance returned by a(); its b(Context) throws
 * IllegalArgumentException for any context that is not an Application.
 */
package net.daum.mf.map.n.api;

import android.app.Application;
import android.content.Context;

public final class a {

	private static final a a = new a();

	public static a a() {
		return a;
	}

	// Only an Application context is accepted
	public void b(Context context) {
		if (!(context instanceof Application)) {
			throw new IllegalArgumentException("Please set Applcation Context.");
		}
	}
}
