/*
 * Sends each request from a pooled background thread over its own socket, waits for the reply line
 * whose TCP_COUNT matches the request key, and posts the result to a callback on the main thread.
 * sendTcp wraps exchange and turns any exception into one generic failure message. exchange
 * applies a single deadline to both connecting and reading, and replyKey pulls the key out of each
 * line read.
 */
package com.callatra.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.JsonParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.o2osys.baro_manager.R;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 전문 송수신 (TCP)
 *
 * Wire format: each request opens one TCP connection to R.string.server_host : R.integer.server_port
 * and writes the packet from JsonParser.buildRequest as one UTF-8 line ended by "\n". The server
 * answers with one UTF-8 JSON line that carries the same TCP_COUNT beside OUT_CODE, OUT_MSG,
 * OUT_VAL and OUT_ROW1..3. The line whose TCP_COUNT equals the request's key goes to onSuccess
 * whatever its OUT_CODE (callers check it); then the connection is closed.
 * Connection errors, a closed connection and AppConfig.getTimeout() (ms, connect to reply) go to
 * onFailure with R.string.network_error. Both callbacks run on the main thread.
 */
public class TcpManager {

    private static final String TAG = "TcpManager";

    private static TcpManager instance;

    // 송수신은 백그라운드 스레드에서 처리한다.
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });

    // 결과는 메인 스레드로 전달한다.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ResponseCallback {
        void onSuccess(String response);

        void onFailure(String message);
    }

    public static TcpManager getInstance() {
        synchronized (TcpManager.class) {
            if (instance == null) {
                instance = new TcpManager();
            }
        }
        return instance;
    }

    private TcpManager() {
    }

    /**
     * 전문 전송
     * key is the transaction key that was put into the packet (MessageHelper.nextTcpCount()).
     */
    public void sendTcp(String key, String packet, ResponseCallback callback) {
        // Any exception from exchange ends in onFailure with the same text: a timeout, a closed
        // connection, or a reply line that is not a JSON object. The details go only to the log.
        executor.execute(() -> {
            try {
                String response = exchange(key, packet);
                mainHandler.post(() -> callback.onSuccess(response));
            } catch (Exception e) {
                AppLogger.logError(TAG, "sendTcp " + key, e);
                mainHandler.post(() -> callback.onFailure(MannaApp.getAppContext().getString(R.string.network_error)));
            }
        });
    }

    /**
     * 한 번의 요청과 응답
     */
    private String exchange(String key, String packet) throws IOException {
        Context context = MannaApp.getAppContext();
        String host = context.getString(R.string.server_host);
        int port = context.getResources().getInteger(R.integer.server_port);
        long timeout = MannaApp.getConfig().getTimeout();
        // The deadline is fixed before connecting, so connect time counts against the limit. For
        // example, with a timeout of 5000 ms, a connect that takes 1200 ms and an unrelated line
        // at 3000 ms, the next read waits at most 2000 ms.
        long deadline = System.currentTimeMillis() + timeout;

        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), (int) timeout);

            OutputStream out = socket.getOutputStream();
            out.write((packet + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();

            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            while (true) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    throw new SocketTimeoutException("no reply for " + key);
                }
                // Setting soTimeout again before each read keeps lines for other keys from
                // stretching the total wait past the deadline; a read that runs past it throws
                // SocketTimeoutException.
                socket.setSoTimeout((int) remaining);

                String line = reader.readLine();
                if (line == null) {
                    throw new EOFException("connection closed before the reply for " + key);
                }
                // 거래 키가 같은 응답만 돌려준다.
                if (key.equals(replyKey(line))) {
                    return line;
                }
                AppLogger.logDebug(TAG, "reply for another key: " + line);
            }
        }
    }

    /**
     * Gson returns null for an empty line, which gives a null key and so no match. A numeric
     * TCP_COUNT such as 12 becomes "12" through getAsString and so matches a string key. A line
     * that is not a JSON object throws.
     */
    private String replyKey(String line) {
        JsonObject reply = JsonParser.getInstance().getGson().fromJson(line, JsonObject.class);
        JsonElement key = reply == null ? null : reply.get(JsonParser.KEY_TCP_COUNT);
        return key == null || key.isJsonNull() ? null : key.getAsString();
    }
}
