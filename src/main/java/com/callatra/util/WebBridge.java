/*
 * Connects one WebView to its page in both directions through a single ResultCallback: page
 * messages arrive as onSuccess text, and main-frame load errors arrive as onFailure. init must run
 * before openUrl, because a JavaScript interface added to a WebView appears only in pages loaded
 * after it is added. Calls into the page go through runScript, which, like postMessage, moves to
 * the main thread first.
 */
package com.callatra.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callatra.listener.ResultCallback;
import com.o2osys.baro_manager.R;

import java.nio.charset.StandardCharsets;

/**
 * 웹뷰와 웹페이지 사이의 연결.
 * A page talks to the app by calling window.MannaApp.postMessage(jsonText) with a command
 * ({"cmd": .., "data": ..}); each command reaches the callback's onSuccess on the main thread.
 * A page that fails to load reaches onFailure with a message. The app calls page functions with
 * runScript.
 */
public class WebBridge {

    /** 페이지에서 부르는 자바스크립트 객체 이름 */
    public static final String JS_INTERFACE = "MannaApp";

    private final Activity activity;
    private final WebView webView;
    private final ResultCallback callback;

    public WebBridge(Activity activity, WebView webView, ResultCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }

    /**
     * 웹뷰 설정. Scripts and DOM storage on, the page interface added, load errors of the page
     * itself (not of its images) reported.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");

        // Only methods marked @JavascriptInterface are visible to the page, so postMessage is the
        // page's one entry point.
        webView.addJavascriptInterface(new PageInterface(), JS_INTERFACE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The request may be null here; a null request counts as the main page failing,
                // while failures of subresources are ignored.
                if (request == null || request.isForMainFrame()) {
                    callback.onFailure(activity.getString(R.string.webview_connect_error));
                }
            }
        });
    }

    /**
     * 페이지 열기. Empty postData opens url with GET; otherwise postData
     * ("a=1&b=2", already URL-encoded) is posted to it.
     */
    public void openUrl(String url, String postData) {
        if (StringUtils.hasText(postData)) {
            // The bytes form the request body unchanged, which is why postData must already be
            // URL-encoded.
            webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 페이지 뒤로가기. False when the page has no history left, so the host closes instead.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 페이지 함수 실행, e.g. "fncDvryTypeChange('B001', 'D01')".
     */
    public void runScript(String script) {
        // evaluateJavascript must be called on the UI thread; with a null result callback, the
        // script's return value is dropped.
        activity.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }

    /**
     * Called by the page on a WebView thread; the command goes on on the main thread.
     */
    public class PageInterface {
        @JavascriptInterface
        public void postMessage(String message) {
            // The text is passed on exactly as received; reading cmd and data is left to the
            // callback.
            activity.runOnUiThread(() -> callback.onSuccess(message));
        }
    }
}
