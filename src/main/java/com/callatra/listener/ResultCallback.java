/*
 * Two-outcome callback: onSuccess gets a result string, onFailure a message.
 */
package com.callatra.listener;

public interface ResultCallback {
    void onSuccess(String result);
    void onFailure(String message);
}
