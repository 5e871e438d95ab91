/*
 * Keeps the logged-in session in its own preferences file. saveLogin writes the whole login in one
 * committed editor, the branch and store pickers later overwrite single keys through write(), and
 * clear() wipes everything except the login screen's backups. Reads never return null, because
 * read() defaults to "" and write() and valueOf store null as "". The sync services treat an empty
 * getUserId() as logged out, which is why clear() has to remove USER_ID. getRemainPay alone
 * reaches outside the file, into the stored cash rows.
 */
package com.callatra.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.callatra.entity.database.ContactRecord;
import com.callatra.entity.database.ContactRecord2;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.packet.ResLogin;
import com.callatra.util.AppFlavor;

/**
 * 로그인 세션 (SharedPreferences).
 * saveLogin keeps the login id, password and the server's login row; the branch and store
 * pickers change their parts later. Everything lives in its own preferences file, so a session
 * survives an app restart (LoginActivity then logs in again with getId/getPassword) until
 * clear() ends it at logout. The getters return "" for a value never stored.
 */
public class SessionStore {

    /**
     * Separate from PrefsStore's file, so clearing the session never touches app settings or sync
     * cursors.
     */
    private static final String PREFS_NAME = "MannaSession";

    // 로그인 화면이 채우는 값. clear() keeps them.
    private static final String KEY_BACKUP_ID = "BACKUP_ID";
    private static final String KEY_BACKUP_PASSWORD = "BACKUP_PASSWORD";

    private static final String KEY_ID = "ID";
    private static final String KEY_PASSWORD = "PASSWORD";
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_USER_TYPE_CD = "USER_TYPE_CD";
    private static final String KEY_USER_LEVEL = "USER_LEVEL";
    private static final String KEY_MEMBER_TYPE = "MEMBER_TYPE";
    private static final String KEY_HD_CODE = "HD_CODE";
    private static final String KEY_HD_NAME = "HD_NAME";
    private static final String KEY_HD_TEL = "HD_TEL";
    private static final String KEY_BR_CODE = "BR_CODE";
    private static final String KEY_BR_NAME = "BR_NAME";
    private static final String KEY_BR_TEL = "BR_TEL";
    private static final String KEY_LOGIN_BR_TYPE_CD = "LOGIN_BR_TYPE_CD";
    private static final String KEY_LOGIN_HD_DVRY_MNG_YN = "LOGIN_HD_DVRY_MNG_YN";
    private static final String KEY_DVRY_TYPE_CD = "DVRY_TYPE_CD";
    private static final String KEY_DVRY_ST_CODE = "DVRY_ST_CODE";
    private static final String KEY_LAT_Y = "LAT_Y";
    private static final String KEY_LNG_X = "LNG_X";
    private static final String KEY_AUTH_TEL = "AUTH_TEL";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_MEMBER_ID = "MEMBER_ID";
    private static final String KEY_MEMBER_CODE = "MEMBER_CODE";
    private static final String KEY_STORE_ID = "STORE_ID";
    private static final String KEY_MASTER_ST_CODE = "MASTER_ST_CODE";
    private static final String KEY_OWNER_CODE = "OWNER_CODE";
    private static final String KEY_BIZ_NO = "BIZ_NO";
    private static final String KEY_ACCOUNT_PASSWORD_FLAG = "ACCOUNT_PASSWORD_FLAG";
    private static final String KEY_ST_CODE = "ST_CODE";
    private static final String KEY_ST_NAME = "ST_NAME";
    private static final String KEY_ST_TEL = "ST_TEL";
    private static final String KEY_ST_DVRY_TYPE_CD = "ST_DVRY_TYPE_CD";
    private static final String KEY_MAIN_ST_POSITION = "MAIN_ST_POSITION";
    private static final String KEY_REQUEST_ST_CODE = "REQUEST_ST_CODE";

    private static SessionStore instance;

    private SessionStore() {
    }

    public static SessionStore getInstance() {
        synchronized (SessionStore.class) {
            // Same lazily created, class-locked singleton as PrefsStore.
            if (instance == null) {
                instance = new SessionStore();
            }
        }
        return instance;
    }

    // Taken from the current application context on each call; the context caches the file.
    private SharedPreferences prefs() {
        // Like PrefsStore, this needs the application context, so the session cannot be read
        // before the application's onCreate.
        return MannaApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        // Missing keys read as "", so callers test for emptiness rather than for null.
        return prefs().getString(key, "");
    }

