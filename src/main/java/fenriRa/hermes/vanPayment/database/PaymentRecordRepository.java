package fenriRa.hermes.vanPayment.database;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Payment Database 접근 Repository Functions
 */

@SuppressWarnings("ALL")
public class PaymentRecordRepository {

    /**
     * The caller owns this Realm and closes it; use the repository only on the thread that opened
     * it.
     */
    private Realm realm;

    public PaymentRecordRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * save payment record to embedded database
     * @param PaymentRecord PaymentRecord instance to DB
     */
    public void save(PaymentRecord PaymentRecord) {
        // insertOrUpdate copies the record into Realm; later edits to the passed object are not
        // stored until save runs again.
        realm.executeTransaction(it -> it.insertOrUpdate(PaymentRecord));
    }

    /**
     * 해당 주문번호에 대한 단일 결제전문 데이터 반환.
     * @param merchantOrderNo 주문번호
     * @return PaymentRecord 단일 결제전문 데이터
     */
    public PaymentRecord  findByOrderNo(String merchantOrderNo) {
        RealmQuery<PaymentRecord> query = realm.where(PaymentRecord.class);
        query.equalTo("ordNo", merchantOrderNo);

        // Returns null when no row matches; otherwise a live object tied to this Realm.
        PaymentRecord result = query.findFirst();

        return result;
    }

    /**
     * Paymentrecord 삭제시.
     * @param merchantOrderNo 주문번호
     */
    public void deleteByOrderNo(String merchantOrderNo){
        // Query and delete share one transaction; an empty match deletes nothing.
        realm.executeTransaction(it -> {
            RealmQuery<PaymentRecord> query = it.where(PaymentRecord.class);

            query.equalTo("ordNo", merchantOrderNo);

            RealmResults<PaymentRecord> PaymentRecords = query.findAll();

            PaymentRecords.deleteAllFromRealm();
        });
    }


}
