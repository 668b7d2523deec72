/*
 * Lazily creates one shared manager that maps string keys to sessions.
 */
package app.ui;

import java.util.HashMap;

public final class SessionManager {
    public static SessionManager instance;
    public final HashMap<String, Session2> sessions = new HashMap();

    public static final SessionManager getInstance() {
        // The instance is checked again inside the class lock, so two threads racing here create
        // only one manager.
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }
}