    private void write(String key, String value) {
        // null is stored as "", which keeps read() free of null; apply() writes to disk in the
        // background, while the new value is readable at once.
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }

    private static String valueOf(String value) {
        // Used on the login row's fields, whose getters may return null.
        return value == null ? "" : value;
    }

    /**
     * 로그인 정보 저장. The previous session is replaced by this login. BACKUP_ID and
     * BACKUP_PASSWORD, which fill the login screen after a logout, follow the screen's
     * id_save_flag and password_save_flag (saved before the request): an unchecked box leaves
     * its backup empty. Returns false when there is no login row or the write fails.
     */
    public boolean saveLogin(String id, String password, ResLogin.Login login) {
        if (login == null) {
            // Without a row nothing is written, and the previous session stays as it was.
            return false;
        }
        PrefsStore settings = PrefsStore.getInstance();
        // Both flags default to true, so a user who never touched the boxes keeps both backups.
        boolean saveId = settings.getBoolean("id_save_flag", true);
        boolean savePassword = settings.getBoolean("password_save_flag", true);

        // clear() runs before the puts of the same editor, whatever the call order.
        SharedPreferences.Editor editor = prefs().edit().clear();
        // Example: id_save_flag true and password_save_flag false: BACKUP_ID gets the id and
        // BACKUP_PASSWORD gets "", so after a logout the login screen shows only the id.
        editor.putString(KEY_BACKUP_ID, saveId ? valueOf(id) : "");
        editor.putString(KEY_BACKUP_PASSWORD, savePassword ? valueOf(password) : "");
        // The typed id and password are always kept, whatever the boxes say, because a restart
        // logs in again with them.
        editor.putString(KEY_ID, valueOf(id));
        editor.putString(KEY_PASSWORD, valueOf(password));
        editor.putString(KEY_USER_ID, valueOf(login.getUserId()));
        editor.putString(KEY_USER_NAME, valueOf(login.getUserName()));
        editor.putString(KEY_USER_TYPE_CD, valueOf(login.getUserTypeCd()));
        editor.putString(KEY_USER_LEVEL, valueOf(login.getUserLevel()));
        editor.putString(KEY_MEMBER_TYPE, valueOf(login.getMemberType()));
        editor.putString(KEY_HD_CODE, valueOf(login.getHdCode()));
        editor.putString(KEY_HD_NAME, valueOf(login.getHdName()));
        editor.putString(KEY_HD_TEL, valueOf(login.getHdTel()));
        editor.putString(KEY_BR_CODE, valueOf(login.getBrCode()));
        editor.putString(KEY_BR_NAME, valueOf(login.getBrName()));
        editor.putString(KEY_BR_TEL, valueOf(login.getBrTel()));
        editor.putString(KEY_LOGIN_BR_TYPE_CD, valueOf(login.getLoginBrTypeCd()));
        editor.putString(KEY_LOGIN_HD_DVRY_MNG_YN, valueOf(login.getLoginHdDvryMngYn()));
        editor.putString(KEY_DVRY_TYPE_CD, valueOf(login.getDvryTypeCd()));
        editor.putString(KEY_DVRY_ST_CODE, valueOf(login.getDvryStCode()));
        editor.putString(KEY_LAT_Y, valueOf(login.getLatY()));
        editor.putString(KEY_LNG_X, valueOf(login.getLngX()));
        editor.putString(KEY_AUTH_TEL, valueOf(login.getAuthTel()));
        editor.putString(KEY_TOKEN, valueOf(login.getToken()));
        editor.putString(KEY_MEMBER_ID, valueOf(login.getMemberId()));
        editor.putString(KEY_MEMBER_CODE, valueOf(login.getMemberCode()));
        editor.putString(KEY_STORE_ID, valueOf(login.getStoreId()));
        editor.putString(KEY_MASTER_ST_CODE, valueOf(login.getMasterStCode()));
        editor.putString(KEY_OWNER_CODE, valueOf(login.getOwnerCode()));
        editor.putString(KEY_BIZ_NO, valueOf(login.getBizNo()));
        // commit() writes synchronously and reports the result, so the caller learns before going
        // on whether the session reached the disk.
        return editor.commit();
    }

