/*
 * Holds one SubscriptionManager created at class load and shared through a static field.
 */
package app.ui;

public final class SharedInstanceHolder15 {
    public static final SubscriptionManager instance = new SubscriptionManager();
}
