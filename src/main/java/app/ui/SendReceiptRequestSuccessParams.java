/*
 * Parameter set naming the time_consuming and order_status keys as constants.
 */
package app.ui;

public final class SendReceiptRequestSuccessParams implements EventParams26 {
    public final String timeConsumingKey = "time_consuming";
    public final String orderStatusKey = "order_status";

    public SendReceiptRequestSuccessParams() {
    }
}
