/*
 * Shared mutable statics for session key, token and bridge callbacks; null until assigned.
 */
package app.ui;

public final class SessionStore {
    public static String sessionKey;
    public static PaymentBridgeCallbacks bridgeCallbacks;
    public static final SessionStore INSTANCE = new SessionStore();
    public static String sessionToken;
}
