/*
 * Gives fetch reporting the request's start time, product id, PGC flag and source.
 */
package app.ui;

public interface SubscribeRequestInfo extends IapRequest {
    long getStartTime();

    String getProductId();

    boolean isFromPgc();

    String getSource();
}
