/*
 * Reads and clears the locally stored real-time messages (ProductRecord2 rows) through the app's
 * shared Realm. Failures are logged and turned into null or a no-op instead of being thrown. One
 * lazily created instance serves every caller.
 */
package com.callatra.entity.database.macro;

import com.callatra.entity.database.ProductRecord2;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;

/**
 * 실시간 메세지 내부 DB (RealMessageDB).
 */
public class MessageRepository {
    /**
     * Created on the first getInstance call and shared afterwards; the class has no other state
     * besides the log tag.
     */
    private static volatile MessageRepository instance;

    private final String tag = MessageRepository.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static MessageRepository getInstance() {
        synchronized (MessageRepository.class) {  // 동기화 처리
            if (instance == null) {
                instance = new MessageRepository();
            }
        }
        return instance;
    }

    /**
     * 메세지번호로 저장된 메세지 (null when none).
     */
    public ProductRecord2 findMessage(long msgNo) {
        try {
            // findFirst yields null when no row has this msgNo, so null means either no such
            // message or a failed query that was logged.
            return MannaApp.getRealm().where(ProductRecord2.class).equalTo("msgNo", msgNo).findFirst();
        } catch (Exception e) {
            AppLogger.logError(tag, "findMessage", e);
        }
        return null;
    }

    /**
     * 저장된 메세지 전체 삭제 (종료 메세지를 받았을 때).
     */
    public void deleteTypedMessages() {
        try {
            // The transaction is synchronous, so every ProductRecord2 row is gone once this
            // returns; on failure nothing is deleted and the error is only logged.
            MannaApp.getRealm().executeTransaction(realm -> realm.delete(ProductRecord2.class));
        } catch (Exception e) {
            AppLogger.logError(tag, "deleteTypedMessages", e);
        }
    }
}
