package com.callatra.entity.database.cache;

import com.callatra.entity.database.ProductRecord;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.util.AppUtility;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

/**
 * getInstance creates one shared instance, and the class holds no other state.
 */
public class DeliveryTypeCacheManager {
    private static volatile DeliveryTypeCacheManager instance;

    // 인스턴스를 반환하는 getter
    public static DeliveryTypeCacheManager getInstance() {
        synchronized (DeliveryTypeCacheManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new DeliveryTypeCacheManager();
            }
        }
        return instance;
    }


    public ProductRecord parseDeliveryType(String deliveryData){

        ProductRecord deliveryType = new ProductRecord();
        if( AppUtility.isEmptyString(deliveryData))
            return deliveryType;

        // Uses the same scheme as CodeCacheManager.parseCode but with 37 fields, indexes 0 to 36.
        // The appended ";" keeps trailing empty fields and ends up on the last one. Input with
        // fewer than 37 fields throws ArrayIndexOutOfBoundsException, and extra fields are
        // ignored.
        String[] infoArray = (deliveryData + ";").split("\u2502");
        deliveryType.setColumn0(infoArray[0]);
        deliveryType.setColumn1(infoArray[1]);
        deliveryType.setColumn2(infoArray[2]);
        deliveryType.setColumn3(infoArray[3]);
        deliveryType.setColumn4(infoArray[4]);
        deliveryType.setColumn5(infoArray[5]);
        deliveryType.setColumn6(infoArray[6]);
        deliveryType.setColumn7(infoArray[7]);
        deliveryType.setColumn8(infoArray[8]);
        deliveryType.setColumn9(infoArray[9]);
        deliveryType.setColumn10(infoArray[10]);
        deliveryType.setColumn11(infoArray[11]);
        deliveryType.setColumn12(infoArray[12]);
        deliveryType.setColumn13(infoArray[13]);
        deliveryType.setColumn14(infoArray[14]);
        deliveryType.setColumn15(infoArray[15]);
        deliveryType.setColumn16(infoArray[16]);
        deliveryType.setColumn17(infoArray[17]);
        deliveryType.setColumn18(infoArray[18]);
        deliveryType.setColumn19(infoArray[19]);
        deliveryType.setColumn20(infoArray[20]);
        deliveryType.setColumn21(infoArray[21]);
        deliveryType.setColumn22(infoArray[22]);
        deliveryType.setColumn23(infoArray[23]);
        deliveryType.setColumn24(infoArray[24]);
        deliveryType.setColumn25(infoArray[25]);
        deliveryType.setColumn26(infoArray[26]);
        deliveryType.setColumn27(infoArray[27]);
        deliveryType.setColumn28(infoArray[28]);
        deliveryType.setColumn29(infoArray[29]);
        deliveryType.setColumn30(infoArray[30]);
        deliveryType.setColumn31(infoArray[31]);
        deliveryType.setColumn32(infoArray[32]);
        deliveryType.setColumn33(infoArray[33]);
        deliveryType.setColumn34(infoArray[34]);
        deliveryType.setColumn35(infoArray[35]);
        deliveryType.setColumn36(infoArray[36]);

        return deliveryType;
    }


    public void resetDeliveryData(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {

        // Both keys are blanked synchronously before the delete is queued, so they stay cleared
        // even if the transaction later fails and errorCallback runs.
        PrefsStore.getInstance().putString("DVRY_GROUP_SYNC_DATE", "");
        PrefsStore.getInstance().putString("ST_DVRY_TYPE_LIST", "");
        MannaApp.getRealm().executeTransactionAsync(r -> {
            r.delete(ProductRecord.class);
        }, successCallback, errorCallback);
    }

    /**
     * No try/catch here, so query errors reach the caller. Returns null when no row matches;
     * otherwise the row is returned through copyFromRealm.
     */
    public ProductRecord getDeliveryTypeByCode(String code) {

        RealmQuery<ProductRecord> realmQuery = MannaApp.getRealm().where(ProductRecord.class);
        realmQuery.equalTo("dvryTypeCd", code);
        ProductRecord dvry = realmQuery.findFirst();

        // copyFromRealm detaches the row, so the result stays readable after the Realm changes. No
        // isValid check is done here.
        return dvry == null ? null : MannaApp.getRealm().copyFromRealm(dvry);
    }

    /**
     * Unlike the managers that wrap executeTransactionAsync in try/catch, a throw from the call
     * itself reaches the caller instead of errorCallback.
     */
    public void saveDeliveryTypes(ArrayList<ProductRecord> dataList, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {

        // Only insertOrUpdate runs here, with no delete step first. delete for this type runs
        // separately in resetDeliveryData.
        MannaApp.getRealm().executeTransactionAsync(r -> r.insertOrUpdate(dataList), successCallback, errorCallback);
    }

}
