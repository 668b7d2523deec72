/*
 * Singleton event definition for sending a receipt, carrying no parameter keys.
 */
package app.ui;

public final class SendReceiptEvent extends RequestConfig3<EventParams26> {
    public static final SendReceiptEvent INSTANCE = new SendReceiptEvent();

    public SendReceiptEvent() {
        super("livesdk_iap_send_receipt", EventParamsDefaults.EMPTY);
    }
}
