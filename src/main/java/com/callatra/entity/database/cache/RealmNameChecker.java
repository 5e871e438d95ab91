/*
 * Compares the current Realm file name with the one saved under REALM_NAME in PrefsStore, then
 * saves the current name. When the saved name is empty or differs, it calls
 * ServiceUtil.resetServices and then DbReset.initDatabase with "" in place of userId; otherwise it
 * calls initDatabase with userId. On first run the saved name is empty, so the reset path is
 * taken.
 */
package com.callatra.entity.database.cache;

import com.callatra.service.ServiceUtil;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealmNameChecker {

	public static void checkRealmChanged(final String userId) {

		// 현재 realmName을 가져옴
		String realmName = MannaApp.getRealm().getConfiguration().getRealmFileName();
		AppLogger.logDebug("DatabaseManager", "RealmName:" + realmName);

		final String KEY_REALM_NAME = "REALM_NAME";

		// previous realmName을 가져옴
		String preRealmName = PrefsStore.getInstance().getString(KEY_REALM_NAME, "");

		// 이전 realmName이 없거나 다르면 초기화 대상
		boolean isNeedToDeleteRealmNow = false;
		if (AppUtility.isEmptyString(preRealmName) || preRealmName.equals(realmName) == false) {
			isNeedToDeleteRealmNow = true;
			Logger logger = LoggerFactory.getLogger(RealmNameChecker.class);
			logger.info("[REALM 파일변경] " + preRealmName + " => " + realmName);
		}
		// Saved before either initDatabase call, so a later call with the same file name takes the
		// userId path.
		PrefsStore.getInstance().putString(KEY_REALM_NAME, realmName);

		AppLogger.logDebug("DatabaseManager", "내부 DB 초기화 조건 : " + isNeedToDeleteRealmNow);
		if (isNeedToDeleteRealmNow) {
			ServiceUtil.resetServices();
		}

		if (isNeedToDeleteRealmNow == true)
			DbReset.getInstance().initDatabase("");
		else
			DbReset.getInstance().initDatabase(userId);

	}

}
