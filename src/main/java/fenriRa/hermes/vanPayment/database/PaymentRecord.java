/*
 * Realm entity for one stored payment result, one row per merchant order number.
 * PaymentRecordRepository saves it with insertOrUpdate inside a transaction, and finds or deletes
 * it by querying the ordNo column name rather than the Java field name. Members are plain
 * accessors with no checks or conversions, so every rule about the values lives in the code that
 * calls them.
 */
package fenriRa.hermes.vanPayment.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

/**
 *  결제 전문을  Database화 시키기위한 Entity 객체.
 */
public class PaymentRecord extends RealmObject {

    private String paymentId;
    private String token;
    private String storeId;
    private String refundCode;
    private String productCode;
    private String vanAccount;
    private String vanMerchant;
    private String payerName;
    private String customerName;
    private String phone;
    private String email;
    private String status;
    private String receiptUrl;
    private String memo;
    private String address;
    /**
     * The amount is kept as a String, so this class does no parsing, range or format check on it.
     */
    private String price;
    /**
     * A new record starts at 0, and the count changes only through setRetryCount; nothing here
     * increments it.
     */
    private int retryCount;
    /**
     * createdAt, updatedAt and expiresAt are plain longs with no unit or ordering enforced here,
     * and each is 0 until set.
     */
    private long createdAt;
    private long updatedAt;
    private long expiresAt;

    /**
     * 주문번호: the key of the row, column "ordNo" of VanResultDB.
     */
    @PrimaryKey
    @RealmField(name = "ordNo")
    private String merchantOrderId;
    private String settleDate;
    private String cardCompany;

    /**
     * Realm needs a public constructor with no arguments to build instances when it reads rows, so
     * this one must stay even if others are added.
     */
    public PaymentRecord() {
    }

    /**
     * On a record read from Realm, each setter writes straight to the database and must run inside
     * a write transaction; on an unmanaged instance it only changes the field.
     */
    public void setCardCompany(String cardCompany) {
        this.cardCompany = cardCompany;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStatus() {
        return status;
    }

    public String getProductCode() {
        return productCode;
    }


    public String getAddress() {
        return address;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }


    public String getStoreId() {
        return storeId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getEmail() {
        return email;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getToken() {
        return token;
    }

    public String getCardCompany() {
        return cardCompany;
    }

    public String getMemo() {
        return memo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }


    /**
     * Since this is the primary key, saving a record whose order number is already stored replaces
     * that row, and Realm rejects changing the key on an object it already manages.
     */
    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setVanAccount(String vanAccount) {
        this.vanAccount = vanAccount;
    }

    public void setVanMerchant(String vanMerchant) {
        this.vanMerchant = vanMerchant;
    }

    public void setRefundCode(String refundCode) {
        this.refundCode = refundCode;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
