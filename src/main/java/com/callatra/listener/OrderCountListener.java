/*
 * Callback that reports an integer count together with an integer position.
 */
package com.callatra.listener;

public interface OrderCountListener {
    void onCountChanged(int count, int position);
}
