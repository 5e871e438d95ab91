package net.daum.mf.map.common.net;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Each call gets a new HttpRequest, so the status and stream always belong to the latest request.
 */
public class NetworkRequest {

    static {
        new ThreadPoolExecutor(2, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
    }

    HttpRequest connection;    

    private void ensureConnection() {
        // A new HttpRequest per call: its headers would otherwise be sent again on every later call.
        connection = new HttpRequest();
    }

    /**
     * The headers go with this call only. The result is false if get returns false or throws.
     */
    private boolean doRequest(String url, Map<String, String> headers) {
        ensureConnection();
        if (headers != null) {
            for (String key : headers.keySet()) {
                connection.addHeader(key, headers.get(key));
            }
        }
        connection.setUserAgent(UserAgent.getUserAgent());
        boolean success = false;
        try {
            // blocking호출 동기적으로 수행
            success = connection.get(url, null);
        } catch (Exception ex) {
            // Appending "" logs a null message as the text "null".
            Log.e(NetworkRequest.class.getName(), ex.getMessage() + "");
        }
        return success;
    }

    /**
     * Returns -1 before any request, or 0 if the response code could not be read.
     */
    public int getStatusCode() {
        if (connection == null) {
            return -1;
        }
        return connection.getResponseCode();
    }  
    
    /**
     * Returns null if no request was made or reading failed. Errors are logged rather than thrown.
     */
    public InputStream getResponseStream() throws IllegalStateException, IOException {
        InputStream ret = null;
        if (connection == null) {
            return ret;
        }
        try {
            ret = connection.getResponseStream();
        } catch (Exception ex) {
            Log.e(NetworkRequest.class.getName(), ex.getMessage() + "");
        }
        return ret;
    }
    
    public boolean get(String url) {
        return doRequest(url, null);
    }
    
    public boolean getWithParams(String url, Map<String, String> headers) {
        return doRequest(url, headers);
    }
    
}
