package app.van;

import fenriRa.hermes.vanPayment.database.VanPayment;

/**
 * Stand-in for the VAN card-terminal library's result callback (app.van, no served package).
 */
public interface CreditCallback {
    /** The terminal approved; the record is already stored until the app removes it. */
    void onSuccess(VanPayment vanPayment);

    void onError(String message);
}
