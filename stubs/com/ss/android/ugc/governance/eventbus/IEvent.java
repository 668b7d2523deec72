package com.ss.android.ugc.governance.eventbus;

import app.ui.EventBus2;

/**
 * Stands for the maker's event bus library's event type (a stub: the library is not served): an
 * event posts itself on the app's event bus, plainly or sticky (kept for later subscribers), and
 * answers itself. Events that post themselves otherwise override these.
 */
public interface IEvent {
    default IEvent post() {
        EventBus2.post(this);
        return this;
    }

    default IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
