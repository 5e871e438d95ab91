package app.van;

import app.payment.model.ShopInfo;
import app.payment.model.TransactionInfo;

import com.callatra.session.MannaApp;
import com.callatra.util.AppUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import fenriRa.hermes.commonActivity.BaseActivity;
import fenriRa.hermes.vanPayment.database.PaymentRepository;
import fenriRa.hermes.vanPayment.database.VanPayment;

/**
 * Stand-in for the VAN card-terminal library (app.van, no served package). A card terminal is a
 * device, and this machine has none: a payment is approved only by a terminal that a caller
 * connects with connectTerminal (a test does); without one every request reports that no terminal
 * is connected.
 * <p>
 * An approval is stored as a VanPayment (by order number) before the callback, and stays until
 * the app removes it after the server has taken it. Its memo is the transaction type: "11" card
 * approval, "21" cash receipt, and the cancel of a type is that type plus one ("12", "22", "42").
 */
public class VanPaymentActivity extends BaseActivity {

    /** A connected card terminal. */
    public interface CardTerminal {
        /** Reads the card for this transaction: the approval number, or null when declined. */
        String approve(ShopInfo shop, TransactionInfo transaction);
    }

    private static volatile CardTerminal terminal;

    /** Connects a terminal; null disconnects it. */
    public static void connectTerminal(CardTerminal cardTerminal) {
        terminal = cardTerminal;
    }

    /**
     * Sends the transaction to the connected terminal through the first shop that has a terminal
     * id, and answers on the calling thread.
     */
    public void requestPayment(ArrayList<ShopInfo> shops, TransactionInfo transaction, CreditCallback callback) {
        CardTerminal cardTerminal = terminal;
        if (cardTerminal == null) {
            callback.onError("카드 단말기가 연결되어 있지 않습니다.");
            return;
        }

        ShopInfo shop = null;
        if (shops != null) {
            for (ShopInfo candidate : shops) {
                if (!AppUtility.isEmptyString(candidate.getTid())) {
                    shop = candidate;
                    break;
                }
            }
        }
        if (shop == null) {
            callback.onError("결제 가능한 밴사 정보가 없습니다.");
            return;
        }
        if (transaction.getAmount() <= 0) {
            callback.onError("결제 금액이 없습니다.");
            return;
        }

        String approvalNo = cardTerminal.approve(shop, transaction);
        if (AppUtility.isEmptyString(approvalNo)) {
            callback.onError("승인이 거절되었습니다.");
            return;
        }

        Date now = new Date();
        String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(now);

        VanPayment payment = new VanPayment();
        payment.setOrderNumber(transaction.getOrderNo());
        payment.setPayType(transaction.getPaymentKey());
        payment.setMemo(transactionType(transaction));
        payment.setRemark(transaction.getMemo());
        payment.setVanCode(shop.getShopId());
        payment.setTerminalId(shop.getTid());
        payment.setMerchantName(shop.getName());
        payment.setAmount(transaction.getAmount());
        payment.setInstallment(String.valueOf(transaction.getInstallment()));
        payment.setApprovalNo(approvalNo);
        payment.setCancelCode(isCancel(transaction) ? transaction.getApprovalNum() : "");
        payment.setStatus(1);
        payment.setCreatedDate(date);
        payment.setPaidDate(date);
        payment.setCreatedTime(now.getTime());
        payment.setUpdatedTime(now.getTime());

        new PaymentRepository(MannaApp.getRealm()).save(payment);
        callback.onSuccess(payment);
    }

    /** The stored, not yet reported payment of this order, or null. */
    public VanPayment findVanRecord(String orderNo) {
        return new PaymentRepository(MannaApp.getRealm()).findByOrderNumber(orderNo);
    }

    public void removeVanRecord(String orderNo) {
        new PaymentRepository(MannaApp.getRealm()).deleteByOrderNumber(orderNo);
    }

    private static boolean isCancel(TransactionInfo transaction) {
        String original = transaction.getOriginalType();
        boolean cancellable = "1002".equals(transaction.getPaymentKey())
                ? "11".equals(original)
                : "21".equals(original) || "41".equals(original);
        return cancellable && !AppUtility.isEmptyString(transaction.getApprovalNum());
    }

    private static String transactionType(TransactionInfo transaction) {
        if (isCancel(transaction)) {
            return String.valueOf(Integer.parseInt(transaction.getOriginalType()) + 1);
        }
        return "1002".equals(transaction.getPaymentKey()) ? "11" : "21";
    }
}
