/*
 * Contract for a host that reports whether it is active and visible, accepts a tag binder and
 * stores a fail reason.
 */
package app.ui;

public interface TagEventHost {

    boolean isActive();

    boolean isVisible();

    void attachListener(VisualSearchTagBinder visualSearchTagVM);

    void setEventSource(VisualSearchFailReason visualSearchFailReason);

    VisualSearchFailReason getEventSource();
}
