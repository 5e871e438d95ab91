package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the dispatch company's server, which is outside code and not part of this project.
 * It speaks the app's packet transport (com.callatra.network.TcpManager) on loopback and answers
 * each procedure from its own small in-memory data.
 *
 * Wire format: TCP, UTF-8, one JSON object per line ("\n"). Request:
 * {"TCP_COUNT":"17","SVC":"SLG1","PROC":"LN00_01_V02","RET_TYPE":"0","IN_DATA":"306│"};
 * reply: {"TCP_COUNT":"17","OUT_CODE":"1","OUT_MSG":"","OUT_VAL":"","OUT_ROW1":[..],"OUT_ROW2":[],"OUT_ROW3":[]}.
 * A connection may carry several requests; each gets its reply in order.
 *
 * Procedures are registered per (SVC, PROC) with register(); an unknown one answers OUT_CODE "0".
 */
public class StubServer {

    public static final int DEFAULT_PORT = 29340;

    /** Answers one request. */
    public interface Procedure {
        StubReply handle(StubRequest request);
    }

    private final int requestedPort;
    private final Map<String, Procedure> procedures = new ConcurrentHashMap<>();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private volatile ServerSocket serverSocket;
    private final HttpStub http = new HttpStub(Integer.getInteger(HttpStub.PORT_SETTING, HttpStub.DEFAULT_PORT));
    private ExecutorService workers;

    // 앱 버전 (LN00_01_V02)
    private volatile String currentVersion = "3.0.6";
    private volatile String downloadUrl = "";
    private volatile String updateMessage = "";

    /** port 0 picks a free port; getPort() tells which after start(). */
    public StubServer(int port) {
        this.requestedPort = port;
        register("DBT", "", this::dbTime);
        register("SLG1", "LN00_01_V02", this::appVersion);
        LoginProcedures.register(this);
        PayProcedures.register(this);
        ConfigProcedures.register(this);
        DialogProcedures.register(this);
        StoreNoticeProcedures.register(this);
        WebPages.register(this);
        MainProcedures.register(this);
        MapProcedures.register(this);
        OrderProcedures.register(this);
    }

    /** Every part's data back as at start. */
    public static void resetData() {
        LoginProcedures.reset();
        PayProcedures.reset();
        StoreNoticeProcedures.reset();
        MapProcedures.reset();
        OrderProcedures.reset();
    }

    public static void main(String[] args) throws IOException {
        resetData();
        StubServer server = new StubServer(DEFAULT_PORT).start();
        System.out.println("stub server on 127.0.0.1:" + server.getPort());
    }

    /** Adds or replaces the procedure for svc/proc (null or "" proc = the service has none). */
    public void register(String svc, String proc, Procedure procedure) {
        procedures.put(routeKey(svc, proc), procedure);
    }

    /** The procedure registered for svc/proc, or null; a part may wrap another part's procedure. */
    public Procedure procedure(String svc, String proc) {
        return procedures.get(routeKey(svc, proc));
    }

    /** The newest app version ("3.0.6"), also the minimum valid one: apps below it get verValidYn "N". */
    public void setCurrentVersion(String version) {
        this.currentVersion = version;
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    public void setUpdateMessage(String message) {
        this.updateMessage = message;
    }

    public synchronized StubServer start() throws IOException {
        if (serverSocket != null) {
            return this;
        }
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        http.start();
        workers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver-client");
            thread.setDaemon(true);
            return thread;
        });
        ServerSocket listening = serverSocket;
        Thread acceptor = new Thread(() -> acceptLoop(listening), "stubserver-accept");
        acceptor.start();
        return this;
    }

    public synchronized void stop() {
        if (serverSocket == null) {
            return;
        }
        closeQuietly(serverSocket);
        http.stop();
        for (Socket client : clients) {
            closeQuietly(client);
        }
        clients.clear();
        workers.shutdownNow();
        serverSocket = null;
    }

    /** The HTTP side (config URLs, files, web pages) on its own port. */
    public HttpStub getHttp() {
        return http;
    }

    public int getPort() {
        ServerSocket socket = serverSocket;
        return socket == null ? requestedPort : socket.getLocalPort();
    }

    private void acceptLoop(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket client = listening.accept();
                clients.add(client);
                workers.execute(() -> serve(client));
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                System.err.println("stubserver accept: " + e);
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client;
             BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            OutputStream out = socket.getOutputStream();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                out.write((answer(line) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException e) {
            // The client went away.
        } finally {
            clients.remove(client);
        }
    }

    /** One request line → one reply line. */
    private String answer(String line) {
        StubRequest request;
        try {
            JsonObject json = gson.fromJson(line, JsonObject.class);
            if (json == null) {
                throw new IllegalArgumentException("empty request");
            }
            request = new StubRequest(text(json, "TCP_COUNT"), text(json, "SVC"), text(json, "PROC"),
                    text(json, "RET_TYPE"), text(json, "IN_DATA"));
        } catch (RuntimeException e) {
            // Not JSON, not an object, or a field that is not text.
            return gson.toJson(StubReply.error("요청 전문 형식이 올바르지 않습니다.").toJson("", false));
        }

        Procedure procedure = procedures.get(routeKey(request.getSvc(), request.getProc()));
        StubReply reply;
        if (procedure == null) {
            reply = StubReply.error("지원하지 않는 전문입니다. (" + request.getSvc() + "/" + request.getProc() + ")");
        } else {
            try {
                reply = procedure.handle(request);
            } catch (RuntimeException e) {
                reply = StubReply.error("전문 처리 중 오류가 발생했습니다. (" + e.getMessage() + ")");
            }
        }
        return gson.toJson(reply.toJson(request.getKey(), request.wantsTextRows()));
    }

    // DBT: 서버 시각
    private StubReply dbTime(StubRequest request) {
        return StubReply.ok().value(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
    }

    // SLG1 / LN00_01_V02: 앱 버전 확인. Field 0 is the app version as digits ("306", maybe with a
    // test suffix); it is compared with the server versions written the same way ("3.0.6" → 306).
    private StubReply appVersion(StubRequest request) {
        String appDigits = leadingDigits(request.field(0));
        if (appDigits.isEmpty()) {
            return StubReply.error("앱 버전 정보가 없습니다.");
        }
        boolean valid = Long.parseLong(appDigits) >= Long.parseLong(currentVersion.replaceAll("[^0-9]", ""));
        return StubReply.ok().addRow(1, valid ? "Y" : "N", downloadUrl, updateMessage, currentVersion);
    }

    private static String leadingDigits(String text) {
        int end = 0;
        while (end < text.length() && end < 18 && text.charAt(end) >= '0' && text.charAt(end) <= '9') {
            end++;
        }
        return text.substring(0, end);
    }

    private static String routeKey(String svc, String proc) {
        return (svc == null ? "" : svc) + "/" + (proc == null ? "" : proc);
    }

    private static String text(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Closing anyway.
        }
    }
}
