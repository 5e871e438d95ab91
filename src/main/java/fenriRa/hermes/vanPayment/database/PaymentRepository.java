package fenriRa.hermes.vanPayment.database;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Uses the Realm supplied by the caller and never closes it. The caller owns its lifecycle and
 * thread.
 */
public class PaymentRepository {
    private Realm realm;

    public  PaymentRepository(Realm realm) {
        this.realm = realm;
    }

    public void deleteByOrderNumber(final String orderNumber) {
        realm.w0(transactionRealm -> {
            // The query is built on the lambda's Realm, not on the field.
            RealmQuery<VanPayment> query = transactionRealm.where(VanPayment.class);
            query.p("ordNo", orderNumber);
            query.v().g();
        });
    }

    public VanPayment findByOrderNumber(String orderNumber) {
        // Queries the field's Realm directly, outside any write block.
        RealmQuery<VanPayment> query = realm.where(VanPayment.class);
        query.p("ordNo", orderNumber);
        return query.w();
    }

    public void save(final VanPayment vanPayment) {
        realm.w0(transactionRealm -> transactionRealm.G0(vanPayment));
    }
}
