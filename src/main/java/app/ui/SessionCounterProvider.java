/*
 * Static accessor returning the value held by SessionCounter.holder.
 */
package app.ui;

public final class SessionCounterProvider {
    
    public static SessionCounter getInstance() {
        return SessionCounter.holder.getValue();
    }
}
