package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One request packet as the stand-in server reads it:
 * {"TCP_COUNT": key, "SVC": service, "PROC": procedure ("" if none), "RET_TYPE": "0"|"1",
 * "IN_DATA": fields each ended by "│"}.
 */
public class StubRequest {

    /** Field terminator of IN_DATA and of text rows (U+2502). */
    public static final String SEPARATOR = "\u2502";

    private final String key;
    private final String svc;
    private final String proc;
    private final String retType;
    private final List<String> fields;

    public StubRequest(String key, String svc, String proc, String retType, String payload) {
        this.key = key == null ? "" : key;
        this.svc = svc == null ? "" : svc;
        this.proc = proc == null ? "" : proc;
        this.retType = retType == null ? "" : retType;
        this.fields = split(payload == null ? "" : payload);
    }

    /** "a│b││" gives [a, b, ""]; a last field without its terminator is kept too. */
    static List<String> split(String payload) {
        if (payload.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> parts = new ArrayList<>(Arrays.asList(payload.split(SEPARATOR, -1)));
        if (payload.endsWith(SEPARATOR)) {
            parts.remove(parts.size() - 1);
        }
        return Collections.unmodifiableList(parts);
    }

    public String getKey() {
        return key;
    }

    public String getSvc() {
        return svc;
    }

    public String getProc() {
        return proc;
    }

    /** "1" asks for rows as "│"-ended strings. */
    public boolean wantsTextRows() {
        return "1".equals(retType);
    }

    public List<String> getFields() {
        return fields;
    }

    /** The field at index, or "" when the payload is shorter. */
    public String field(int index) {
        return index < fields.size() ? fields.get(index) : "";
    }
}
