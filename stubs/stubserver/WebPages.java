package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server part: the web pages the app shows in its WebViews (config WEB_* rows, at
 * ConfigProcedures.pagePath) and the notice body page (/cs.asp, the app's notice_body_url).
 * Each page is plain HTML made from the request's query or POST data and the stand-in's data.
 * <p>
 * A page talks to the app through the object the app adds (window.MannaApp.postMessage(json)):
 * every page sends {"cmd": "loading"} once loaded, which shows the WebView; buttons send "exit",
 * "image_upload", "image_preview" and "activity_move" commands. The app calls back
 * fncImageUploadCallback(type, result), fncImageList(no, result) and fncDvryTypeChange(br, dvry).
 * <p>
 * An image that a page's upload button sent to FILE_UPLOAD is then recorded for its subject by a
 * procedure (ST05_35_V01 courier photo, ST07_14_V01 business registration, ST08_23_V01 ID card);
 * each refuses a file that FILE_UPLOAD does not hold. The records start empty with each server.
 */
public final class WebPages {

    /** The notice body page (string resource notice_body_url). */
    public static final String NOTICE_BODY_PATH = "/cs.asp";

    /** The delivery lookup page of an order (its extUrl: DVRY_LOOKUP_PATH?ORD_NO=..). */
    public static final String DVRY_LOOKUP_PATH = "/web/dvry_lookup";

    /** 등록된 이미지: "WORKER/W001" → file, "REGISTRATION/B001" → file, "WK_IDCARD/W001" → imgNo│file. */
    private static final Map<String, String> images = new ConcurrentHashMap<>();
    private static int idCardSeq;

    private WebPages() {
    }

    /** The image recorded for a subject (type WORKER, REGISTRATION or WK_IDCARD and its code), or null. */
    public static String imageOf(String type, String code) {
        String record = images.get(type + "/" + code);
        return record == null || !"WK_IDCARD".equals(type) ? record : StubRequest.split(record).get(1);
    }

    static void register(StubServer server) {
        HttpStub http = server.getHttp();
        images.clear();
        idCardSeq = 0;
        server.register("AAD1", "ST05_35_V01", request -> workerImage(http, request));
        server.register("AAD1", "ST07_14_V01", request -> registrationImage(http, request));
        server.register("AAD1", "ST08_23_V01", request -> idCardImage(http, request));
        http.register(ConfigProcedures.pagePath("WEB_STORE_DETAIL"), WebPages::storeDetail);
        http.register(ConfigProcedures.pagePath("WEB_STORE_REGI"), WebPages::storeRegister);
        http.register(ConfigProcedures.pagePath("WEB_DVRY_INFO_205"), WebPages::dvryInfo);
        http.register(ConfigProcedures.pagePath("WEB_WK_DETAIL"), WebPages::workerDetail);
        http.register(ConfigProcedures.pagePath("WEB_WK_REGI"), WebPages::workerRegister);
        http.register(ConfigProcedures.pagePath("WEB_WK_INCOME"), WebPages::workerIncome);
        http.register(ConfigProcedures.pagePath("WEB_PAY_PG"), exchange -> payPage(exchange, "페이 충전"));
        http.register(ConfigProcedures.pagePath("WEB_PAY_SEND_REQ"), exchange -> payPage(exchange, "송금 요청"));
        http.register(NOTICE_BODY_PATH, WebPages::noticeBody);
        http.register(DVRY_LOOKUP_PATH, WebPages::dvryLookup);
    }

    // ---- image records ----

    // AAD1 / ST05_35_V01: wkCode, file → the courier's photo
    private static StubReply workerImage(HttpStub http, StubRequest request) {
        if (request.field(0).isEmpty()) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        if (http.getFile(request.field(1)) == null) {
            return StubReply.error("업로드된 파일이 없습니다.");
        }
        images.put("WORKER/" + request.field(0), request.field(1));
        return StubReply.ok().message("배송원 사진이 등록되었습니다.");
    }

    // AAD1 / ST07_14_V01: userId, bizCode, file count, files → the business registration (the last file)
    private static StubReply registrationImage(HttpStub http, StubRequest request) {
        int count = parseInt(request.field(2));
        if (request.field(1).isEmpty() || count < 1) {
            return StubReply.error("사업자 정보가 없습니다.");
        }
        for (int i = 0; i < count; i++) {
            if (http.getFile(request.field(3 + i)) == null) {
                return StubReply.error("업로드된 파일이 없습니다.");
            }
        }
        images.put("REGISTRATION/" + request.field(1), request.field(2 + count));
        return StubReply.ok().message("사업자등록증이 등록되었습니다.");
    }

    // AAD1 / ST08_23_V01: mode (1 new, 2 replace), "1", wkCode, "6", file, file, imgNo → OUT_VAL the image number
    private static synchronized StubReply idCardImage(HttpStub http, StubRequest request) {
        String key = "WK_IDCARD/" + request.field(2);
        if (request.field(2).isEmpty()) {
            return StubReply.error("배송원 정보가 없습니다.");
        }
        if (http.getFile(request.field(4)) == null) {
            return StubReply.error("업로드된 파일이 없습니다.");
        }
        String imgNo;
        if ("2".equals(request.field(0))) {
            String record = images.get(key);
            if (record == null || !StubRequest.split(record).get(0).equals(request.field(6))) {
                return StubReply.error("등록된 신분증이 없습니다.");
            }
            imgNo = request.field(6);
        } else {
            imgNo = String.valueOf(++idCardSeq);
        }
        images.put(key, imgNo + StubRequest.SEPARATOR + request.field(4) + StubRequest.SEPARATOR);
        return StubReply.ok().message("신분증이 등록되었습니다.").value(imgNo);
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- pages ----

    // WEB_STORE_DETAIL: HD_CODE, BR_CODE, ST_CODE, DVRY_TYPE_CD, USER_TYPE_CD, KEY
    private static void storeDetail(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String[] store = StoreNoticeProcedures.store(form.getOrDefault("ST_CODE", ""));
        StringBuilder body = new StringBuilder();
        if (store == null) {
            body.append("<p id=\"error\">가맹점 정보가 없습니다. (").append(esc(form.get("ST_CODE"))).append(")</p>");
        } else {
            body.append("<table id=\"store\">")
                    .append(row("가맹점코드", store[0]))
                    .append(row("가맹점명", store[1]))
                    .append(row("전화번호", store[2]))
                    .append(row("주소", store[14]))
                    .append(row("총판", store[15]))
                    .append(row("배송타입", store[9]))
                    .append(row("준비시간(분)", store[8]))
                    .append("</table>");
        }
        body.append(params(form));
        body.append("<button onclick=\"app('exit')\">닫기</button>");
        HttpStub.sendHtml(exchange, 200, page("가맹점 상세", body.toString(), ""));
    }

    // WEB_STORE_REGI: HD_CODE, BR_CODE, DVRY_TYPE_CD, USER_TYPE_CD, KEY; POST stName, stTel registers a store
    private static void storeRegister(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String brCode = form.getOrDefault("BR_CODE", "");
        StringBuilder body = new StringBuilder();
        String script = "";
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod()) && form.containsKey("stName")) {
            String name = form.getOrDefault("stName", "").trim();
            if (name.isEmpty() || brCode.isEmpty()) {
                body.append("<p id=\"error\">가맹점명과 총판을 확인해 주세요.</p>");
            } else {
                String stCode = StoreNoticeProcedures.registerStore(brCode, name, form.getOrDefault("stTel", ""),
                        form.getOrDefault("DVRY_TYPE_CD", ""));
                body.append("<p id=\"result\">").append(esc(name)).append(" (").append(stCode).append(") 등록되었습니다.</p>");
                script = "app('exit', " + jsString(name + " 가맹점이 등록되었습니다.") + ");";
            }
        }
        body.append("<h3>").append(esc(brCode)).append(" 가맹점</h3><ul id=\"stores\">");
        for (String[] store : StoreNoticeProcedures.storesOf(brCode)) {
            body.append("<li>").append(esc(store[0])).append(" ").append(esc(store[1])).append("</li>");
        }
        body.append("</ul>");
        body.append("<form method=\"post\" action=\"").append(esc(exchange.getRequestURI().toString())).append("\">")
                .append("<input type=\"hidden\" name=\"BR_CODE\" value=\"").append(esc(brCode)).append("\">")
                .append("<input type=\"hidden\" name=\"DVRY_TYPE_CD\" value=\"").append(esc(form.get("DVRY_TYPE_CD"))).append("\">")
                .append("<p>가맹점명 <input name=\"stName\"></p><p>전화번호 <input name=\"stTel\"></p>")
                .append("<button type=\"submit\">등록</button></form>");
        body.append(params(form));
        HttpStub.sendHtml(exchange, 200, page("가맹점 등록", body.toString(), script));
    }

    // WEB_DVRY_INFO_205: BR_CODE, DVRY_TYPE_CD, USER_TYPE_CD, KEY; fncDvryTypeChange(br, dvry) reopens it
    private static void dvryInfo(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String brCode = form.getOrDefault("BR_CODE", "");
        StringBuilder body = new StringBuilder();
        body.append("<p>총판 <b id=\"br\">").append(esc(brCode)).append("</b> / 배송타입 <b id=\"dvry\">")
                .append(esc(form.get("DVRY_TYPE_CD"))).append("</b></p><h3>배송그룹 가맹점</h3><ul id=\"stores\">");
        for (String[] store : StoreNoticeProcedures.storesOf(brCode)) {
            body.append("<li>").append(esc(store[0])).append(" ").append(esc(store[1])).append("</li>");
        }
        body.append("</ul>").append(params(form));
        String script = "window.fncDvryTypeChange = function(br, dvry) {"
                + " var u = new URL(location.href); u.searchParams.set('BR_CODE', br);"
                + " u.searchParams.set('DVRY_TYPE_CD', dvry); location.replace(u.toString()); };";
        HttpStub.sendHtml(exchange, 200, page("배송그룹 설정", body.toString(), script));
    }

    // WEB_WK_DETAIL: HD_CODE, BR_CODE, ST_CODE, WK_CODE, DVRY_TYPE_CD, USER_TYPE_CD, KEY
    private static void workerDetail(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String wkCode = form.getOrDefault("WK_CODE", "");
        String image = "{\"title\":\"배송원 사진\",\"imageType\":\"WORKER\",\"wkCode\":" + jsonString(wkCode)
                + ",\"cropX\":480,\"cropY\":480}";
        String card = "{\"title\":\"신분증\",\"imageType\":\"WK_IDCARD\",\"wkCode\":" + jsonString(wkCode)
                + ",\"imgNo\":\"\",\"imgFile\":\"\",\"imgTFile\":\"\",\"cropX\":800,\"cropY\":800}";
        String income = "{\"name\":\"WkIncome\",\"params\":[{\"name\":\"WK_NAME\",\"value\":" + jsonString(wkCode) + "}]}";
        String monthIncome = "{\"name\":\"WkMonthIncome\",\"params\":[{\"name\":\"WK_NAME\",\"value\":" + jsonString(wkCode) + "}]}";
        StringBuilder body = new StringBuilder();
        body.append("<p>배송원 <b id=\"wk\">").append(esc(wkCode)).append("</b></p>")
                .append("<p>사진 <span id=\"photo\">").append(esc(imageOf("WORKER", wkCode))).append("</span></p>")
                .append("<p id=\"upload\"></p>")
                .append(button("사진 등록", "image_upload", image))
                .append(button("신분증 등록", "image_upload", card))
                .append(button("수입 보기", "activity_move", income))
                .append(button("월별 수입", "activity_move", monthIncome))
                .append(params(form));
        String script = "window.fncImageUploadCallback = function(type, result) {"
                + " document.getElementById('upload').textContent = type + ' ' + result; };";
        HttpStub.sendHtml(exchange, 200, page("배송원 상세", body.toString(), script));
    }

    // WEB_WK_REGI: HD_CODE, BR_CODE, ST_CODE, USER_TYPE_CD, KEY
    private static void workerRegister(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String image = "{\"title\":\"사업자등록증\",\"imageType\":\"REGISTRATION\",\"bizCode\":"
                + jsonString(form.getOrDefault("BR_CODE", "")) + ",\"cropX\":800,\"cropY\":800}";
        StringBuilder body = new StringBuilder();
        body.append("<p>총판 <b>").append(esc(form.get("BR_CODE"))).append("</b> 배송원 등록</p>")
                .append("<p id=\"upload\"></p>")
                .append(button("사업자등록증 등록", "image_upload", image))
                .append(params(form))
                .append("<button onclick=\"app('exit')\">닫기</button>");
        String script = "window.fncImageList = function(no, result) {"
                + " document.getElementById('upload').textContent = no + ' ' + result; };";
        HttpStub.sendHtml(exchange, 200, page("배송원 등록", body.toString(), script));
    }

    // WEB_WK_INCOME: WK_NAME
    private static void workerIncome(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String body = "<p>배송원 <b id=\"wk\">" + esc(form.get("WK_NAME")) + "</b> 수입</p>" + params(form);
        HttpStub.sendHtml(exchange, 200, page("배송원 수입", body, ""));
    }

    // WEB_PAY_PG / WEB_PAY_SEND_REQ: POST sData=COMMON│userId│rePassword│appNo│A│deviceId│
    private static void payPage(HttpExchange exchange, String title) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        List<String> cells = StubRequest.split(form.getOrDefault("sData", ""));
        StringBuilder body = new StringBuilder();
        if (cells.size() < 6 || cells.get(1).isEmpty()) {
            body.append("<p id=\"error\">요청 정보가 올바르지 않습니다.</p>");
        } else {
            body.append("<table id=\"pay\">")
                    .append(row("구분", cells.get(0)))
                    .append(row("사용자", cells.get(1)))
                    .append(row("앱번호", cells.get(3)))
                    .append(row("단말", cells.get(5)))
                    .append("</table>");
        }
        body.append("<button onclick=\"app('exit')\">닫기</button>");
        // 앱 상단 타이틀
        String script = "if (window.MannaApp) MannaApp.postMessage(JSON.stringify({cmd: 'view_info', header: {title: "
                + jsString(title) + ", backTitle: " + jsString(title) + "}}));";
        HttpStub.sendHtml(exchange, 200, page(title, body.toString(), script));
    }

    // DVRY_LOOKUP_PATH: ORD_NO → the order's delivery lookup
    private static void dvryLookup(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String ordNo = form.getOrDefault("ORD_NO", "");
        String body = ordNo.isEmpty()
                ? "<p id=\"error\">주문번호가 없습니다.</p>"
                : "<p>주문번호 <b id=\"ord\">" + esc(ordNo) + "</b></p>" + params(form);
        HttpStub.sendHtml(exchange, 200, page("배송 조회", body, ""));
    }

    // /cs.asp: POST MESS=notice body → the body as HTML (line breaks kept)
    private static void noticeBody(HttpExchange exchange) throws IOException {
        Map<String, String> form = HttpStub.readForm(exchange);
        String body = "<div id=\"mess\">" + esc(form.getOrDefault("MESS", "")).replace("\n", "<br>") + "</div>";
        HttpStub.sendHtml(exchange, 200, page("", body, ""));
    }

    // ---- html ----

    private static String page(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body>"
                + (title.isEmpty() ? "" : "<h2>" + esc(title) + "</h2>")
                + body
                + "<script>"
                + "function app(cmd, data) { var m = {cmd: cmd};"
                + " if (data !== undefined) m.data = (typeof data === 'string') ? data : JSON.stringify(data);"
                + " if (window.MannaApp) MannaApp.postMessage(JSON.stringify(m)); }"
                + script
                + " window.addEventListener('load', function() { app('loading'); });"
                + "</script></body></html>";
    }

    private static String row(String label, String value) {
        return "<tr><th>" + esc(label) + "</th><td>" + esc(value) + "</td></tr>";
    }

    private static String button(String label, String cmd, String json) {
        return "<button onclick=\"app('" + cmd + "', " + esc(jsString(json)) + ")\">" + esc(label) + "</button>";
    }

    /** The request's parameters, and the user of the session KEY (time│userId│deviceId│, Base64). */
    private static String params(Map<String, String> form) {
        StringBuilder html = new StringBuilder("<table id=\"params\">");
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if ("KEY".equals(entry.getKey())) {
                List<String> key = decodeKey(entry.getValue());
                html.append(row("사용자", key.size() > 1 ? key.get(1) : ""));
            } else {
                html.append(row(entry.getKey(), entry.getValue()));
            }
        }
        return html.append("</table>").toString();
    }

    private static List<String> decodeKey(String key) {
        try {
            String text = new String(Base64.getMimeDecoder().decode(key), StandardCharsets.UTF_8);
            return StubRequest.split(text);
        } catch (IllegalArgumentException e) {
            return List.of();
        }
    }

    private static String esc(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String jsonString(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static String jsString(String text) {
        StringBuilder out = new StringBuilder("'");
        for (char c : text.toCharArray()) {
            if (c == '\'' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == '>') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('\'').toString();
    }
}