    /**
     * 세션 종료 (로그아웃, 인증 거부). Everything goes except BACKUP_ID and BACKUP_PASSWORD, so
     * getUserId, getId and getPassword are empty afterwards and no automatic login follows.
     */
    public void clear() {
        SharedPreferences prefs = prefs();
        // The backups are read before the editor's clear() because that clear would remove them as
        // well.
        String backupId = prefs.getString(KEY_BACKUP_ID, "");
        String backupPassword = prefs.getString(KEY_BACKUP_PASSWORD, "");
        prefs.edit()
                .clear()
                .putString(KEY_BACKUP_ID, backupId)
                .putString(KEY_BACKUP_PASSWORD, backupPassword)
                .commit();
    }

    /**
     * 세션 값 (키 지정), e.g. "BACKUP_ID" or a store position "st_lat_y".
     */
    public String getString(String key) {
        // Any key works, including ones with no named getter; a missing key reads "".
        return read(key);
    }

    public void saveString(String key, String value) {
        write(key, value);
    }

    // ---- 로그인 ----

    /**
     * 로그인에 쓴 아이디
     */
    public String getId() {
        return read(KEY_ID);
    }

    public String getPassword() {
        return read(KEY_PASSWORD);
    }

    /**
     * 서버가 알려준 사용자아이디 (로그인 응답). Empty when nobody is logged in.
     */
    public String getUserId() {
        // TodayOrderSync stops, WorkListSync ends its round and SocketService waits while this is
        // "".
        return read(KEY_USER_ID);
    }

    public String getUserName() {
        return read(KEY_USER_NAME);
    }

    /**
     * 사용자 유형코드. Its first character tells the account type ("7" 제휴본사, "5" 총판).
     */
    public String getUserTypeCd() {
        return read(KEY_USER_TYPE_CD);
    }

    /**
     * 사용자 권한 레벨, as the server sent it.
     */
    public String getUserLevel() {
        return read(KEY_USER_LEVEL);
    }

    /**
     * 회원 유형, as the server sent it.
     */
    public String getMemberType() {
        return read(KEY_MEMBER_TYPE);
    }

    public String getToken() {
        return read(KEY_TOKEN);
    }

    public String getMemberId() {
        return read(KEY_MEMBER_ID);
    }

    public String getMemberCode() {
        return read(KEY_MEMBER_CODE);
    }

    public String getStoreId() {
        return read(KEY_STORE_ID);
    }

    /**
     * 계정 비밀번호 설정 여부 ("Y" after the account password was set).
     */
    public void setAccountPasswordFlag(String flag) {
        write(KEY_ACCOUNT_PASSWORD_FLAG, flag);
    }

    // ---- 전화번호 ----

    /**
     * 인증된 전화번호
     */
    public String getPhoneNumber() {
        // Holds the same AUTH_TEL value that saveLogin took from the login row, until updatePhone
        // overwrites it.
        return read(KEY_AUTH_TEL);
    }

    /**
     * 전화번호 변경 (인증 완료 후)
     */
    public void updatePhone(String phoneNumber) {
        // A null number is stored as "".
        write(KEY_AUTH_TEL, phoneNumber);
    }

    // ---- 대본사 ----

    public String getHdCode() {
        // Used by getRemainPay for account type seven and sent as a cell of WorkListSync's SWK2
        // request.
        return read(KEY_HD_CODE);
    }

    public String getHdName() {
        return read(KEY_HD_NAME);
    }

    public void setHdName(String hdName) {
        // Only the name changes; HD_CODE keeps the value the login set.
        write(KEY_HD_NAME, hdName);
    }

    public String getHdTel() {
        return read(KEY_HD_TEL);
    }

    public String getOwnerCode() {
        // The owner code and the business number are the first two cells of WorkListSync's SWK2
        // request.
        return read(KEY_OWNER_CODE);
    }

    public String getBizNo() {
        return read(KEY_BIZ_NO);
    }

    // ---- 총판 ----

    /**
     * 선택된 총판 코드. Several codes are joined by commas when "전체" is picked.
     */
    public String getBrCode() {
        // Sent as stored in SocketService's CMM2 request and used by getRemainPay for accounts
        // other than type seven.
        return read(KEY_BR_CODE);
    }

    public void setBrCode(String brCode) {
        // Written apart from setBrDB, so switching branches fully takes both calls.
        write(KEY_BR_CODE, brCode);
    }

    public String getBrName() {
        return read(KEY_BR_NAME);
    }

    public void setBrName(String brName) {
        write(KEY_BR_NAME, brName);
    }

    public String getBrTel() {
        return read(KEY_BR_TEL);
    }

