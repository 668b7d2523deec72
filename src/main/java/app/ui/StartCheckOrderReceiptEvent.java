/*
 * Singleton event definition marking the start of an order receipt check; it uses the shared empty
 * parameter set.
 */
package app.ui;

public final class StartCheckOrderReceiptEvent extends RequestConfig3<EventParams26> {
    public static final StartCheckOrderReceiptEvent INSTANCE = new StartCheckOrderReceiptEvent();

    public StartCheckOrderReceiptEvent() {
        super("livesdk_iap_start_check_order_receipt", EventParamsDefaults.EMPTY);
    }
}
