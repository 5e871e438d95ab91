package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One reply packet: OUT_CODE ("1" = ok), OUT_MSG, OUT_VAL and the row tables OUT_ROW1..3.
 * A row is a list of column values. It goes out as {"C_0": .., "C_1": ..}, or as one string with
 * every column ended by "│" when the procedure says so (textRows) or the request has RET_TYPE "1".
 * All three row tables are always sent, empty when unused, because several screens iterate them
 * without a null check.
 */
public class StubReply {

    public static final String CODE_OK = "1";
    public static final String CODE_ERROR = "0";

    private final String code;
    private String message = "";
    private String value = "";
    private boolean textRows;
    private final List<List<List<String>>> tables = new ArrayList<>();

    private StubReply(String code, String message) {
        this.code = code;
        this.message = message == null ? "" : message;
        for (int i = 0; i < 3; i++) {
            tables.add(new ArrayList<>());
        }
    }

    public static StubReply ok() {
        return new StubReply(CODE_OK, "");
    }

    public static StubReply error(String message) {
        return new StubReply(CODE_ERROR, message);
    }

    public static StubReply error(String code, String message) {
        return new StubReply(code, message);
    }

    public StubReply message(String message) {
        this.message = message == null ? "" : message;
        return this;
    }

    public StubReply value(String value) {
        this.value = value == null ? "" : value;
        return this;
    }

    /** Rows of this reply go out as "│"-ended strings (ResText). */
    public StubReply textRows() {
        this.textRows = true;
        return this;
    }

    /** Adds one row to OUT_ROW1, OUT_ROW2 or OUT_ROW3 (table 1..3); null columns become "". */
    public StubReply addRow(int table, String... columns) {
        List<String> row = new ArrayList<>();
        for (String column : Arrays.asList(columns)) {
            row.add(column == null ? "" : column);
        }
        tables.get(table - 1).add(row);
        return this;
    }

    public String getCode() {
        return code;
    }

    JsonObject toJson(String key, boolean requestWantsText) {
        boolean asText = textRows || requestWantsText;
        JsonObject json = new JsonObject();
        json.addProperty("TCP_COUNT", key);
        json.addProperty("OUT_CODE", code);
        json.addProperty("OUT_MSG", message);
        json.addProperty("OUT_VAL", value);
        for (int i = 0; i < tables.size(); i++) {
            JsonArray rows = new JsonArray();
            for (List<String> row : tables.get(i)) {
                if (asText) {
                    StringBuilder line = new StringBuilder();
                    for (String column : row) {
                        line.append(column).append(StubRequest.SEPARATOR);
                    }
                    rows.add(line.toString());
                } else {
                    JsonObject columns = new JsonObject();
                    for (int c = 0; c < row.size(); c++) {
                        columns.addProperty("C_" + c, row.get(c));
                    }
                    rows.add(columns);
                }
            }
            json.add("OUT_ROW" + (i + 1), rows);
        }
        return json;
    }
}
