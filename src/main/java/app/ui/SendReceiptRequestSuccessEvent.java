/*
 * Singleton event definition for a successful send-receipt request, paired with a key set for
 * duration and order status.
 */
package app.ui;

public final class SendReceiptRequestSuccessEvent extends RequestConfig3<SendReceiptRequestSuccessParams> {
    public static final SendReceiptRequestSuccessEvent INSTANCE = new SendReceiptRequestSuccessEvent();

    public SendReceiptRequestSuccessEvent() {
        super("livesdk_iap_send_receipt_request_success", new SendReceiptRequestSuccessParams());
    }
}
