/*
 * Builds the JSON request packet for the server and turns reply text or a Retrofit response body
 * into the caller's packet class. A lazily created singleton owns one Gson, set up without HTML
 * escaping, that the builders and parsers share; getGson hands it to code that needs the same
 * settings.
 */
package com.callatra.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 요청 전문 생성과 응답 전문 파싱 (Gson)
 *
 * A request packet is one JSON object:
 * {"TCP_COUNT": key, "SVC": service code, "PROC": procedure id, "RET_TYPE": mode, "IN_DATA": payload}.
 * The payload is the caller's fields, each ended by "│". RET_TYPE "1" asks for OUT_ROWn rows as
 * "│"-ended strings (ResText); "0" leaves the row form to the procedure. The reply is parsed into
 * the entity/packet Res* classes.
 */
public class JsonParser {

    // 거래 키 (응답 전문에도 그대로 돌아온다)
    public static final String KEY_TCP_COUNT = "TCP_COUNT";

    // 요청 전문 키
    private static final String KEY_SVC = "SVC";
    private static final String KEY_PROC = "PROC";
    private static final String KEY_RET_TYPE = "RET_TYPE";
    private static final String KEY_IN_DATA = "IN_DATA";

    // 기본 응답 형식
    private static final String DEFAULT_RET_TYPE = "0";

    private static JsonParser instance;

    private final Gson gson;

    /**
     * The null check and the creation run under the class lock, so two threads calling first at
     * the same moment still get one instance.
     */
    public static JsonParser getInstance() {
        synchronized (JsonParser.class) {
            if (instance == null) {
                instance = new JsonParser();
            }
        }
        return instance;
    }

    private JsonParser() {
        // No HTML escaping, so "=", "<" and "&" in the payload go out as they are.
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * 요청 전문 생성 (응답 형식은 전문별 기본값)
     */
    public String buildRequest(String svc, String proc, String payload, String key) {
        return buildRequestWithMode(svc, proc, payload, key, DEFAULT_RET_TYPE);
    }

    /**
     * 요청 전문 생성
     * A null or empty proc means the service has no procedure id (DBT, CMM5, CMM6, CMM8, SWK2),
     * and a null payload is sent as "". A null mode is the default "0".
     */
    public String buildRequestWithMode(String svc, String proc, String payload, String key, String mode) {
        JsonObject request = new JsonObject();
        // Each key is always written, with null turned into "", so every packet carries the same
        // five fields.
        request.addProperty(KEY_TCP_COUNT, key == null ? "" : key);
        request.addProperty(KEY_SVC, svc == null ? "" : svc);
        request.addProperty(KEY_PROC, proc == null ? "" : proc);
        // An empty mode counts as unset too, so "" and null both send "0".
        request.addProperty(KEY_RET_TYPE, mode == null || mode.isEmpty() ? DEFAULT_RET_TYPE : mode);
        request.addProperty(KEY_IN_DATA, payload == null ? "" : payload);
        return gson.toJson(request);
    }

    /**
     * 응답 전문 파싱
     * Returns null for null or empty text; malformed JSON throws JsonSyntaxException.
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * HTTP 응답 본문 파싱
     * Returns null when the response has no body or the body is empty.
     */
    public <T> T parseResponse(Response<ResponseBody> response, Class<T> classOfT) throws IOException {
        // Retrofit leaves body() null for a non-2xx reply, so an HTTP error also returns null here
        // rather than throwing.
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            // string() reads the whole body into memory; the finally block closes it even when
            // Gson throws on malformed text.
            return gson.fromJson(body.string(), classOfT);
        } finally {
            body.close();
        }
    }
}
