/*
 * Performs one HTTP request per execute over HttpURLConnection. It opens a connection to the
 * escaped URL, applies keep-alive, timeouts, cookie, user agent and stored headers, optionally
 * writes a form body, and connects. The connection field is shared with the response getters,
 * which read the status code lazily once per execute and choose the body or error stream from it.
 * So get must succeed before getResponseCode or getResponseStream, and each new get replaces the
 * connection they read.
 */
package net.daum.mf.map.common.net;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

public class HttpRequest {

    private List<NameValue> params;
    private HttpURLConnection connection;    
    /**
     * Timeouts are in milliseconds: 30 s to connect and 60 s per read.
     */
    private int connectTimeout = 30000; 
    private int readTimeout = 60000; 
    boolean keepAlive = true;
    private int responseCode;
    private boolean responseFetched = false;
    /**
     * Headers live as long as this instance and are applied again on every execute.
     */
    private List<HeaderItem> headers = new ArrayList<HeaderItem>();
    protected String userAgent;

    private void fetchResponseCode() {
        if (responseFetched) {
            return;
        }
        // Marked as fetched before the call, so a failing getResponseCode is not retried and the
        // code stays 0.
        responseFetched = true;
        responseCode = 0;
        HttpURLConnection someConn = connection;
        try {
            responseCode = someConn.getResponseCode(); // blocking 호출
        } catch (IOException e) {
        }        
    }

    private boolean execute(String method, String url, String acceptCookie) throws SSLException {    	
        // Clears the cached status so the getters read the new connection.
        responseFetched = false;        
        boolean ret = false;
        try {
            // Percent-encodes non-ASCII characters as UTF-8 bytes, e.g. é becomes %C3%A9.
            String normalizedURL = URI.create(url).toASCIIString(); // escaping url
            URL theURL = new URL(normalizedURL);
            connection = (HttpURLConnection) theURL.openConnection();
            HttpURLConnection conn = connection;            
            conn.setRequestMethod(method);
            if (keepAlive)
                conn.setRequestProperty("connection", "Keep-Alive");
            else
                conn.setRequestProperty("connection", "Close");
            // Must come after openConnection, because applyTimeouts sets the timeouts on the
            // connection field.
            applyTimeouts(getConnectTimeout(), getReadTimeout());
            if (!TextUtils.isEmpty(acceptCookie)) {
                conn.addRequestProperty("Cookie", acceptCookie);
            }
            if (!TextUtils.isEmpty(userAgent)) {
                conn.addRequestProperty("User-Agent", userAgent);
            }
            if (params != null) {
                FormEntity entity = new FormEntity(params, "utf-8");
                String type = entity.getContentType();                
                if (type != null) {
                	conn.addRequestProperty("Content-Type", type);
                }
                String encoding = entity.getContentEncoding();                
                if (encoding != null) {
                	conn.addRequestProperty("Content-Encoding", encoding);
                }
                long len = entity.getContentLength();
                if (len >= 0) {
                	conn.addRequestProperty("Content-Length", Long.toString(len));
                }
                // Stored headers are applied after the entity headers, so a SET header with the
                // same name replaces them. All headers must be set before getOutputStream, which
                // connects.
                applyHeaders(conn);
                // An empty parameter list gives length 0, so no body is written and only
                // Content-Length: 0 is sent.
                if (len != 0) {
                    conn.setDoOutput(true);
                    // The streaming mode must be chosen before the output stream is opened; the
                    // int range check guards the cast.
                    if (len >= 0L && len <= Integer.MAX_VALUE) {
                    	conn.setFixedLengthStreamingMode((int)len);
                    } else {
                    	conn.setChunkedStreamingMode(0);
                    }
                    OutputStream out = conn.getOutputStream();
                    entity.writeTo(out);                   
                }
            } else {
                applyHeaders(conn);
            }
            conn.connect();
            ret = true;
        } catch (MalformedURLException ex) {
        } catch (UnsupportedEncodingException ex) {            
        } catch (SSLException ex) {
        	// Rethrown so callers can tell a TLS failure from other errors. This catch must stay
        	// before the IOException catch because SSLException is an IOException.
        	throw ex;
        } catch (IOException ex) {
        } catch (NullPointerException ex) {
        }
        // True only when every step up to connect finished; each of the caught failures yields
        // false.
        return ret;
    }
    
    private void applyTimeouts(int connectTimeout, int readTimeout) {
		connection.setReadTimeout(readTimeout);
		connection.setConnectTimeout(connectTimeout);    	
	}
    
    private void applyHeaders(HttpURLConnection conn) {
        for (HeaderItem header : headers) {
            // Any action other than ADD, including null, replaces earlier values of that name.
            if (header.getAction() == HeaderItem.HeaderAction.ADD)
                conn.addRequestProperty(header.getName(), header.getValue());
            else
                conn.setRequestProperty(header.getName(), header.getValue());
        }
    }
    
    public void addHeader(String name, String value) {
        // Always ADD, so adding the same name twice sends both values.
        headers.add(new AddedHeader(name, value));
    }   
    
    
    public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public int getResponseCode() {
        fetchResponseCode();
        return responseCode;
    }

    public InputStream getResponseStream() throws IllegalStateException, IOException {
        fetchResponseCode();
        // Any code outside 2xx, including 0 when no status could be read, gives the error stream,
        // which HttpURLConnection may return as null.
        if (isSuccessCode(responseCode))
            return connection.getInputStream();
        else
            return connection.getErrorStream();        
    }

    public boolean get(String url, String acceptCookie) throws SSLException {
        return execute("GET", url, acceptCookie);
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * For example, 204 passes, while 199 and 304 do not.
     */
    public static boolean isSuccessCode(int code) {
        return code >= 200 && code < 300;
    }
    
    protected static class AddedHeader extends HeaderItem {
        public AddedHeader(String name, String value) {
            super(HeaderItem.HeaderAction.ADD, name, value);
        }
    }
    
}