    /**
     * 선택된 총판 정보. Takes the picked branch's name, phone, delivery type and delivery stores
     * (columns 1, 2, 6 and 9); the branch code is set apart with setBrCode.
     */
    public void setBrDB(ContactRecord br) {
        if (br == null) {
            // A null pick leaves every stored branch value as it was.
            return;
        }
        // The four values go through one editor, so they change together; the branch code is not
        // among them.
        prefs().edit()
                .putString(KEY_BR_NAME, valueOf(br.getColumn1()))
                .putString(KEY_BR_TEL, valueOf(br.getColumn2()))
                .putString(KEY_DVRY_TYPE_CD, valueOf(br.getColumn6()))
                .putString(KEY_DVRY_ST_CODE, valueOf(br.getColumn9()))
                .apply();
    }

    /**
     * 로그인 총판 유형코드, e.g. "1001,1003"; callers test it with contains/startsWith.
     */
    public String getLoginBrTypeCd() {
        return read(KEY_LOGIN_BR_TYPE_CD);
    }

    public String getLoginHdDvryMngYn() {
        return read(KEY_LOGIN_HD_DVRY_MNG_YN);
    }

    public String getLatY() {
        return read(KEY_LAT_Y);
    }

    public String getLngX() {
        return read(KEY_LNG_X);
    }

    // ---- 배달대행 ----

    /**
     * 배달대행 유형코드 (comma-joined when several branches are picked).
     */
    public String getDvryTypeCd() {
        return read(KEY_DVRY_TYPE_CD);
    }

    /**
     * 배달대행 가맹점 코드, comma-separated.
     */
    public String getDvryStCode() {
        return read(KEY_DVRY_ST_CODE);
    }

    // ---- 가맹점 선택 ----

    public String getStCode() {
        return read(KEY_ST_CODE);
    }

    public void setStCode(String stCode) {
        // Written by the store picker; a new saveLogin drops it, since its editor clears the file
        // and ST_CODE is not among the keys it puts back.
        write(KEY_ST_CODE, stCode);
    }

    public String getStName() {
        return read(KEY_ST_NAME);
    }

    public void setStName(String stName) {
        write(KEY_ST_NAME, stName);
    }

    public String getStTel() {
        return read(KEY_ST_TEL);
    }

    public void setStTel(String stTel) {
        write(KEY_ST_TEL, stTel);
    }

    public void setStDvryTypeCd(String stDvryTypeCd) {
        // Like the other store keys, this is dropped by saveLogin and by clear().
        write(KEY_ST_DVRY_TYPE_CD, stDvryTypeCd);
    }

    /**
     * 메인 화면의 가맹점 선택 위치: 0 전체콜, 1 내그룹, 2 공유그룹, 3 지정배차가능콜, 4 and on the
     * stores (the store's code is getRequestStCode).
     */
    public int getMainStPosition() {
        // Stored as an int, unlike the other session values; it reads 0 (전체콜) when nothing has
        // been stored.
        return prefs().getInt(KEY_MAIN_ST_POSITION, 0);
    }

    public void setMainStPosition(int position) {
        // apply() queues the disk write, while the new position is readable at once.
        prefs().edit().putInt(KEY_MAIN_ST_POSITION, position).apply();
    }

    /**
     * 주문요청 가맹점 코드: the store last picked on the main screen (the new-request form's store
     * choice writes getStCode only).
     */
    public String getRequestStCode() {
        // Like the other picker keys, it does not survive a new saveLogin or clear().
        return read(KEY_REQUEST_ST_CODE);
    }

    public void setRequestStCode(String stCode) {
        write(KEY_REQUEST_ST_CODE, stCode);
    }

    /**
     * 대표 가맹점 코드 (로그인 응답)
     */
    public String getMasterStCode() {
        return read(KEY_MASTER_ST_CODE);
    }

    // ---- 페이 ----

    /**
     * 페이 잔액. The stored cash row of the head office (account type seven, row type "1") or of
     * the branch (row type "2"); "0" while there is none.
     */
    public String getRemainPay() {
        // Account type seven reads the head office's row by getHdCode; any other account reads the
        // branch's row by getBrCode exactly as stored.
        ContactRecord2 cash = AppFlavor.isAccountTypeSeven()
                ? OrderRepository.getInstance().getCashInfo("1", getHdCode())
                : OrderRepository.getInstance().getCashInfo("2", getBrCode());
        // Example: a missing row, a null category or an empty one all give "0", so the caller
        // always receives an amount it can show.
        if (cash == null || cash.getCategory() == null || cash.getCategory().isEmpty()) {
            return "0";
        }
        // The balance is the row's category value, returned unchanged.
        return cash.getCategory();
    }
}
