package app.payment.model;

/**
 * Stand-in for the VAN card-terminal library's transaction request (app.payment.model, no served
 * package). paymentKey is the pay type ("1002" card, "1001" cash receipt); originalType with
 * approvalNum/approvalDate name an earlier transaction to cancel ("11" card approval, "21"/"41"
 * cash receipt); memo is the address the terminal app returns to.
 */
public class TransactionInfo {
    private String paymentKey;
    private String orderNo;
    private String receiptSms;
    private String customerCode;
    private String originalType;
    private String approvalNum;
    private String approvalDate;
    private String memo;
    private long amount;
    private int installment;

    public void setPaymentKey(String paymentKey) {
        this.paymentKey = paymentKey;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReceiptSms(String receiptSms) {
        this.receiptSms = receiptSms;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setOriginalType(String originalType) {
        this.originalType = originalType;
    }

    public void setApprovalNum(String approvalNum) {
        this.approvalNum = approvalNum;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setInstallment(int installment) {
        this.installment = installment;
    }

    public String getPaymentKey() {
        return paymentKey;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginalType() {
        return originalType;
    }

    public String getApprovalNum() {
        return approvalNum;
    }

    public String getMemo() {
        return memo;
    }

    public long getAmount() {
        return amount;
    }

    public int getInstallment() {
        return installment;
    }
}
