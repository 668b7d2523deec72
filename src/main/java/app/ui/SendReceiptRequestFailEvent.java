/*
 * Singleton event definition for a failed send-receipt request, which reuses LaunchResultParams as
 * its key set.
 */
package app.ui;

public final class SendReceiptRequestFailEvent extends RequestConfig3<LaunchResultParams> {
    public static final SendReceiptRequestFailEvent INSTANCE = new SendReceiptRequestFailEvent();

    public SendReceiptRequestFailEvent() {
        super("livesdk_iap_send_receipt_request_fail", new LaunchResultParams());
    }
}
