/*
 * Interface whose two methods each turn a g_2 into an Android View.
 */
package net.daum.mf.map.api;

import android.view.View;

public interface a {

    View a(g_2 poiItem);

    View b(g_2 poiItem);

}
