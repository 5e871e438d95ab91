package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in server part: the connection config rows (AAD1 / SY01_08_V01, sent at login), which tell
 * the app where its HTTP services and web pages are. Every URL points at this server's HttpStub.
 * <p>
 * Rows (ResConfig → entity.database.Config): C_0 cfgType, C_1 cfgName, C_2 cfgValue, C_3 refCode,
 * C_4 modDate, C_5 dataStatus, C_6 addValue1. A service keeps its base address (ending in "/") in
 * cfgValue and its path below it in addValue1; BANK_OWNER has the whole address in cfgValue.
 * A WEB_* page address is cfgValue alone: it carries a query part ("?"), because the screens append
 * "&NAME=value" pairs; only WEB_WK_INCOME has no query part, since its screen appends
 * "?WK_NAME=". The web pages themselves are registered on HttpStub at pagePath(cfgName) by the web
 * part.
 */
public final class ConfigProcedures {

    /** cfgType of the connection URLs (the only type the app asks for). */
    static final String URL_TYPE = "AAURL";

    /** Paths below the HTTP base address. */
    public static final String ADDR_SEARCH_PATH = "/addr/search";

    /** The WEB_* pages the app opens. */
    public static final String[] WEB_PAGES = {"WEB_DVRY_INFO_205", "WEB_PAY_PG", "WEB_PAY_SEND_REQ",
            "WEB_STORE_DETAIL", "WEB_STORE_REGI", "WEB_WK_DETAIL", "WEB_WK_INCOME", "WEB_WK_REGI"};

    private ConfigProcedures() {
    }

    static void register(StubServer server) {
        server.register("AAD1", "SY01_08_V01", request -> configs(server.getHttp(), request));
    }

    /** Path of a WEB_* page on HttpStub, e.g. "WEB_STORE_DETAIL" → "/web/store_detail". */
    public static String pagePath(String cfgName) {
        return "/web/" + cfgName.substring("WEB_".length()).toLowerCase(Locale.ROOT);
    }

    /** The cfgValue of a WEB_* page as the app receives it. */
    public static String pageUrl(HttpStub http, String cfgName) {
        String url = http.getBaseUrl() + pagePath(cfgName);
        return "WEB_WK_INCOME".equals(cfgName) ? url : url + "?APP_TYPE=M";
    }

    // AAD1 / SY01_08_V01: cfgType, cfgName ("" = all), dataStatus, modDate → the config rows of that type
    private static StubReply configs(HttpStub http, StubRequest request) {
        String type = request.field(0);
        String name = request.field(1);
        StubReply reply = StubReply.ok();
        if (!URL_TYPE.equals(type)) {
            return reply;
        }
        for (String[] row : urlRows(http)) {
            if (name.isEmpty() || name.equals(row[0])) {
                reply.addRow(1, URL_TYPE, row[0], row[1], "", "20240101000000", "1", row[2]);
            }
        }
        return reply;
    }

    // cfgName, cfgValue, addValue1
    private static List<String[]> urlRows(HttpStub http) {
        String base = http.getBaseUrl() + "/";
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"ADDR_SEARCH", base, ADDR_SEARCH_PATH.substring(1)});
        rows.add(new String[]{"BANK_OWNER", http.getBaseUrl() + HttpStub.BANK_OWNER_PATH + "/", ""});
        rows.add(new String[]{"FILE_UPLOAD", base, HttpStub.FILE_UPLOAD_PATH.substring(1)});
        rows.add(new String[]{"FILE_DELETE", base, HttpStub.FILE_DELETE_PATH.substring(1)});
        rows.add(new String[]{"FILE_DOWN", base, HttpStub.FILE_DOWN_PATH.substring(1)});
        for (String page : WEB_PAGES) {
            rows.add(new String[]{page, pageUrl(http, page), ""});
        }
        return rows;
    }
}
