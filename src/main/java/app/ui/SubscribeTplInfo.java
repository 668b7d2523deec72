/*
 * Start time, product id, PGC flag, source and show entrance for a product-details listener.
 */
package app.ui;

public interface SubscribeTplInfo extends ProductDetailsListener2 {
    long getStartTime();

    String getProductId();

    boolean isFromPgc();

    String getSource();

    String getShowEntrance();
}
