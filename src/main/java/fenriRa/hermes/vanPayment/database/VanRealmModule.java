package fenriRa.hermes.vanPayment.database;

import io.realm.annotations.RealmModule;

/**
 * Realm 관련 설정을 정의
 */

@RealmModule(library=true, classes = {PaymentRecord.class})
public class VanRealmModule {

}
