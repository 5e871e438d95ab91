/*
 * Realm-stored payment record keyed by order number and saved under the column name ordNo. Every
 * field has a read/write pair that touches it directly, and the get/set methods only delegate to
 * those. cancelCode, extraInfo, approvalCode, receiptNo and terminalSerial have no getter, and
 * extraInfo and terminalSerial have no setter, so code that needs them must call the read/write
 * methods.
 */
package fenriRa.hermes.vanPayment.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

public class VanPayment extends RealmObject {

    /**
     * Set through setCancelCode but read only through readCancelCode.
     */
    private String cancelCode;
    private String payType;
    private String vanCode;
    private String memo;
    /**
     * Primitive, so an unset status reads as 0, while unset String fields read as null.
     */
    private int status;
    /**
     * Primary key. Filters by string name, as in PaymentRepository, must use ordNo rather than
     * orderNumber, and insertOrUpdate replaces the existing row holding the same value.
     */
    @PrimaryKey
    @RealmField(name = "ordNo")
    private String orderNumber;
    private String remark;
    /**
     * No get/set pair; reachable only through readExtraInfo and writeExtraInfo.
     */
    private String extraInfo;
    private String merchantName;
    /**
     * createdTime, updatedTime and amount read as 0 when unset. Nothing links createdTime to the
     * createdDate string, so each must be written separately.
     */
    private long createdTime;
    private long updatedTime;
    private long amount;
    private String cardNumber;
    private String terminalId;
    /**
     * approvalCode has a setter but no getter; read it with readApprovalCode. It is a separate
     * field from approvalNo.
     */
    private String approvalCode;
    /**
     * Like approvalCode: setReceiptNo exists, but reading needs readReceiptNo.
     */
    private String receiptNo;
    private String cardType;
    private String createdDate;
    private String cardCompany;
    /**
     * Only readTerminalSerial and writeTerminalSerial reach this field.
     */
    private String terminalSerial;
    private String installment;
    private String approvalNo;
    /**
     * Stored as a String; nothing here ties it to the long time fields.
     */
    private String paidDate;

    /**
     * Realm needs a no-argument constructor to build instances; every field starts as null or 0.
     */
    public VanPayment() {

    }

    /**
     * Each getter returns its read method's result unchanged, so any change to how a field is read
     * belongs in the read method, which both paths share.
     */
    public long getCreatedTime() {
        return readCreatedTime();
    }

    public long getUpdatedTime() {
        return readUpdatedTime();
    }

    public String getMemo() {
        return readMemo();
    }

    public String getVanCode() {
        return readVanCode();
    }

    public String getPayType() {
        return readPayType();
    }



    /**
     * Setters forward to write methods with no checks; on an instance that Realm manages, calls
     * must happen inside a write transaction.
     */
    public void setCreatedDate(String createdDate) {
        writeCreatedDate(createdDate);
    }

    public void setPaidDate(String paidDate) {
        writePaidDate(paidDate);
    }

    public void setApprovalNo(String approvalNo) {
        writeApprovalNo(approvalNo);
    }

    public void setInstallment(String installment) {
        writeInstallment(installment);
    }

    public void setCardType(String cardType) {
        writeCardType(cardType);
    }

    public void setCardCompany(String cardCompany) {
        writeCardCompany(cardCompany);
    }

    public void setMerchantName(String merchantName) {
        writeMerchantName(merchantName);
    }

    public void setTerminalId(String terminalId) {
        writeTerminalId(terminalId);
    }

    /**
     * No range check; any int, including 0 and negatives, is stored.
     */
    public void setStatus(int status) {
        writeStatus(status);
    }

    /**
     * Sets the primary key, which decides which stored row a later insertOrUpdate replaces.
     */
    public void setOrderNumber(String orderNumber) {
        writeOrderNumber(orderNumber);
    }

    public void setApprovalCode(String approvalCode) {
        writeApprovalCode(approvalCode);
    }

    public void setReceiptNo(String receiptNo) {
        writeReceiptNo(receiptNo);
    }

    public void setCancelCode(String cancelCode) {
        writeCancelCode(cancelCode);
    }

    /**
     * Any long, negative included, is stored as given.
     */
    public void setAmount(long amount) {
        writeAmount(amount);
    }

    public void setCardNumber(String cardNumber) {
        writeCardNumber(cardNumber);
    }

    public void setRemark(String remark) {
        writeRemark(remark);
    }

    public void setCreatedTime(long createdTime) {
        writeCreatedTime(createdTime);
    }

