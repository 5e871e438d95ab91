package com.callatra.entity.database.cache;

import com.callatra.app.AppContext;
import com.callatra.app.AppPreferences;
import com.callatra.entity.database.DeliveryTypeInfo;
import com.callatra.util.ObjectUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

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


    public DeliveryTypeInfo parseDeliveryType(String deliveryData){

        DeliveryTypeInfo deliveryType = new DeliveryTypeInfo();
        if( ObjectUtils.isEmptyText(deliveryData))
            return deliveryType;

        String[] infoArray = (deliveryData + ";").split("\u2502");
        deliveryType.setPart0(infoArray[0]);
        deliveryType.setPart1(infoArray[1]);
        deliveryType.setPart2(infoArray[2]);
        deliveryType.setPart3(infoArray[3]);
        deliveryType.setPart4(infoArray[4]);
        deliveryType.setPart5(infoArray[5]);
        deliveryType.setPart6(infoArray[6]);
        deliveryType.setPart7(infoArray[7]);
        deliveryType.setPart8(infoArray[8]);
        deliveryType.setPart9(infoArray[9]);
        deliveryType.setPart10(infoArray[10]);
        deliveryType.setPart11(infoArray[11]);
        deliveryType.setPart12(infoArray[12]);
        deliveryType.setPart13(infoArray[13]);
        deliveryType.setPart14(infoArray[14]);
        deliveryType.setPart15(infoArray[15]);
        deliveryType.setPart16(infoArray[16]);
        deliveryType.setPart17(infoArray[17]);
        deliveryType.setPart18(infoArray[18]);
        deliveryType.setPart19(infoArray[19]);
        deliveryType.setPart20(infoArray[20]);
        deliveryType.setPart21(infoArray[21]);
        deliveryType.setPart22(infoArray[22]);
        deliveryType.setPart23(infoArray[23]);
        deliveryType.setPart24(infoArray[24]);
        deliveryType.setPart25(infoArray[25]);
        deliveryType.setPart26(infoArray[26]);
        deliveryType.setPart27(infoArray[27]);
        deliveryType.setPart28(infoArray[28]);
        deliveryType.setPart29(infoArray[29]);
        deliveryType.setPart30(infoArray[30]);
        deliveryType.setPart31(infoArray[31]);
        deliveryType.setPart32(infoArray[32]);
        deliveryType.setPart33(infoArray[33]);
        deliveryType.setPart34(infoArray[34]);
        deliveryType.setPart35(infoArray[35]);
        deliveryType.setPart36(infoArray[36]);

        return deliveryType;
    }


    public void resetDeliveryData(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {

        // Both preference keys are cleared before the transaction is submitted, so they stay ""
        // even if the transaction fails.
        AppPreferences.getInstance().putString("DVRY_GROUP_SYNC_DATE", "");
        AppPreferences.getInstance().putString("ST_DVRY_TYPE_LIST", "");
        AppContext.getRealm().w0(r -> {
            r.t0(DeliveryTypeInfo.class);
        }, successCallback, errorCallback);
    }

    /**
     * No try/catch here, so query errors reach the caller. Returns null when no row matches;
     * otherwise the row is returned through l0.
     */
    public DeliveryTypeInfo getDeliveryTypeByCode(String code) {

        RealmQuery<DeliveryTypeInfo> realmQuery = AppContext.getRealm().I0(DeliveryTypeInfo.class);
        realmQuery.p("dvryTypeCd", code);
        DeliveryTypeInfo dvry = realmQuery.w();

        return dvry == null ? null : AppContext.getRealm().l0(dvry);
    }

    public void saveDeliveryTypes(ArrayList<DeliveryTypeInfo> dataList, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {

        // Only G0 runs here, with no t0 step first. t0 for this type runs separately in
        // resetDeliveryData.
        AppContext.getRealm().w0(r -> r.G0(dataList), successCallback, errorCallback);
    }

}
