/*
 * Stores, finds and deletes VanPayment records by order number through the Realm passed in.
 * Deletes and saves run in asynchronous transactions, while the lookup reads the wrapped Realm
 * directly.
 */
package fenriRa.hermes.vanPayment.database;

import io.realm.Realm;
import io.realm.RealmQuery;

public class PaymentRepository {
    private Realm realm;

    public  PaymentRepository(Realm realm) {
        this.realm = realm;
    }

    public void deleteByOrderNumber(final String orderNumber) {
        realm.executeTransactionAsync(transactionRealm -> {
            RealmQuery<VanPayment> query = transactionRealm.where(VanPayment.class);
            query.equalTo("ordNo", orderNumber);
            query.findAll().deleteAllFromRealm();
        });
    }

    public VanPayment findByOrderNumber(String orderNumber) {
        RealmQuery<VanPayment> query = realm.where(VanPayment.class);
        query.equalTo("ordNo", orderNumber);
        return query.findFirst();
    }

    public void save(final VanPayment vanPayment) {
        // insertOrUpdate replaces any stored row with the same order number key.
        realm.executeTransactionAsync(transactionRealm -> transactionRealm.insertOrUpdate(vanPayment));
    }
}
