/*
 * Same shape as SessionHolder2: one final TTLHAdaptiveManager reference, no behavior.
 */
package app.ui;

/**
 * 持有 TTLHAdaptiveManager 引用
 */
public final class SessionHolderAlt {

    public final TTLHAdaptiveManager session;

    public SessionHolderAlt(TTLHAdaptiveManager session) {
        this.session = session;
    }
}