    public void setUpdatedTime(long updatedTime) {
        writeUpdatedTime(updatedTime);
    }

    public void setMemo(String memo) {
        writeMemo(memo);
    }

    public void setVanCode(String vanCode) {
        writeVanCode(vanCode);
    }

    public void setPayType(String payType) {
        writePayType(payType);
    }



    /**
     * Date getters return the stored strings as written; no formatting or parsing happens here.
     */
    public String getCreatedDate() {
        return readCreatedDate();
    }

    public String getPaidDate() {
        return readPaidDate();
    }

    public String getApprovalNo() {
        return readApprovalNo();
    }

    public String getInstallment() {
        return readInstallment();
    }

    public String getCardType() {
        return readCardType();
    }

    public String getCardCompany() {
        return readCardCompany();
    }

    public String getMerchantName() {
        return readMerchantName();
    }

    public String getTerminalId() {
        return readTerminalId();
    }

    public int getStatus() {
        return readStatus();
    }

    public String getOrderNumber() {
        return readOrderNumber();
    }

    public long getAmount() {
        return readAmount();
    }

    public String getCardNumber() {
        return readCardNumber();
    }

    public String getRemark() {
        return readRemark();
    }

    /**
     * The read/write methods below are the only members that access fields directly.
     */
    public String readInstallment() {
        return installment;
    }

    public void writeMemo(String s) {
        this.memo = s;
    }

    public long readAmount() {
        return amount;
    }

    public void writeVanCode(String s) {
        this.vanCode = s;
    }

    public int readStatus() {
        return status;
    }

    public String readApprovalNo() {
        return approvalNo;
    }

    public void writeMerchantName(String s) {
        this.merchantName = s;
    }

    public void writeApprovalNo(String s) {
        this.approvalNo = s;
    }

    public void writePayType(String s) {
        this.payType = s;
    }

    public String readCreatedDate() {
        return createdDate;
    }

    public String readRemark() {
        return remark;
    }

    public long readCreatedTime() {
        return createdTime;
    }

    public void writeCreatedDate(String s) {
        this.createdDate = s;
    }

    public String readOrderNumber() {
        return orderNumber;
    }

    public String readMerchantName() {
        return merchantName;
    }

    public String readPaidDate() {
        return paidDate;
    }

    public void writeAmount(long l) {
        this.amount = l;
    }

    public String readPayType() {
        return payType;
    }

    public long readUpdatedTime() {
        return updatedTime;
    }

    public String readExtraInfo() {
        return extraInfo;
    }

    public String readApprovalCode() {
        return approvalCode;
    }

    public void writeInstallment(String s) {
        this.installment = s;
    }

    public String readCardType() {
        return cardType;
    }

    public void writeCancelCode(String s) {
        this.cancelCode = s;
    }

    public String readTerminalId() {
        return terminalId;
    }

    public void writeReceiptNo(String s) {
        this.receiptNo = s;
    }

    public String readVanCode() {
        return vanCode;
    }

    public void writeCreatedTime(long l) {
        this.createdTime = l;
    }

    public String readCardNumber() {
        return cardNumber;
    }

    public void writePaidDate(String s) {
        this.paidDate = s;
    }

    public String readTerminalSerial() {
        return terminalSerial;
    }

    public void writeCardNumber(String s) {
        this.cardNumber = s;
    }

    public void writeUpdatedTime(long l) {
        this.updatedTime = l;
    }

    public void writeTerminalId(String s) {
        this.terminalId = s;
    }

    public void writeOrderNumber(String s) {
        this.orderNumber = s;
    }

    public void writeCardType(String s) {
        this.cardType = s;
    }

    public void writeApprovalCode(String s) {
        this.approvalCode = s;
    }

    public String readMemo() {
        return memo;
    }

    public void writeStatus(int i) {
        this.status = i;
    }

    /**
     * The only way to set terminalSerial.
     */
    public void writeTerminalSerial(String s) {
        this.terminalSerial = s;
    }

    public void writeRemark(String s) {
        this.remark = s;
    }

    public void writeCardCompany(String s) {
        this.cardCompany = s;
    }

    public String readCancelCode() {
        return cancelCode;
    }

    public String readCardCompany() {
        return cardCompany;
    }

    /**
     * The only way to set extraInfo.
     */
    public void writeExtraInfo(String s) {
        this.extraInfo = s;
    }

    public String readReceiptNo() {
        return receiptNo;
    }

}
