/*
 * Wraps one TTLHAdaptiveManager; LiveFeatureManager reads its session to record changes.
 */
package app.ui;

/**
 * 持有 TTLHAdaptiveManager 引用
 */
public final class SessionHolder2 {

    public final TTLHAdaptiveManager session;

    public SessionHolder2(TTLHAdaptiveManager session) {
        this.session = session;
    }
}
