/*
 * Tab page controller contract: load-event listener, current state and release.
 */
package app.ui;

public interface TabPageHost {
    void attachListener(HangoutLoadEvent hangoutLoadEvent);

    TabPageState getState();

    void release();
}
